// Stand-in for Play Billing's BillingClient (the Play Store's billing service can't be had here).
// It connects and answers every call later on the main thread, as the real client does. The store
// offers no product, so nothing can be bought and there are no purchases and no history: the app
// stays unpaid. Only tests may open products for sale (testProducts, package-private, set through
// src/test's TestProducts); a purchase of one of them is then owned for the rest of the process.
// Obfuscated names: Builder.b() = enablePendingPurchases, Builder.a() = build, d() = isReady,
// c() = endConnection.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    /** Products on sale; empty unless a test adds some. */
    static final Set<String> testProducts = new HashSet<>();
    private static final List<Purchase> owned = new ArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real client uses it to bind the Play Store billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        /**
         * Builds without the real checks, which throw when no listener was given or pending
         * purchases were not enabled.
         */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static Purchase ownedByToken(String token) {
        for (Purchase purchase : owned) if (purchase.d().equals(token)) return purchase;
        return null;
    }

    public boolean d() {
        return ready;
    }

    public void c() {
        ready = false;
    }

    /**
     * Setup always succeeds, and the disconnect callback is never called, unlike the real client.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        later(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) if (testProducts.contains(sku)) details.add(new SkuDetails(sku, params.type));
        later(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /**
     * No purchase screen is shown: a product that is on sale is bought at once and reported as OK,
     * with no user step.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails sku = params.skuDetails;
        BillingResult answer;
        if (sku == null || !testProducts.contains(sku.sku)) {
            answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable");
            later(() -> listener.onPurchasesUpdated(answer, null));
        } else {
            for (Purchase purchase : owned) {
                if (purchase.f().equals(sku.sku)) {
                    BillingResult already = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
                    later(() -> listener.onPurchasesUpdated(already, null));
                    return already;
                }
            }
            answer = result(BillingResponseCode.OK, "");
            Purchase purchase = new Purchase(sku.sku, System.currentTimeMillis());
            owned.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            later(() -> listener.onPurchasesUpdated(answer, bought));
        }
        return answer;
    }

    /**
     * The type is ignored, so in-app and subscription purchases are returned together.
     */
    public void queryPurchasesAsync(String type, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        later(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned) records.add(new PurchaseHistoryRecord(purchase.f()));
        later(() -> responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean known = ownedByToken(params.token) != null;
        later(() -> responseListener.onAcknowledgePurchaseResponse(known
                ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ownedByToken(params.token);
        if (purchase != null) owned.remove(purchase);
        later(() -> responseListener.onConsumeResponse(purchase != null
                ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.token));
    }
}
