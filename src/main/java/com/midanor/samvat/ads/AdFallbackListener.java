/*
 * Callback for a failed banner ad, given the other ad network's tag.
 */
package com.midanor.samvat.ads;

public interface AdFallbackListener {
    void onAdFailed(String adType);

}
