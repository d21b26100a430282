/*
 * Bottom-sheet dialog base whose size and cancelability depend on an isFullscreen argument. The
 * argument is read in onCreate and applied in onStart, once the dialog exists. Without that
 * argument, the flag stays false and the sheet wraps its content.
 */
package com.midanor.samvat.samvat.Astro;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.samvat.marathicalander.R;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean isFullscreen;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isFullscreen = arguments.getBoolean("isFullscreen");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // A fullscreen sheet cannot be dismissed by back press or an outside touch. Height -1 is
        // MATCH_PARENT and -2 is WRAP_CONTENT.
        dialog.setCancelable(!this.isFullscreen);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        frameLayout.getLayoutParams().height = isFullscreen ? -1 : -2;
        // A peek height equal to the screen height lets the sheet open at its full content height
        // instead of stopping at a partial peek.
        BottomSheetBehavior.from(frameLayout).setPeekHeight(getResources().getDisplayMetrics().heightPixels);
    }
}
