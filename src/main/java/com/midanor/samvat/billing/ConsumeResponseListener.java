/*
 * Forwards a purchases query result to the consumeListener held by its BillingSetupListener,
 * tagged with that listener's productId. The BillingResult is dropped, so the receiver must check
 * the list for null or empty itself.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class ConsumeResponseListener implements PurchasesResponseListener {
  final BillingSetupListener setupListener;

  ConsumeResponseListener(BillingSetupListener setupListener) {
    this.setupListener = setupListener;
  }

  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    BillingSetupListener outer = setupListener;
    outer.consumeListener.onConsumeResult(outer.productId, purchases);
  }
}
