// Stand-in for Play Billing's PurchaseHistoryRecord (not served here). d() = getSkus.
package com.android.billingclient.api;

import java.util.ArrayList;

public class PurchaseHistoryRecord {
    private final ArrayList<String> skus = new ArrayList<>();

    PurchaseHistoryRecord(String sku) {
        skus.add(sku);
    }

    public ArrayList<String> d() {
        return skus;
    }
}
