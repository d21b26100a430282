/*
 * Billing acknowledgement listener whose success and failure callbacks are empty, so an
 * acknowledged or failed purchase triggers no further action here.
 */
package com.midanor.samvat.premium;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;

public final class AcknowledgeListener implements PurchaseAcknowledgeListener {
    @Override
    public void acknowledge_success(Purchase purchase, BillingResult result) {
    }

    @Override
    public void acknowledge_fail() {
    }

    AcknowledgeListener() {
    }
}
