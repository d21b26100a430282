/*
 * Receives the purchases found for a product type once BillingManager.consumePurchase has
 * connected.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface ConsumeResultListener {
  void onConsumeResult(String productId, List<Purchase> purchases);
}
