package com.midanor.samvat.appdata;

/**
 * Receives the outcome of a {@code DataFetchTask}
 */
public interface ReadCallback {

    /**
     * Called on the main thread. The data comes before the key here, the reverse of onFailRead.
     */
    void onSuccessRead(String result, String key);

    void onFailRead(String key, String msg);
}
