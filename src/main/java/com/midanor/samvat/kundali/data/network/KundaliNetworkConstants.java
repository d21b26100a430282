/*
 * Keeps the astrology service's base URL, user id and API key as mutable static fields, read and
 * written through the Companion's getters and setters so every caller sees one shared value. The
 * base URL comes from the system property samvat.kundali.url when it is set, and is read once when
 * the class loads. Each setter throws from checkNotNullParameter when given null.
 */
package com.midanor.samvat.kundali.data.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KundaliNetworkConstants {

    /**
     * KundaliNetworkModule reads this when building each Retrofit instance, so setBASE_URL affects
     * only instances built afterwards. The user id and key are read on every request.
     */
    private static String BASE_URL = System.getProperty("samvat.kundali.url", "https://json.astrologyapi.com/v1/");
    private static String USER_ID = "YOUR_USER_ID";
    private static String API_KEY = "YOUR_API_KEY";

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final String NO_NETWORK = "500";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getBASE_URL() {
            return BASE_URL;
        }

        public final void setBASE_URL(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            BASE_URL = value;
        }

        public final String getUSER_ID() {
            return KundaliNetworkConstants.USER_ID;
        }

        public final void setUSER_ID(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            KundaliNetworkConstants.USER_ID = value;
        }

        public final String getAPI_KEY() {
            return KundaliNetworkConstants.API_KEY;
        }

        public final void setAPI_KEY(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            KundaliNetworkConstants.API_KEY = value;
        }

        public final String getNO_NETWORK() {
            return KundaliNetworkConstants.NO_NETWORK;
        }
    }
}
