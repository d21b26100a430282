/*
 * Connection callback used by BillingManager.consumePurchase. When b() is 0, it queries owner's
 * billingClient for purchases of type productId, and ConsumeResponseListener forwards the answer
 * to consumeListener. A b() of 3 reports "Billing Unavailable" to errorListener. Any other setup
 * result, and the b() callback, only log or do nothing, so consumeListener is not called in those
 * cases.
 */
package com.midanor.samvat.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingSetupListener implements BillingClientStateListener {
    final BillingManager owner;
    final String productId;
    final ConsumeResultListener consumeListener;
    final BillingErrorListener errorListener;

    BillingSetupListener(BillingManager owner,
                             String productId,
                             ConsumeResultListener consumeListener,
                             BillingErrorListener errorListener) {
        this.owner = owner;
        this.productId = productId;
        this.consumeListener = consumeListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onBillingSetupFinished( BillingResult billingResult) {
        if (billingResult.b() == 0) {

            // Once connected, query the owned purchases of this type
            owner.billingClient.queryPurchasesAsync(
                    productId,
                    new ConsumeResponseListener(this)
            );
        } else if(billingResult.b()==3){

            errorListener.BillingError(productId,"Billing Unavailable");
        }
    }

    @Override
    public void b() {
        Log.d("billing issue", "2233");
    }
}
