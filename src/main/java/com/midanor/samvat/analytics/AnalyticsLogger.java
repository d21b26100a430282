/*
 * Sends click events to Firebase Analytics, using clickName as the event name and clickId as its
 * single int parameter "ClickId".
 */
package com.midanor.samvat.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
  private FirebaseAnalytics firebaseAnalytics;

  public AnalyticsLogger(Context context) {

    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  public void logClickEvent(int clickId, String clickName) {
    Bundle params = new Bundle();
    params.putInt("ClickId", clickId);
    firebaseAnalytics.logEvent(clickName, params);
  }
}
