package com.android.billingclient.api;

/** Test side of the billing stand-in: puts products on sale (BillingClient.testProducts) and takes them off again. */
public final class TestProducts {

    public static void putOnSale(String sku) {
        BillingClient.testProducts.add(sku);
    }

    public static void clear() {
        BillingClient.testProducts.clear();
    }

    private TestProducts() {
    }
}
