/*
 * Bottom sheet dialog fragment that inflates the bottom_sheet_content layout through data binding
 * and keeps the generated binding so its views can be reached after creation. onCreateView stores
 * the binding before anything reads it, and getBinding throws when called earlier.
 */
package com.midanor.samvat.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.samvat.binding.BottomSheetContentBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.samvat.marathicalander.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDialog1 extends BottomSheetDialogFragment {
    public BottomSheetContentBinding binding;

    private final void setup() {
    }

    public final BottomSheetContentBinding getBinding() {
        // Throws an uninitialized-property exception when no binding has been stored yet, that is
        // before onCreateView runs; the throw null after it is never reached, since that call
        // always throws.
        BottomSheetContentBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setBinding(BottomSheetContentBinding newBinding) {
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = newBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_content, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater,R.layout.bottom_sheet_content,container,false)");
        this.setBinding((BottomSheetContentBinding) inflated);
        this.setup();
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
