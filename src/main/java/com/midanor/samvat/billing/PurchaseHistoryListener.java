/*
 * Results of BillingManager.queryPurchaseHistory. Success gives the in-app history records;
 * failure gives the connection's message or "no response".
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryListener {
  void onHistorySuccess( BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecords);
  void onHistoryFails(String message);
}
