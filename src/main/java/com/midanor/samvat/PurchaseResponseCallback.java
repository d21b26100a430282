/*
 * Handles the server's reply to the purchase report; it only logs success or failure and changes
 * no state.
 */
package com.midanor.samvat;

import android.util.Log;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class PurchaseResponseCallback extends ResponseListner<PurchaseResponse> {

    /**
     * Package-private, so only code in this package can create it.
     */
    PurchaseResponseCallback() {
    }

    public void onFailure(Throwable error) {
        Log.d("Know about to server", "failure");

    }

    public void onSuccess(PurchaseResponse response) {
        Log.d("Know about to server", "success");
    }

}
