// Stand-in for Play Billing's Purchase (not served here). a() = getOrderId, c() = getPurchaseTime,
// d() = getPurchaseToken, f() = the product id.
package com.android.billingclient.api;

import java.util.UUID;

public class Purchase {
    private final String sku;
    private final long time;
    private final String token = UUID.randomUUID().toString();
    private final String orderId = "GPA." + UUID.randomUUID();

    Purchase(String sku, long time) {
        this.sku = sku;
        this.time = time;
    }

    public String a() {
        return orderId;
    }

    public long c() {
        return time;
    }

    public long getPurchaseTime() {
        return time;
    }

    public String d() {
        return token;
    }

    public String f() {
        return sku;
    }
}
