package com.midanor.samvat.samvat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import g.a.q.b.b;
import g.a.q.c.c;
import g.a.q.h.a;

import java.util.Calendar;
import java.util.List;

class ShubViewModel extends ViewModel {
    private c disposable;
    /**
     * The outer list holds one inner list per tab, indexed 0 to 3 by the fragment's selected tab.
     */
    private final MutableLiveData<List<List<ShubMuhuruthBean>>> shubMuhuruthBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<List<ShubMuhuruthBean>>> getShubMuhuruthBeanMutableLiveData() {
        return shubMuhuruthBeanLiveData;
    }

    public void getShubdayData(Calendar calendar) {
        // Each call replaces the stored handle, so onCleared releases only the latest request.
        disposable = b.d(CalendarRepository.getInstance().getMonthShubData(calendar))
                .j(a.a())
                .e(a.a())
                .g(shubMuhuruthBeanLiveData::l);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.d())
            disposable.dispose();
    }
}
