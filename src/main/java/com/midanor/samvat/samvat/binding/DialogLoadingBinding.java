package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.samvat.marathicalander.R;

/**
 * View binding of the dialog_loading layout (the radio's loading dialog); no views are looked up.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogLoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogLoadingBinding(inflater.inflate(R.layout.dialog_loading, null, false));
    }
}
