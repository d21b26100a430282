// Stand-in for Firebase Remote Config's settings (not served here). Builder.d() =
// setMinimumFetchIntervalInSeconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long interval) {
        minimumFetchIntervalInSeconds = interval;
    }

    public static class Builder {
        private long interval = 43200;

        /**
         * Negative values are kept here; Firebase's setter throws IllegalArgumentException for
         * them.
         */
        public Builder d(long seconds) {
            interval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(interval);
        }
    }
}
