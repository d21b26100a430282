package com.midanor.samvat.premium;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;

public final class AcknowledgeListener implements PurchaseAcknowledgeListener {
    @Override
    public void acknowledge_success(Purchase purchase, g_2 result) {
    }

    @Override
    public void acknowledge_fail() {
    }

    AcknowledgeListener() {
    }
}
