// Stand-in for Play Billing's ConsumeParams (not served here). b() = newBuilder, Builder.a() = build.
package com.android.billingclient.api;

public class ConsumeParams {
    final String token;

    private ConsumeParams(String token) {
        this.token = token;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String token;

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        public ConsumeParams a() {
            return new ConsumeParams(token);
        }
    }
}
