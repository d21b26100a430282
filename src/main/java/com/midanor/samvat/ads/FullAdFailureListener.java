/*
 * Callback for a failed full-screen ad, given the other network's tag.
 */
package com.midanor.samvat.ads;

public interface FullAdFailureListener {
    void full_Ad_failed(String o);
}
