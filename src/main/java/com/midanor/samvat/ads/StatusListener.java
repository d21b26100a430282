/*
 * Callback for a changed status code, or an error message with its code.
 */
package com.midanor.samvat.ads;

public interface StatusListener {
    void onStatusChanged(int status);

    void onError(String errorMSG, int statusCode);
}
