/*
 * Callbacks from BillingManager for product queries and purchase results. querySkuDetailsEmpty
 * also receives every unsuccessful purchase update, not only empty queries.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface ProductQueryListener {
  void querySkuDetailsSuccess( BillingResult billingResult, List<SkuDetails> skuDetailsList);

  void onSuceessPurchase( BillingResult billingResult, List<Purchase> purchases);

  void querySkuDetailsEmpty( BillingResult billingResult);
}
