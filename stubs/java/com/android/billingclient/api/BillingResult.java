// Stand-in for Play Billing's BillingResult (not served here). b() = getResponseCode, a() = getDebugMessage.
package com.android.billingclient.api;

public class BillingResult {
    private final int code;
    private final String message;

    BillingResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int b() {
        return code;
    }

    public int getResponseCode() {
        return code;
    }

    public String a() {
        return message;
    }
}
