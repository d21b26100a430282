/*
 * Fetches the current discount for this app and reports it through a DiscountCallback. getInstance
 * creates a single repository on first use, and each fetch runs asynchronously on Retrofit's
 * queue.
 */
package com.midanor.samvat.discount;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.offer.data.DiscountResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountRepository
{
    private static DiscountRepository instance;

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
        DiscountApi api=ApiClient2.getClient("","", CalendarApplication.getAppContext()).create(DiscountApi.class);
        // The app's package name is sent as bundleId, with status "current".
        api.getDiscounts(CalendarApplication.getAppContext().getPackageName(),"current").enqueue(new Callback<ArrayList<DiscountResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<DiscountResponse>> call, Response<ArrayList<DiscountResponse>> response) {
                // Only the first item of the list is considered. onSuccess fires only if that item
                // is active, and an empty, null or inactive result calls neither callback method.
                if(response.body()!=null && response.body().size()>0)
                {
                    DiscountResponse res=response.body().get(0);
                    if(res!=null && response.body().get(0).getActive())
                    {
                       callback.onSuccess(res);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DiscountResponse>> call, Throwable t) {
                // A network or parsing error passes only the throwable's message, which can be
                // null.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
