/*
 * Receives the server's reply to the purchase record that BirthPDFPre sends, and only logs success
 * or failure. The response body and the throwable are ignored.
 */
package com.midanor.samvat.samvat;

import android.util.Log;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class PurchaseResponseCallback extends ResponseListner<PurchaseResponse> {
    PurchaseResponseCallback() {
    }

    @Override
    public void onSuccess(PurchaseResponse purchaseResponse) {
        Log.d("Know about to server","success");
    }

    @Override
    public void onFailure(Throwable th) {
        Log.d("Know about to server","failure");
    }
}
