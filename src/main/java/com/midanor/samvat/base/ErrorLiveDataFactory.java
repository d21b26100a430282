/*
 * A zero-argument function object whose invoke builds a new, empty MutableLiveData for error
 * models. ErrorViewModel hands the shared INSTANCE to its lazy field, so invoke runs at most once
 * per view model, on first access.
 */
package com.midanor.samvat.base;

import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorLiveDataFactory extends Lambda<MutableLiveData<ErrorModel>> implements Function0<MutableLiveData<ErrorModel>> {
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    ErrorLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<ErrorModel> invoke() {
        return new MutableLiveData<>();
    }
}
