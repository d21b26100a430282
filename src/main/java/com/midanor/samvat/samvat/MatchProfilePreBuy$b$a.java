/*
 * Receives the result of the server purchase report that MatchProfilePreBuy sends after
 * acknowledgement. It only logs success or failure under one tag and changes no state.
 */
package com.midanor.samvat.samvat;

import android.util.Log;

import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class MatchProfilePreBuy$b$a extends ResponseListner<PurchaseResponse> {

    MatchProfilePreBuy$b$a() {
    }

    @Override
    public void onSuccess(PurchaseResponse data) {
        Log.d("Know about to server", "success");
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("Know about to server", "failure");
    }
}
