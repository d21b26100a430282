/*
 * Holds the panchang for one chosen day as LiveData: getPanchangDataByDay looks the day up through
 * CalendarRepository off the main thread, publishPanchang posts the result, and onCleared disposes
 * the last lookup when the ViewModel ends.
 */
package com.midanor.samvat.panchang;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class PanchangamViewModel extends ViewModel {


    private Disposable disposablePanchang;
    private final MutableLiveData<PanchangBeen> panchangBeenMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<PanchangBeen> getPanchangBeenMutableLiveData() {
        return panchangBeenMutableLiveData;
    }

    /**
     * The Calendar is cloned before the lookup so later changes the caller makes to its own
     * instance cannot alter the day being read.
     */
    public void getPanchangDataByDay(Calendar c){
        // The day is read on the io thread; a day without data (null) is published as null.
        disposablePanchang = Single.just((Calendar) c.clone())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(day -> publishPanchang(CalendarRepository.getInstance().getPanchang(day)));
    }

    /**
     * postValue is used because this runs on an io thread; LiveData hands the value to observers
     * on the main thread.
     */
    private void publishPanchang(PanchangBeen panchang) {
        try {
            panchangBeenMutableLiveData.postValue(panchang);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(!disposablePanchang.isDisposed()){
            disposablePanchang.dispose();
        }
    }
}
