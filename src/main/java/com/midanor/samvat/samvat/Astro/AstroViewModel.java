/*
 * View model that starts astro detail and purchase requests through the shared repository. It
 * reports each outcome both to the caller's listener and to two LiveData fields. Values are sent
 * with postValue, so the callbacks may run off the main thread. A failure posts loading false and
 * errorCode 2; a non-null success posts loading true. fetchAstroDetail records its listener as
 * pendingListener, and the inner callback checks that field before forwarding.
 */
package com.midanor.samvat.samvat.Astro;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.Astro.data.AstroPostRequest;
import com.midanor.samvat.samvat.Astro.data.AstroResponse;
import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class AstroViewModel extends AstroBaseViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private ResponseListner<AstroResponse> pendingListener;

    /**
     * loading starts false and errorCode starts at 0, so observers see an initial value at once.
     */
    public AstroViewModel(Application application) {
        super(application);
        this.loading.setValue(false);
        this.errorCode.setValue(0);
    }


    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Integer> getErrorCode() {
        return this.errorCode;
    }

    public final ResponseListner<AstroResponse> getPendingListener() {
        return this.pendingListener;
    }

    public final void fetchAstroDetail(final ResponseListner<AstroResponse> responseListener, AstroPostRequest astroPostRequest) {
        // Recorded before the request is sent so the anonymous callback can reach it later through
        // getPendingListener; a later call replaces it.
        this.pendingListener = responseListener;
        AstroRepository.RepositoryFactory repositoryFactory = AstroRepository.factory;
        Context context = CalendarApplication.getContext();
        AstroRepository instance = repositoryFactory.getInstance(context);
        if (instance != null) {
            instance.requestAstroDetail(new ResponseListner<AstroResponse>() {

                @Override
                public void onFailure(Throwable th) {
                    getLoading().postValue(false);
                    getErrorCode().postValue(2);
                    if (AstroViewModel.this.getPendingListener() != null) {
                        ResponseListner<AstroResponse> pendingListener = AstroViewModel.this.getPendingListener();
                        pendingListener.onFailure(th);
                    }
                }

                @Override
                public void onSuccess(AstroResponse response) {
                    // A non-null response counts as success. The caller is notified first, then
                    // loading is posted true.
                    if (response != null) {
                        if (AstroViewModel.this.getPendingListener() != null) {
                            responseListener.onSuccess(response);
                        }
                        getLoading().postValue(true);
                        return;
                    }
                    // A null response is treated as a failure with an empty Throwable. Loading
                    // goes back to false and errorCode is left unchanged.
                    if (AstroViewModel.this.getPendingListener() != null) {
                        Throwable th = new Throwable();
                        ResponseListner<AstroResponse> pendingListener = AstroViewModel.this.getPendingListener();
                        pendingListener.onFailure(th);
                    }
                    getLoading().postValue(false);
                }
            }, astroPostRequest);
        }
    }

    /**
     * No listener is stored here. PurchaseViewModelCallback receives the listener and this view
     * model and updates the same LiveData fields.
     */
    public final void purchase(ResponseListner<PurchaseResponse> responseListener, PurchaseRequest purchaseRequest) {
        AstroRepository.RepositoryFactory repositoryFactory = AstroRepository.factory;
        Context context = CalendarApplication.getContext();
        AstroRepository instance = repositoryFactory.getInstance(context);
        if (instance != null) {
            instance.requestPurchase(new PurchaseViewModelCallback(responseListener, this), purchaseRequest);
        }
    }
}
