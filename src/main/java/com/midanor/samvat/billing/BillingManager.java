/*
 * Wraps a Google Play Billing BillingClient, built in the constructor with this object as its
 * purchase listener. queryProductDetails and queryPurchaseHistory run at once when
 * billingClient.d() is true; otherwise they start a connection first and run from its setup
 * callback. consumePurchase always starts a connection, through BillingSetupListener. The
 * listeners given to queryProductDetails and launchPurchaseFlow are kept in fields so later
 * purchase updates and connection errors reach them. endConnection must be the last call, since it
 * sets billingClient to null.
 */
package com.midanor.samvat.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.midanor.samvat.CalendarApplication;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Receives onPurchasesUpdated results. It is replaced by each queryProductDetails or
     * launchPurchaseFlow and cleared by endConnection.
     */
    private ProductQueryListener purchaseListener;

    /**
     * Passed to errorListener from startConnection's callbacks, so errors name the request that
     * triggered them.
     */
    private String currentProductId;
    /**
     * First entry of the list last given to queryProductDetails. acknowledgeBirthPdfPurchase
     * compares it to birth_pdf_key, so it must be set before that call.
     */
    private String firstProductId;
    /**
     * Public so BillingSetupListener can call queryPurchasesAsync on it.
     */
    public BillingClient billingClient;
    private BillingErrorListener errorListener;
    /**
     * Set by queryPurchaseHistory; connectThen reports setup failures to it.
     */
    private PurchaseHistoryListener historyListener;


    public BillingManager(Context context){
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(context);
        clientBuilder.setListener(this);
        clientBuilder.b();
        billingClient = clientBuilder.a();

    }
    /**
     * Only productIds.get(0) is queried, so the list must be non-empty, and initialProductId
     * serves as the sku type. In the callback, b() equal to 0 with a non-empty list goes to
     * querySkuDetailsSuccess, and 3 becomes BillingError "Billing Unavailable". Everything else,
     * such as 0 with an empty list, goes to querySkuDetailsEmpty.
     */
    private void fetchSkuDetails(List<String> productIds, final String initialProductId, ProductQueryListener queryListener, BillingErrorListener errorListener) {
            List<String> subIds = new ArrayList<>();
            subIds.add(productIds.get(0));
            SkuDetailsParams queryProductDetailsParams = SkuDetailsParams
                    .c()
                    .setSkusList(subIds)
                    .setType(initialProductId)
                    .a();
        billingClient.querySkuDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.b() == 0 && productDetailsList.size() > 0) {
                queryListener.querySkuDetailsSuccess(billingResult, productDetailsList);
            } else if (billingResult.b() == 3) {
                errorListener.BillingError(initialProductId,"Billing Unavailable");
            } else {
                queryListener.querySkuDetailsEmpty(billingResult);
            }
        });
    }

    /**
     * Used only by queryPurchaseHistory. A null result or a nonzero b() reports a() or "no
     * response" to historyListener and skips the task, and its b() callback does nothing.
     */
    private void connectThen(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished( BillingResult billingResult) {
                if (billingResult == null || billingResult.b() != 0) {
                    historyListener.onHistoryFails(billingResult != null ? billingResult.a() : "no response");
                    return;
                }
                if (onConnected != null) onConnected.run();
            }

            @Override
            public void b() { }
        });
    }

    @Override
    public void onPurchasesUpdated( BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.b() == 0 && purchases != null) {
            if (purchaseListener != null) {
                purchaseListener.onSuceessPurchase(billingResult, purchases);
            }
        } else if (billingResult.b() == 7) {
            if (purchaseListener != null) {
                purchaseListener.querySkuDetailsEmpty(billingResult);
            }
        } else {
            if (purchaseListener != null) {
                purchaseListener.querySkuDetailsEmpty(billingResult);
            }
        }
    }



    /**
     * Acknowledges the purchase.
     */
    public void acknowledgePurchase(Purchase purchase,PurchaseAcknowledgeListener acknowledgeListener) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams
                        .b()
                        .setPurchaseToken(purchase.d())
                        .a();
        // The token comes from purchase.d(). On b() equal to 0 the purchase is handed back; any
        // other value calls acknowledge_fail with no detail.
        billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                billingResult -> {
                    if (billingResult.b()==0){
                        acknowledgeListener.acknowledge_success(purchase,billingResult);
                    }else {
                        acknowledgeListener.acknowledge_fail();
                    }

                });
    }
    /**
     * This consumes rather than acknowledges, and only when firstProductId equals the
     * birth_pdf_key string. For any other product neither listener method is called.
     */
    public void acknowledgeBirthPdfPurchase(Purchase purchase,PurchaseAcknowledgeListener acknowledgeListener){
        if (firstProductId.equals(CalendarApplication.getAppContext().getString(R.string.birth_pdf_key))) {
            ConsumeParams acknowledgePurchaseParams =
                    ConsumeParams
                            .b()
                            .setPurchaseToken(purchase.d())
                            .a();
            billingClient.consumeAsync(
                    acknowledgePurchaseParams,
                    (billingResult, outToken) -> {
                        if (billingResult.b()==0){
                            acknowledgeListener.acknowledge_success(purchase,billingResult);
                        }else {
                            acknowledgeListener.acknowledge_fail();
                        }
                    });
        }

    }
    /**
     * Queries only "inapp" history. The listener hears back only when the result has b() equal to
     * 0 and a non-null list, so a failed query calls nothing. A failed connection instead reaches
     * onHistoryFails through connectThen.
     */
    public void queryPurchaseHistory(PurchaseHistoryListener listener){
        this.historyListener = listener;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse( BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                        if (billingResult != null && billingResult.b() == 0 && list != null) {
                            listener.onHistorySuccess(billingResult, list);
                        }
                    }
                });
            }
        };

        if (billingClient != null && billingClient.d()) {
            task.run();
        } else {
            connectThen(task);
        }
    }
    public void endConnection(){
        this.billingClient.c();
        this.billingClient = null;
        this.purchaseListener = null;
    }
    /**
     * d() is not checked, so a new connection starts on every call. errorListener is carried by
     * BillingSetupListener rather than stored in the field.
     */
    public void consumePurchase(String initialProductId, ConsumeResultListener consumeListener, BillingErrorListener errorListener) {
        final BillingManager owner = this;
        billingClient.startConnection(new BillingSetupListener(owner, initialProductId, consumeListener, errorListener));

    }

    /**
     * The listeners and ids are stored before any async work so that startConnection and
     * onPurchasesUpdated callbacks can reach them. Setup failures here go to errorListener, not
     * historyListener.
     */
    public void queryProductDetails(String initialProductId, ProductQueryListener queryListener, BillingErrorListener errorListener, List<String> productIds) {
        this.purchaseListener = queryListener;
        this.errorListener = errorListener;
        this.currentProductId = initialProductId;
        this.firstProductId = productIds.get(0);

        Runnable task = () -> fetchSkuDetails(productIds, initialProductId, queryListener, errorListener);

        if (billingClient != null && billingClient.d()) {
            task.run();
        } else {
            startConnection(task);
        }
    }
    /**
     * Same consume call as acknowledgeBirthPdfPurchase, but without the product check.
     */
    public void acknowledgeStoredPurchase(Purchase purchase,PurchaseAcknowledgeListener acknowledgeListener){

            ConsumeParams acknowledgePurchaseParams =
                    ConsumeParams
                            .b()
                            .setPurchaseToken(purchase.d())
                            .a();
            billingClient.consumeAsync(
                    acknowledgePurchaseParams,
                    (billingResult, outToken) -> {
                        if (billingResult.b()==0){
                            acknowledgeListener.acknowledge_success(purchase,billingResult);

                        }else {
                            acknowledgeListener.acknowledge_fail();
                        }
                    });


    }

    /**
     * A null productDetails launches nothing and calls no listener. The outcome of a launched flow
     * arrives later in onPurchasesUpdated through the stored purchaseListener.
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails productDetails,ProductQueryListener queryListener) {
        this.purchaseListener = queryListener;
            if (productDetails!=null) {
                BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.a()
                        .setSkuDetails(productDetails);
                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.a();

                billingClient.launchBillingFlow(activity, billingFlowParams);
            }

    }

    /**
     * On b() equal to 0 the task runs. Otherwise a() goes to errorListener, if one is set, and to
     * the log. The b() callback forwards currentProductId to onBillingServiceDisconnected.
     */
    public void startConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished( BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    if (onConnected != null) onConnected.run();
                } else {
                    if (errorListener != null) {
                        errorListener.BillingError(currentProductId, billingResult.a());
                    }
                    Log.e("Billing connection", billingResult.a());
                }
            }

            @Override
            public void b() {
                Log.e("Billing Manager", "Service Disconnected");
                errorListener.onBillingServiceDisconnected(currentProductId);
            }
        });


    }
}
