package com.midanor.samvat.birth_chart_buy.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The answer of a chart-service call: the parsed body, or what went wrong. */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(@Nullable T response);

    public abstract void onFailure(@NonNull Throwable throwable);
}
