/*
 * Outcome of acknowledging or consuming a purchase; a failure carries no purchase or result.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface PurchaseAcknowledgeListener {
  void acknowledge_success( Purchase purchase, BillingResult billingResult);
  void acknowledge_fail();
}
