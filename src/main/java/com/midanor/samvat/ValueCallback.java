/*
 * Single-method callback that hands one int value to its receiver.
 */
package com.midanor.samvat;

public interface ValueCallback {
    public void onValue(int val);
}
