/*
 * Data-binding adapters that fill TextViews, ImageViews and a ProgressBar from bound values. Each
 * static method, registered under its attribute name, forwards to the matching method on the
 * single Companion instance, where the work is done. Most of them skip the update on a null value,
 * leaving whatever the view already shows. loadImage skips null or empty URLs, and setProgress
 * always applies its value.
 */
package com.midanor.samvat.kundali.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.samvat.marathicalander.R;

public final class BindingAdapters {
    public static final Companion Companion = new Companion();

    @BindingAdapter("doubleText")
    public static final void setDoubleText(TextView view, Double value) {
        Companion.setDoubleText(view, value);
    }

    @BindingAdapter("yesNo")
    public static final void setYesNoText(TextView view, Boolean value) {
        Companion.setYesNoText(view, value);
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter("integerText")
    public static final void setIntegerText(TextView view, Integer value) {
        Companion.setIntegerText(view, value);
    }

    @BindingAdapter("dateOnly")
    public static final void setDate(TextView view, Profile profile) {
        Companion.setDate(view, profile);
    }

    @BindingAdapter("timeOnly")
    public static final void setTime(TextView view, Profile profile) {
        Companion.setTime(view, profile);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @BindingAdapter("tickIcon")
    public static final void setTickIcon(ImageView view, Boolean value) {
        Companion.setTickIcon(view, value);
    }

    @BindingAdapter("showImage")
    public static final void loadImage(ImageView view, String url) {
        Companion.loadImage(view, url);
    }

    @BindingAdapter("unbalancedProgress")
    public static final void setProgress(ProgressBar view, double value) {
        Companion.setProgress(view, value);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Uses Double.toString, so 5.0 shows as "5.0" and 12345678.0 shows in exponent form as
         * "1.2345678E7".
         */
        public final void setDoubleText(TextView view, Double value) {
            if (value != null) {
                view.setText(value.toString());
            }
        }

        public final void setYesNoText(TextView view, Boolean value) {
            if (value != null) {
                // Labels come from the view's own context resources, so they follow that context's
                // locale.
                view.setText(value
                    ? view.getContext().getResources().getString(R.string.lbl_yes)
                    : view.getContext().getResources().getString(R.string.lbl_no));
            }
        }

        @SuppressLint("SetTextI18n")
        public final void setIntegerText(TextView view, Integer value) {
            if (value != null) {
                view.setText(value.toString());
            }
        }

        public final void setDate(TextView view, Profile profile) {
            if (profile != null) {
                // Joins the parts with slashes as day/month/year; this code adds no zero padding.
                view.setText(profile.getDay() + "/" + profile.getMonth() + "/" + profile.getYear());
            }
        }

        public final void setTime(TextView view, Profile profile) {
            if (profile != null) {
                // Hour and minute are joined with a colon exactly as the getters return them, with
                // no padding added here.
                view.setText(profile.getHour() + ":" + profile.getMin());
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public final void setTickIcon(ImageView view, Boolean value) {
            if (value != null) {
                // true shows the tick drawable and false the cancel icon.
                view.setImageDrawable(value
                    ? view.getContext().getResources().getDrawable(R.drawable.ic_tick_mark)
                    : view.getContext().getResources().getDrawable(R.drawable.ic_baseline_cancel_24));
            }
        }

        public final void loadImage(ImageView view, String url) {
            // TextUtils.isEmpty treats both null and "" as empty, so neither starts a Glide load
            // and the view keeps its current image.
            if (!TextUtils.isEmpty(url))
                Glide.with(view.getContext()).load(url).into(view);
        }

        public final void setProgress(ProgressBar view, double value) {
            // The int cast truncates toward zero, so 42.9 sets 42 and -0.5 sets 0.
            view.setProgress((int) value);
        }
    }

}
