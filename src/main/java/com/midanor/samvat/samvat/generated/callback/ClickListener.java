package com.midanor.samvat.samvat.generated.callback;

import android.view.View;

/** A view's click, passed on to the binding with the number of the view it came from. */
public final class ClickListener implements View.OnClickListener {

    private final ClickCallback mCallback;
    private final int mSourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mCallback.onCallbackClick(mSourceId, callbackArg);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View callbackArg);
    }
}
