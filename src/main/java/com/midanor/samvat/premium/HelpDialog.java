/*
 * Help dialog with contact options. The constructor shows it at once. onCreate inflates
 * help_dialog and wires the phone, message and close views, and onStart sizes the window. The
 * phone row asks for CALL_PHONE before dialling, the message row opens a WhatsApp send link, and
 * the Lottie image starts playing after the listeners are set.
 */
package com.midanor.samvat.premium;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.samvat.marathicalander.R;

import java.util.Objects;

public class HelpDialog extends Dialog {
    /**
     * Host activity used for permission checks and requests, starting intents and showing toasts.
     */
    private final Activity activity;

    /**
     * Guards dismiss so the close button and window detachment can both call it without dismissing
     * a dialog that is not showing.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void setupClickListeners() {
        LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.ly_phone);
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the permission is not granted, the click only requests it and returns, so
                // the user must tap again after granting to place the call.
                if (ContextCompat.checkSelfPermission(HelpDialog.this.activity, "android.permission.CALL_PHONE") != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(HelpDialog.this.activity, new String[]{"android.permission.CALL_PHONE"}, 0);
                    return;
                }
                try {
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:5550100123"));
                    HelpDialog.this.activity.startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout messageLayout = (LinearLayout) findViewById(R.id.ly_message);
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number and text are formatted into the query string; if no installed
                // app can handle the link, the catch below shows a toast instead of failing.
                String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "5550100123", "");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    HelpDialog.this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HelpDialog.this.activity, "Install Whatsapp", Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView cancelHelp = (ImageView) findViewById(R.id.cancel_help);
        cancelHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissIfShowing();
            }
        });


        LottieAnimationView lottieAnimationView = (LottieAnimationView)findViewById(R.id.lot_image);
        lottieAnimationView.addAnimatorUpdateListener(valueAnimator -> {
        });
        lottieAnimationView.playAnimation();
        lottieAnimationView.resumeAnimation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features have to be requested before setContentView, or the framework throws.
        requestWindowFeature(1);
        setContentView(R.layout.help_dialog);
        setupClickListeners();
    }


    @Override
    public void onDetachedFromWindow() {
        dismissIfShowing();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        Objects.requireNonNull(window);
        // Sizing is applied in onStart, once the shown dialog has its window; requireNonNull
        // throws instead of calling setLayout on a missing window.
        window.setLayout(-1, -2);
    }

    public HelpDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(true);
        // Because the constructor calls show, creating a HelpDialog is enough to display it, which
        // is how PremiumSaleActivity.showHelpDialog uses it; the first show runs onCreate.
        show();
    }

}
