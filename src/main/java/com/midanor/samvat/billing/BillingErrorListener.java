/*
 * Callbacks for billing failures, each tagged with the product type or id that started the
 * request.
 */
package com.midanor.samvat.billing;

public interface BillingErrorListener {
  void BillingError(String initialProductId, String errorMessage);

  void onBillingServiceDisconnected(String initialProductId);
}
