/*
 * Gives the UI an error channel: getErrorLiveData returns one MutableLiveData<ErrorModel> per view
 * model, built by ErrorLiveDataFactory on the first call and returned again on every later call.
 */
package com.midanor.samvat.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class ErrorViewModel extends AndroidViewModel {

    // Created lazily on first access
    private final Lazy<MutableLiveData<ErrorModel>> errorLiveData = LazyKt.lazy(ErrorLiveDataFactory.INSTANCE);

    public ErrorViewModel(Application context) {
        super(context);
        // A null application throws here, after the superclass constructor has already received
        // it.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final MutableLiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData.getValue();
    }
}
