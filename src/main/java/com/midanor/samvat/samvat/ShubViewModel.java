/*
 * Loads one month's auspicious-date lists on an io thread and publishes them as live data;
 * postValue is used because LiveData allows it from background threads, and onCleared disposes the
 * stored subscription.
 */
package com.midanor.samvat.samvat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

class ShubViewModel extends ViewModel {
    private Disposable disposable;
    private final MutableLiveData<List<List<ShubMuhuruthBean>>> shubMuhuruthBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<List<ShubMuhuruthBean>>> getShubMuhuruthBeanMutableLiveData() {
        return shubMuhuruthBeanLiveData;
    }

    /**
     * Each call overwrites disposable, so only the latest request is disposed in onCleared.
     */
    public void getShubdayData(Calendar calendar) {
        disposable = Single.fromCallable(() -> CalendarRepository.getInstance().getMonthShubData(calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(shubMuhuruthBeanLiveData::postValue);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.isDisposed())
            disposable.dispose();
    }
}
