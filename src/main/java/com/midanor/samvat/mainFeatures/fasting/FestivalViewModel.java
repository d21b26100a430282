package com.midanor.samvat.mainFeatures.fasting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;

import g.a.q.b.b;
import g.a.q.c.c;
import g.a.q.h.a;

import java.util.Calendar;
import java.util.List;

class FestivalViewModel extends ViewModel {

    public MutableLiveData<List<FestivalItem>> festivals;
    private c disposable;

    public FestivalViewModel() {
        festivals = new MutableLiveData<>();
    }

    /**
     * postValue allows the result to come from a background thread. Observers still receive it on
     * the main thread.
     */
    private void postFestivals(List<FestivalItem> result) {
        festivals.postValue(result);
    }

    /**
     * Each call overwrites the held handle, so only the latest load is released in onCleared.
     */
    public void loadFestivals(Calendar cal) {
        disposable = b.d(CalendarRepository.getInstance().getMonthFestival(cal))
                .j(a.a())
                .e(a.a())
                .g(this::postFestivals);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.d())
            disposable.dispose();
    }
}
