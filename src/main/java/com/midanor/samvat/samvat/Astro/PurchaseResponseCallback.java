/*
 * Adapts the API client's reply for a caller's purchase listener. A non-null response goes
 * straight to the wrapped listener. A null one becomes a failure with a null message. Failures are
 * re-raised as a new Throwable carrying the original as its cause.
 */
package com.midanor.samvat.samvat.Astro;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class PurchaseResponseCallback extends ResponseListner<PurchaseResponse> {

    final ResponseListner<PurchaseResponse> responseListener;

    PurchaseResponseCallback(ResponseListner<PurchaseResponse> responseListner) {
        this.responseListener = responseListner;
    }

    @Override
    public void onFailure(Throwable th) {
        this.responseListener.onFailure(new Throwable(th));
    }

    @Override
    public void onSuccess(PurchaseResponse purchaseResponse) {
        if (purchaseResponse != null) {
            this.responseListener.onSuccess(purchaseResponse);
        } else {
            this.responseListener.onFailure(new Throwable((String) null));
        }
    }
}
