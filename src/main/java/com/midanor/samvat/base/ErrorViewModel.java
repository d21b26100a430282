package com.midanor.samvat.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.p;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;

import i.g_2;
import i.h_2;
import i.y.d.l_2;

public class ErrorViewModel extends AndroidViewModel {

    // Created lazily on first access
    private final g_2 errorLiveData = h_2.a(ErrorLiveDataFactory.INSTANCE);

    public ErrorViewModel(Application context) {
        super(context);
        l_2.e(context, "context");
    }

    /**
     * Every caller gets the value held by errorLiveData, cast to the type ErrorLiveDataFactory
     * produces.
     */
    public final p<ErrorModel> getErrorLiveData() {
        return (p<ErrorModel>) errorLiveData.getValue();
    }
}
