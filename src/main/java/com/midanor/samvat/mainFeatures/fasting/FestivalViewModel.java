/*
 * Loads one month's festivals from CalendarRepository on the io scheduler and exposes the result
 * through a LiveData that FastingActivity observes.
 */
package com.midanor.samvat.mainFeatures.fasting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

class FestivalViewModel extends ViewModel {

    public MutableLiveData<List<FestivalItem>> festivals;
    private Disposable disposable;

    public FestivalViewModel() {
        festivals = new MutableLiveData<>();
    }

    private void postFestivals(List<FestivalItem> result) {
        festivals.postValue(result);
    }

    public void loadFestivals(Calendar cal) {
        // The repository call and the subscriber both run on io threads, so the result is
        // published with postValue and not setValue, which needs the main thread.
        disposable = Single.fromCallable(() -> CalendarRepository.getInstance().getMonthFestival(cal))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::postFestivals);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes of the stored load subscription when the ViewModel is cleared, unless it has
        // already been disposed.
        if (!disposable.isDisposed())
            disposable.dispose();
    }
}
