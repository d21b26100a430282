package com.midanor.samvat.base;

import androidx.lifecycle.p;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;

import i.y.d.m;

final class ErrorLiveDataFactory extends m<p<ErrorModel>> implements i.y.c.a<p<ErrorModel>> {
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    ErrorLiveDataFactory() {
        super(0);
    }

    @Override
    public final p<ErrorModel> a() {
        // Each call makes a new, empty holder; sharing comes only from the caller keeping the
        // result.
        return new p<>();
    }
}
