/*
 * Shows an exit-time dialog that fetches "EXIT" promotions and presents one if it applies;
 * otherwise it closes itself and tells the caller through failBack. The constructor starts the
 * request through PromotionDialogRepo and shows the dialog at once. The repository later calls
 * onSuccess or onFailure off the main thread. onSuccess picks an entry and posts
 * handlePromotionResult to the main thread, which either fills the views in showPramotionDialog or
 * closes the dialog and reports failure.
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
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.promotionData.PromotionCallback;
import com.midanor.samvat.promotionData.PromotionResponseData;
import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.AppExecutors;
import com.samvat.marathicalander.R;

import java.util.List;
import java.util.Objects;

public class ExitPramotionDialog extends Dialog implements PromotionCallback {
    /**
     * Told when no promotion will be shown, so the caller can go on with its own exit.
     * handlePromotionResult checks it for null, but onFailure calls it directly.
     */
    private failBack callBack;
    private Activity activity;
    private AnalyticsLogger analytics;

    public interface failBack {
        void OnExitPramotionFail();
    }

    public ExitPramotionDialog(Activity activity, failBack callBack) {
        super(activity);
        analytics = new AnalyticsLogger(activity);

        this.activity = activity;
        this.callBack = callBack;
        PromotionDialogRepo repository = new PromotionDialogRepo();
        // The fetch runs on the network executor and its result comes back asynchronously, so the
        // dialog is already showing while the request is in flight.
        repository.getPromotionData(getContext(), "EXIT", "YOUR_PROMOTION_APP_KEY", "com.samvat.marathicalander", this);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The default dialog frame is removed so that only the layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.exit_pramotion_dialog_layout);
    }

    @Override
    public void onSuccess(List<PromotionResponseData> response) {
        // This runs on the repository's disk executor thread, so no views are touched here. The
        // list arrives sorted by exit position.
        final int size = response.size();
        Log.d("TAG", "data :" + response.toString());
        boolean openDialog = false;
        AppPromotionData data = null;
        // Each visited entry's bundle id is normalised in place. If no entry qualifies, data is
        // left as the last entry and openDialog stays false; for an empty list, data stays null.
        for (int i = 0; i < size; i++) {
            data = response.get(i).getAppToPromoteObject();
            String oldBiId = data.getBundleId();
            data.setBundleId(Utility.formattingPromotionAppBundleId(oldBiId));
            if (data.isStatus() && response.get(i).isExit() && !Utility.appInstalledOrNot(data.getBundleId(), activity)) {
                openDialog = true;
                break;
            }
        }
        // Example: an empty list leaves data null, so url is empty and the else branch closes the
        // dialog and reports failure. With a usable URL, the stored link becomes the formatted URL
        // with the bundle id appended directly.
        String url = data != null ? Utility.formattingPromotionAppUrl(data.getAppURL()) : "";
        if (url.length() > 0) {
            data.setAppURL(url + data.getBundleId());
        } else {
            AppExecutors.getInstance().mainThread().execute(() -> handlePromotionResult(false, null));
            return;
        }
        final boolean finalOpenDialog = openDialog;
        final AppPromotionData promotionData = data;
        AppExecutors.getInstance().mainThread().execute(() -> {
            handlePromotionResult(finalOpenDialog, promotionData);
        });
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // This runs on whichever thread the repository reports from, without posting to the main
        // thread as onSuccess does.
        close();
        callBack.OnExitPramotionFail();
    }

    public void onDetachedFromWindow() {
        if (isShowing()) {
            dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread. A false flag covers both "no eligible entry" and "URL present but
     * nothing qualified"; either way the dialog closes and the callback, if set, lets the caller
     * proceed.
     */
    private void handlePromotionResult(boolean openDialog, AppPromotionData promotionData) {
        if (openDialog) {
            showPramotionDialog(promotionData);
        } else {
            close();
            if (callBack != null) {
                callBack.OnExitPramotionFail();
            }
        }
    }


    private void onCancelClicked(View view) {
        dismiss();
    }

    private void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void showPramotionDialog(final AppPromotionData data) {
        // Swaps the loading section for the content section. This relies on the layout set in
        // onCreate, which show() in the constructor triggers.
        findViewById(R.id.ly_progress).setVisibility(View.GONE);
        findViewById(R.id.ly_content).setVisibility(View.VISIBLE);
        final ImageView iconView = (ImageView) findViewById(R.id.iv_image);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap and dismisses first, then opens the link through getProperUrl only
                // when the stored URL is non-empty.
                analytics.logClickEvent(R.id.iv_image, "pramotion_image");
                ExitPramotionDialog.this.dismiss();
                if (data.getAppURL().length() > 0) {
                    Utility.gotoLink(Utility.getProperUrl(data.getAppURL()), activity);
                }
            }
        });
        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        final TextView descView = (TextView) findViewById(R.id.tv_des);

        // Install opens the link before dismissing and logs no analytics event.
        findViewById(R.id.bt_install).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (data.getAppURL().length() > 0) {
                    Utility.gotoLink(Utility.getProperUrl(data.getAppURL()), activity);
                }
                ExitPramotionDialog.this.dismiss();
            }
        });

        // Exit dismisses the dialog and finishes the host activity, without calling failBack.
        findViewById(R.id.bt_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExitPramotionDialog.this.dismiss();
                activity.finish();
            }
        });

        // Cancel only dismisses, so the user stays in the activity.
        findViewById(R.id.ivCancel).setOnClickListener(this::onCancelClicked);

        // A null title or description leaves the layout's own text in place.
        if (data.getTitle() != null) {
            titleView.setText(data.getTitle());
        }
        if (data.getDescription() != null) {
            descView.setText(data.getDescription());
        }
        // Glide uses the application context here, so the load is tied to the app rather than the
        // host activity.
        if (data.getIconURL().length() > 0) {
            Glide.with(CalendarApplication.getAppContext())
                    .load(data.getIconURL())
                    .into(iconView);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate on each show and sets the window to full width, with its height
        // following the content.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
