/*
 * Loads one month of rows for each request on an RxJava io thread and publishes them through a
 * LiveData that ShubActivity observes.
 */
package com.midanor.samvat.mainFeatures.shubMuhuruth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class ShubMuhuruthViewModel extends ViewModel {


    private final String TAG = "shubhmuhurath_vm";
    /**
     * The outer list has one inner list per tab, and ShubActivity indexes it by tab position.
     */
    private final MutableLiveData<List<List<ShubMuhuruthBean>>> shubMuhuruthBeanMutableLiveData = new MutableLiveData<>();
    private Disposable disposableShubhMuhurth;


    public MutableLiveData<List<List<ShubMuhuruthBean>>> getShubMuhuruthBeanMutableLiveData() {
        return shubMuhuruthBeanMutableLiveData;
    }


    public void getShubdayData(Calendar calendar) {
        // postValue is used because the subscriber runs on an io thread. LiveData then delivers
        // the value to observers on the main thread. The field holds the subscription from the
        // most recent call.
        disposableShubhMuhurth = Single.fromCallable(() -> CalendarRepository.getInstance().getMonthShubData(calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(shubMuhuruthBeanMutableLiveData::postValue);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the subscription from the latest request when the ViewModel is cleared.
        if (!disposableShubhMuhurth.isDisposed())
            disposableShubhMuhurth.dispose();
    }
}
