package com.midanor.samvat.inAppADs.adFree;

/** Whether every offered app is installed yet. */
public interface DownloadsCallBack {
    void downloadsCompleted();

    void downloadsPending();
}
