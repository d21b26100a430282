// Stand-in for Play Billing's BillingClientStateListener (not served here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    /** onBillingServiceDisconnected */
    void b();
}
