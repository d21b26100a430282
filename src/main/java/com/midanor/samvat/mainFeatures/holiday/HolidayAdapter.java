/*
 * Turns a list of holiday beans into RecyclerView rows and puts an ad row after each run of eight
 * holidays. getItemCount, getItemViewType and the index mapping in onBindViewHolder all follow one
 * layout rule: the row count is the holiday count plus one per full eight, and positions 8, 17, 26
 * and so on hold ads. Holiday rows shift the bean's raw date by the local offset, format it in the
 * persisted app language and hand the bean to data binding. Ad rows choose a Google or a Facebook
 * native ad by the stored ad priority. They load that ad when the holder is created and destroy it
 * with the activity's lifecycle.
 */
package com.midanor.samvat.mainFeatures.holiday;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.binding.HolidayItemBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Lists holidays with ad rows mixed in: view type 0 is a holiday row and view type 1 is an ad row.
 * Each ad row is an extra row after every eight holidays, so every bean gets a row.
 */
public class HolidayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; a null list yields zero rows instead of throwing.
     */
    private List<HolidaysDaysBean> holidays;
    /**
     * Used as the context for ad loading and as the lifecycle owner that destroys loaded ads, so
     * it must also be a LifecycleOwner.
     */
    private Activity activity;

    public HolidayAdapter(List<HolidaysDaysBean> holiyadayList, Activity activity) {
        this.holidays = holiyadayList;
        this.activity = activity;
    }

    /**
     * Swaps in the new list and redraws every row, so the index mapping and date formatting run
     * again for the new data.
     */
    public void updateHolidays(List<HolidaysDaysBean> holiyadayList,boolean changeLAng) {
        this.holidays = holiyadayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (holidays == null) {
            return 0;
        } else {
            // One ad row per full eight holidays: 8 holidays give 9 rows, 17 give 19, and 7 give 7
            // with no ad. This count must agree with getItemViewType, or a bind would read past
            // the end of the list.
            return holidays.size() + holidays.size() / 8;
        }
    }

    // Every ninth position after the first is an ad slot (view type 1).
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a holiday row.
        if (position == 0) {
            return 0;
        } else if ((position + 1) % 9 == 0) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolidayViewHolder) {
            // (position + 1) / 9 counts the ad rows at or before this position: position 7 maps to
            // index 7, position 9 to 9 - 1 = 8, and position 18 to 18 - 2 = 16.
            HolidayViewHolder holidayHolder = ((HolidayViewHolder) holder);
            // The ad rows before this position are skipped.
            HolidaysDaysBean holiyadayBean = holidays.get(position - (position + 1) / 9);
            TimeZone timeZone = TimeZone.getDefault();
            // Utility.getDate parses the bean's raw date string; the resulting Date is shifted in
            // place and then loaded into a Calendar for formatting.
            Date date = Utility.getDate(holiyadayBean.getRawdate());
            // Shift the raw date by the local time zone offset before formatting.
            double gmtOffset = timeZone.getOffset(date.getTime());
            // getOffset takes the instant, so daylight saving is included; a zone at UTC+5:30 adds
            // 19,800,000 ms. The int cast is exact because real zone offsets stay well within int
            // range.
            date.setTime(date.getTime() + (int) gmtOffset);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The bean itself is overwritten on every bind, so its strings follow the current
            // persisted language. "dd MMMM yyyy" gives day, full month name and year, "dd" gives
            // the two-digit day, and "EEEE" gives the full weekday name.
            holiyadayBean.setDate(Utility.getDate(calendar, "dd MMMM yyyy", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            holiyadayBean.setDay(Utility.getDate(calendar, "dd", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            holiyadayBean.setWeek(Utility.getDate(calendar, "EEEE", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            Log.e("in adap holiday 2", holiyadayBean.getDate());

            // Binding comes last so the layout reads the fields that were just set.
            holidayHolder.binding.setHoliday(holiyadayBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the data-bound holiday layout; any other type is an ad row.
        if (viewType == 0) {
            HolidayItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.holiday_item, parent, false);
            return new HolidayViewHolder(binding);
        } else {

            // Ad priority 1 or 3 selects the Google native layout, and every other value selects
            // the Facebook native banner layout. The ad request starts in the holder's
            // constructor, so one ad is loaded per created holder, not per bind.
            if (PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 1
                    || PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 3) {
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
                return new AdMobViewHolder(menuItemLayoutView, activity);
            } else {
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add_fb, parent, false);
                return new NativeBannerViewHolder(menuItemLayoutView, activity);
            }
        }
    }

    // The ad is destroyed with the activity that shows it, or at once if that is already gone.
    private static void destroyOnActivityDestroyed(Activity activity, Runnable destroy) {
        // The cast below requires the activity to be a LifecycleOwner, or it throws
        // ClassCastException. The observer stays registered and runs destroy when ON_DESTROY
        // arrives.
        if (activity.isDestroyed()) {
            destroy.run();
        } else {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy.run();
            });
        }
    }

    /**
     * Wraps the data-bound holiday row and keeps the binding so onBindViewHolder can set the bean.
     */
    static class HolidayViewHolder extends RecyclerView.ViewHolder {
        HolidayItemBinding binding;

        HolidayViewHolder(HolidayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Google native ad row: it finds its asset views and then at once requests one ad from the
     * native_id unit.
     */
    public static class AdMobViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cardLayout, callToAction;
        TextView advertiserView;
        TextView bodyView;
        NativeAdView adView;
        ImageView iconView;

        AdMobViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);
            adView = itemView.findViewById(R.id.view_add);
            cardLayout = itemView.findViewById(R.id.cv_parent);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
            iconView = itemView.findViewById(R.id.ad_app_icon);

            // On load, destruction is registered before populating, so the ad is freed with the
            // activity. On failure the ad view is hidden, but the row still takes its place in the
            // list.
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_id))
                    .forNativeAd(nativeAd -> {
                        // Show the ad.
                        destroyOnActivityDestroyed(activity, nativeAd::destroy);
                        populateAd(activity, nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            adView.setVisibility(View.GONE);
                        }
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        }

        /**
         * Hides the advertiser view when there is no advertiser, and leaves body and icon
         * untouched when those assets are absent. setNativeAd runs last, so the ad view is bound
         * after its call-to-action view is assigned.
         */
        private void populateAd(Activity activity, NativeAd nativeAd) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

            cardLayout.setVisibility(View.VISIBLE);
            adView.setCallToActionView(callToAction);

            if (nativeAd.getAdvertiser() != null) {
                advertiserView.setVisibility(View.VISIBLE);
                advertiserView.setText(nativeAd.getAdvertiser());
            } else {
                advertiserView.setVisibility(View.GONE);
            }

            if (nativeAd.getBody() != null) {
                bodyView.setText(nativeAd.getBody());
            }

            if (nativeAd.getIcon() != null) {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            }

            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Facebook native banner row: it builds and loads its ad in the constructor and fills the row
     * only when that same ad reports loaded; the row is left unchanged on error.
     */
    public static class NativeBannerViewHolder extends RecyclerView.ViewHolder {

        NativeBannerViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);

            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fbk_native_id_new));
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                // The identity check ignores callbacks that belong to any other ad object.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }

                    // Create native UI using the ad data.
                    NativeAdLayout adContainer = itemView.findViewById(R.id.native_banner_ad_container);
                    RelativeLayout adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adContainer);
                    // The container is cleared first so a second options view is never stacked on
                    // an existing one.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    TextView nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIconView = itemView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
                    // Set the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when there is no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the button take clicks; the icon view is passed as the
                    // media view for the icon asset.
                    nativeBannerAd.registerViewForInteraction(
                            itemView, nativeAdIconView, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // load the ad
            destroyOnActivityDestroyed(activity, nativeBannerAd::destroy);
            // Loading starts only after destroyOnActivityDestroyed has registered the cleanup, so
            // the ad is freed with the activity whether or not it loads.
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }
    }
}
