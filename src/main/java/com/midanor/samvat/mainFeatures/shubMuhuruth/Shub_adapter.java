/*
 * Lays out a month's ShubMuhuruthBean rows in a RecyclerView and inserts a native ad cell after
 * every eight rows. Positions are mapped by arithmetic alone. getItemCount adds one slot for each
 * full eight rows, getItemViewType marks every ninth position as an ad, and onBindViewHolder
 * subtracts the ads that come before a position to find its data index. Row cells are bound
 * through data binding after their dates are reformatted in the saved locale. Ad cells choose
 * Google or Facebook from the stored ad priority and load their own ad when they are created.
 */
package com.midanor.samvat.mainFeatures.shubMuhuruth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.binding.ShubhItemBinding;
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

public class Shub_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShubMuhuruthBean> DataListMap;
    /**
     * The activity used to build the ad loaders in AdHolder and FbAdHolder.
     */
    private Activity activity;

    public Shub_adapter(List<ShubMuhuruthBean> DataListMap, Activity activity) {
        this.DataListMap = DataListMap;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Adds one ad slot for each full eight rows. For example, 16 rows give 16 + 2 = 18 items,
        // and 7 rows give 7.
        return DataListMap == null ? 0 : DataListMap.size() + DataListMap.size() / 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (ad) falls on positions 8, 17, 26 and so on, where position + 1 is a multiple of
        // 9. Every other position is a row.
        return position == 0 ? 0 : (position + 1) % 9 == 0 ? 1 : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders are skipped here, because their content comes from the load started in their
        // constructors.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // Subtracts the number of ad slots before this position. For example, position 9 gives
            // 9 - 10/9 = 8, and position 16 gives 15, the last row when there are 16 rows.
            ShubMuhuruthBean muhuruthBean = DataListMap.get(position - (position + 1) / 9);
            Date date = Utility.getDate(muhuruthBean.getDate(), "dd MMMM yyyy EEEE");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);


            // Rewrites the bean's display fields on every bind, using the locale stored by
            // LocaleHelper, before the bean is handed to the binding.
            muhuruthBean.setRawdate(Utility.getDate(cal, "dd MMMM yyyy", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));

            muhuruthBean.setDay(Utility.getDate(cal, "dd", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            muhuruthBean.setWeek(Utility.getDate(cal, "EEEE", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));

            mHolder.shubItemLayoutBinding.setBean(muhuruthBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ShubhItemBinding shubItemLayoutBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.shubh_item, parent, false);
            return new ViewHolder(shubItemLayoutBinding);
        } else {
            // Priority 1 or 3 gives a Google native cell, and any other value gives a Facebook
            // cell. For priorities 1 to 4, this matches the activity's choice of Fb for 2 or 4.
            if (PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 1 || PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);

                return new AdHolder(view, activity);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add_fb, parent, false);

                return new FbAdHolder(view, activity);
            }
        }

    }

    public void updateList(List<ShubMuhuruthBean> types) {
        this.DataListMap = types;
        // Keeps the given list by reference and redraws every cell. The ad positions are
        // recomputed from the new size.
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ShubhItemBinding shubItemLayoutBinding;

        ViewHolder(ShubhItemBinding itemView) {

            super(itemView.getRoot());
            this.shubItemLayoutBinding = itemView;
        }
    }

    /**
     * Each holder that is created starts one Google native ad request. The cell's contents are
     * filled only when an ad arrives.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        LinearLayout parent;
        TextView tv_title, tv_desc;
        LinearLayout bt_action;
        ImageView iv_icon;

        AdHolder(View view, Activity adactivity) {
            super(view);
            adView = view.findViewById(R.id.view_add);
            parent = view.findViewById(R.id.cv_parent);
            tv_title = view.findViewById(R.id.ad_advertiser);
            tv_desc = view.findViewById(R.id.ad_body);
            bt_action = view.findViewById(R.id.ad_call_to_action);
            iv_icon = view.findViewById(R.id.ad_app_icon);
            // The loader uses the native_id string resource. A loaded ad goes to bindNativeAd, and
            // a failed load goes to the listener below.
            AdLoader adLoader = new AdLoader.Builder(adactivity, adactivity.getString(R.string.native_id))
                    .forNativeAd(nativeAd -> bindNativeAd(adactivity, nativeAd))

                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // On failure the ad view is hidden, but its slot still stays in the
                            // list.
                            adView.setVisibility(View.GONE);
                        }
                    })

                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }

        private void bindNativeAd(Activity activity, NativeAd nativeAd) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            // The container is made visible only once an ad is bound.
            parent.setVisibility(View.VISIBLE);

            adView.setCallToActionView(bt_action);
            // The advertiser line is shown only when the ad supplies one. Body and icon are set
            // only when present, so otherwise they keep whatever the layout holds.
            if (nativeAd.getAdvertiser() != null) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(nativeAd.getAdvertiser());
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (nativeAd.getBody() != null) {
                tv_desc.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() != null) {
                iv_icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            }

            // Called after the asset views are filled and the call-to-action view is set, so that
            // the ad is attached to the populated view.
            adView.setNativeAd(nativeAd);

        }
    }

    public static class FbAdHolder extends RecyclerView.ViewHolder {
        FbAdHolder(View view, Activity fbactivity) {
            super(view);
            // Each holder creates and loads its own banner ad. Its views are filled only in
            // onAdLoaded.
            NativeBannerAd nativeBannerAd = new NativeBannerAd(fbactivity, fbactivity.getResources().getString(R.string.fbk_native_id_new));


            // Nativelistener for Fb Native Ad
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        // Callbacks for any ad other than this holder's own banner are ignored.
                        return;
                    }
                    // Add the AdChoices view
                    NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_banner_ad_container);
                    RelativeLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(fbactivity, nativeBannerAd, nativeAdLayout);
                    // The container is cleared before the AdOptionsView is inserted at index 0, so
                    // a repeated load does not stack a second copy.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Set the Text.
                    TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIcon = view.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);


                    // Set the Text Button.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Create a list of clickable views

                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are registered as clickable.
                    // The MediaView passed alongside them shows the ad icon.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);


                    // Register the Title and CTA button to listen for clicks.

                    nativeBannerAd.registerViewForInteraction(
                            view, nativeAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {

                    // Native ad clicked

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    // Native ad impression

                }
            };


            // Load the Native ad.
            nativeBannerAd.loadAd(
                    nativeBannerAd
                            .buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }

    }
}
