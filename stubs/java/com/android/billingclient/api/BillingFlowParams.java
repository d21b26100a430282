// Stand-in for Play Billing's BillingFlowParams (not served here). a() = newBuilder, Builder.a() = build.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * Builds with no SkuDetails set, whereas the real build() throws.
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
