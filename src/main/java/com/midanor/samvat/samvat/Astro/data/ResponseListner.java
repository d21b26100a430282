package com.midanor.samvat.samvat.Astro.data;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** A server answer: onSuccess with the body, or onFailure. Subscribes to Rx calls directly. */
public abstract class ResponseListner<T> implements SingleObserver<T>, Observer<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }
}
