/*
 * Application-aware view model base that holds loading, no-data and error LiveData slots.
 */
package com.midanor.samvat.samvat.Astro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class AstroBaseViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> noData;
    private final MutableLiveData<Throwable> error;

    /**
     * Both flags start as false, so observers get a defined value at once; error starts with no
     * value set.
     */
    public AstroBaseViewModel(Application application) {
        super(application);
        this.loading = new MutableLiveData<>();
        this.loading.setValue(false);
        this.noData = new MutableLiveData<>();
        this.noData.setValue(false);
        this.error = new MutableLiveData<>();
    }
}
