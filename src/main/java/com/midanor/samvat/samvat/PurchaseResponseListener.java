/*
 * Receives the outcome of the purchase report that the view model sends, and only writes a debug
 * log line for success or failure.
 */
package com.midanor.samvat.samvat;

import android.util.Log;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class PurchaseResponseListener extends ResponseListner<PurchaseResponse> {

    PurchaseResponseListener() {

    }

    @Override
    public void onFailure(Throwable th) {
        Log.d("Know about to server", "failure");
    }

    @Override
    public void onSuccess(PurchaseResponse response) {
        Log.d("Know about to server", "success");
    }
}
