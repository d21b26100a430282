// Stand-in for AdMob's InitializationStatus (not served here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
