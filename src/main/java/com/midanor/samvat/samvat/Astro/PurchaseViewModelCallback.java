/*
 * Sends purchase results both to a caller's listener and to an AstroViewModel's LiveData. The
 * listener may be null, and each path checks it before forwarding, while the view model is updated
 * on every path.
 */
package com.midanor.samvat.samvat.Astro;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class PurchaseViewModelCallback extends ResponseListner<PurchaseResponse> {

    final ResponseListner<PurchaseResponse> responseListener;
    final AstroViewModel viewModel;

    PurchaseViewModelCallback(ResponseListner<PurchaseResponse> responseListener, AstroViewModel viewModel) {
        this.responseListener = responseListener;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure posts loading false and error code 2 before notifying, the same as
        // fetchAstroDetail's failure path.
        viewModel.getLoading().postValue(false);
        viewModel.getErrorCode().postValue(2);
        ResponseListner<PurchaseResponse> viewmodelCallback = responseListener;
        if (viewmodelCallback != null) {
            viewmodelCallback.onFailure(th);
        }
    }

    @Override
    public void onSuccess(PurchaseResponse purchaseResponse) {
        // For a non-null response the listener hears first, then loading is posted true.
        if (purchaseResponse != null) {
            ResponseListner<PurchaseResponse> viewmodelCallback = responseListener;
            if (viewmodelCallback != null) {
                viewmodelCallback.onSuccess(purchaseResponse);
            }
            viewModel.getLoading().postValue(true);
            return;
        }
        // A null response becomes a failure with an empty Throwable, and errorCode keeps its
        // previous value.
        if (responseListener != null) {
            Throwable th = new Throwable();
            ResponseListner<PurchaseResponse> viewmodelCallback = responseListener;
            viewmodelCallback.onFailure(th);
        }
        viewModel.getLoading().postValue(false);
    }
}
