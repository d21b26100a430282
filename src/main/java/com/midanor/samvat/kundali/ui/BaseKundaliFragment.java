/*
 * Abstract base fragment that inflates a shared layout and gives subclasses helpers for a loading
 * view and for reporting errors. The progress helpers only toggle visibility on a view the caller
 * passes in. showError toasts the error text and then opens a non-cancelable dialog whose button
 * finishes the host activity, so an error shown this way ends the screen.
 */
package com.midanor.samvat.kundali.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.samvat.marathicalander.R;

public abstract class BaseKundaliFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses that keep this method get the shared fragment_basekundali layout, not attached to
     * the container here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basekundali, container, false);
    }


    public final void showProgress(LinearLayout progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    public final void hideProgress(LinearLayout progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    public final void showError(ErrorModel error) {
        Context context = getContext();
        //Toast to show error instantly
        if (context != null) {
            // A null error passes null as the text instead of calling getErrorMessage on null.
            Toast.makeText(
                context,
                error == null ? null : error.getErrorMessage(),
                Toast.LENGTH_SHORT
            ).show();
        }
        //dialog with the error; its button closes the activity
        // The dialog is built only while the fragment still has a context.
        if (context != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setMessage(error == null ? null : error.getErrorMessage());
            // Back press and outside taps cannot dismiss it; the only way out is the button, which
            // finishes the activity.
            builder.setCancelable(false);
            // The label stays null when the fragment has no activity or that activity returns no
            // resources.
            String cancelText = null;
            Activity activity = getActivity();
            if (activity != null) {
                Resources resources = activity.getResources();
                if (resources != null) {
                    cancelText = resources.getString(R.string.cancel);
                }
            }
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                // The activity is looked up again at click time because the fragment may have
                // detached after the dialog opened.
                Activity current = getActivity();
                if (current != null) {
                    current.finish();
                }
            });
            builder.show();
        }
    }
}
