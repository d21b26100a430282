package com.midanor.samvat.discount;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.offer.data.DiscountResponse;

import java.util.ArrayList;

import l.f_2;
import l.t;

public class DiscountRepository
{
    private static DiscountRepository instance;

    /**
     * Created on first call and shared afterwards.
     */
    public static DiscountRepository getInstance()
    {
        if(instance==null)
        {
            instance=new DiscountRepository();
        }
        return instance;
    }

    public void fetchCurrentDiscount(DiscountCallback callback)
    {
        DiscountApi api=ApiClient2.getClient("","", CalendarApplication.getAppContext()).b(DiscountApi.class);
        api.getDiscounts(CalendarApplication.getAppContext().getPackageName(),"current").F(new f_2<ArrayList<DiscountResponse>>() {
            @Override
            public void onResponse(l.d_2<ArrayList<DiscountResponse>> call, t<ArrayList<DiscountResponse>> response) {
                // Only the first entry is examined. An empty or null list, or an inactive first
                // offer, invokes neither callback method.
                if(response.a()!=null && response.a().size()>0)
                {
                    DiscountResponse res=response.a().get(0);
                    if(res!=null && response.a().get(0).getActive())
                    {
                       callback.onSuccess(res);
                    }
                }
            }

            @Override
            public void onFailure(l.d_2<ArrayList<DiscountResponse>> call, Throwable t) {
                // Throwable.getMessage() can be null, so callers must accept a null msg.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
