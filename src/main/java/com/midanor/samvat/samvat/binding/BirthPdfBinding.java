/*
 * Base binding for activity_birth_pdfpre. A subclass fills in the progress bar and the get-PDF
 * button, and implements setClickListener for the bindable listener field. Both inflate helpers
 * use the default component; the one-argument form inflates with no parent and does not attach.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

import com.samvat.marathicalander.R;

/** Binding for activity_birth_pdfpre: the progress bar, the get-PDF button and the click listener. */
public abstract class BirthPdfBinding extends ViewDataBinding {

    @NonNull
    public final View progressBar;
    @NonNull
    public final View getPdfButton;
    /**
     * getClickListener returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected ViewClickListener mClickListener;

    protected BirthPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View progressBar, @NonNull View getPdfButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.getPdfButton = getPdfButton;
    }

    /**
     * The bindable listener field is what getClickListener reads back; how the layout uses the
     * value is left to the subclass.
     */
    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @Nullable
    public ViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static BirthPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BirthPdfBinding>inflateInternal(inflater, R.layout.activity_birth_pdfpre, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BirthPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
