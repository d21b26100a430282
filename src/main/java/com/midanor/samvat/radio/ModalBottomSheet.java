/*
 * Bottom sheet dialog fragment that inflates bottom_sheet_content without data binding and keeps
 * no reference to its views.
 */
package com.midanor.samvat.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.samvat.marathicalander.R;

import kotlin.jvm.internal.Intrinsics;

public final class ModalBottomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the view to the fragment system; the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.bottom_sheet_content, container, false);
    }
}
