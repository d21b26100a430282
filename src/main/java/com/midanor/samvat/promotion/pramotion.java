/*
 * Shows a non-cancelable popup that fetches "POPUP" promotions, presents a suitable app and
 * records the day it was shown. The constructor starts the request through PromotionDialogRepo and
 * shows the dialog. onSuccess runs on the repository's disk thread, picks an entry and posts
 * handlePromotionResult to the main thread. That either fills the views and stores today's date in
 * preferences, or closes the dialog without telling the caller. Repository failures also just
 * close it.
 */
package com.midanor.samvat.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.promotionData.PromotionCallback;
import com.midanor.samvat.promotionData.PromotionResponseData;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.AppExecutors;
import com.samvat.marathicalander.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class pramotion extends Dialog implements PromotionCallback {

    /**
     * The host is used for the installed-app check, opening links, loading the icon and reaching
     * preferences.
     */
    private Activity activity;

    public interface FailPromotion {
        void OnPromotionDialogFail();
    }

    private AnalyticsLogger analytics;

    public pramotion(Activity activity) {
        super(activity);
        analytics = new AnalyticsLogger(activity);

        this.activity = activity;
        PromotionDialogRepo repository=new PromotionDialogRepo();
        // The request runs asynchronously, and the list arrives sorted by popup position.
        repository.getPromotionData(getContext(), "POPUP", "YOUR_PROMOTION_APP_KEY", "com.samvat.marathicalander", this);
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, because Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pramotion_dialog);
        // Back presses and outside taps don't dismiss it, so it leaves only through its buttons,
        // the icon, close() or detachment.
        setCancelable(false);
    }

    /**
     * Selection is the first entry that is active, flagged for popup and not
     * installed.
     */
    @Override
    public void onSuccess(List<PromotionResponseData> response) {
        final int size = response.size();
        Log.d("TAG", "data :" + response.toString());
        boolean openDialog = false;
        AppPromotionData data = null;
        // Bundle ids are normalised in place as the loop goes. With no match, data ends as the
        // last entry, or null for an empty list, and openDialog stays false.
        for (int i = 0; i < size; i++) {
            data = response.get(i).getAppToPromoteObject();
            String oldBiId = data.getBundleId();
            data.setBundleId(Utility.formattingPromotionAppBundleId(oldBiId));
            if (data.isStatus() && response.get(i).isPopup() && !Utility.appInstalledOrNot(data.getBundleId(), activity)) {
                openDialog = true;
                break;
            }
        }
        // An empty list gives an empty url and takes the else branch. With a URL, the stored link
        // is the formatted URL followed directly by the bundle id.
        String url = data != null ? Utility.formattingPromotionAppUrl(data.getAppURL()) : "";
        if (url.length() > 0) {
            data.setAppURL(url + data.getBundleId());
        } else {
            // This closes the dialog and returns, so no result is posted.
            close();
            return;
        }
        final boolean finalOpenDialog = openDialog;
        final AppPromotionData finalData = data;
        // The result is posted to the main thread because handling it touches views.
        AppExecutors.getInstance().mainThread().execute(() -> {
            handlePromotionResult(finalOpenDialog, finalData);
        });
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Closes silently; nothing tells the host activity that the popup did not appear.
        close();
    }

    public void onDetachedFromWindow() {
        // The dialog is dismissed whenever its window is detached.
        close();
        super.onDetachedFromWindow();
    }

    private void handlePromotionResult(boolean openDialog, AppPromotionData promotionData) {
        if (openDialog) {
            showPramotionDialog(promotionData);
        } else {
            // With no eligible entry the dialog just closes; unlike the exit dialog, there is no
            // callback to notify.
            close();
        }
    }

    private void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void showPramotionDialog(final AppPromotionData data) {
        // Swaps the loading section for the content section, using the layout set in onCreate.
        findViewById(R.id.ly_progress).setVisibility(View.GONE);
        findViewById(R.id.ly_content).setVisibility(View.VISIBLE);
        final ImageView iconView = (ImageView) findViewById(R.id.iv_image);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon logs the tap, opens the link only if it is non-empty, then dismisses;
                // this is the reverse order of the exit dialog.
                analytics.logClickEvent(R.id.iv_image, "pramotion_image");
                if (data.getAppURL().length() > 0) {
                    Utility.gotoLink(Utility.getProperUrl(data.getAppURL()), activity);
                }

                dismiss();
            }
        });
        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        final TextView descView = (TextView) findViewById(R.id.tv_desc);

        // Cancel logs its own event and dismisses without opening anything.
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                analytics.logClickEvent(R.id.bt_cancel, "pramotion_cancel");
                pramotion.this.dismiss();
            }
        });

        // The action button behaves like the icon but logs under a different tag.
        findViewById(R.id.bt_action).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                analytics.logClickEvent(R.id.bt_action, "pramotion_action");
                if (data.getAppURL().length() > 0) {
                    Utility.gotoLink(Utility.getProperUrl(data.getAppURL()), activity);
                }

                dismiss();
            }
        });

        if (data.getTitle() != null) {
            titleView.setText(data.getTitle());
        }
        if (data.getDescription() != null) {
            descView.setText(data.getDescription());
        }
        // Glide is bound to the activity here, so the load follows the activity's lifecycle.
        if (data.getIconURL().length() > 0) {
            Glide.with(activity)
                    .load(data.getIconURL())
                    .into(iconView);
        }
        // Called only after the content is filled, so the date is recorded only when a promotion
        // is actually displayed.
        updatePramotionStatus();
    }

    private void updatePramotionStatus() {
        // Uses the default locale and time zone: a four-digit year, two-digit month and two-digit
        // day joined by hyphens. A second show on the same day writes the same value.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(new Date());
        PreferenceUtills.getInstance(activity).setValidPramotionDate(date);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate on each show and makes the window full width, with its height
        // following the content.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
