package com.midanor.samvat.inAppADs.adFree;

/** An offered app's install button was pressed. */
public interface ButtonClick_Listner {
    void installButton_click(String url);
}
