/*
 * Feeds the festival RecyclerView and places a native ad after every eight festival rows.
 * Positions are mapped by arithmetic: every ninth slot (index 8, 17, …) is an ad, and a row's
 * index into the list is its position minus the ad slots before it. Ad holders choose the network
 * from the stored ad priority and request their ad once, in their constructor, not on bind.
 * Festival rows are bound by parsing the item's stored date and reformatting it in the persisted
 * app locale.
 */
package com.midanor.samvat.mainFeatures.fasting;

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
import com.midanor.samvat.samvat.binding.FestivalItemBinding;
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

public class FestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int NATIVE_ADS = 1;
    /**
     * Null until updateList is first called. getItemCount treats null as an empty list.
     */
    private List<FestivalItem> festivals;

    private Activity activity;

    public FestivalAdapter(List<FestivalItem> questions, Activity activity) {
        this.festivals = questions;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Adds one extra slot for each full group of eight festivals. 16 items give 16 + 2 = 18
        // slots, with ads at positions 8 and 17. 7 items give 7 slots and no ad.
        return festivals == null ? 0 : festivals.size() + festivals.size() / 8;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return ITEM;
        } else return (position + 1) % 9 == 0 ? NATIVE_ADS : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders load their own content, so they need no binding here.
        if (holder instanceof FestivalViewHolder) {

            FestivalViewHolder itemHolder = ((FestivalViewHolder) holder);
            // Subtracts the ad slots before this position. Position 9 gives 9 - 10/9 = 8, the
            // first festival after the first ad.
            FestivalItem item = festivals.get(position - (position + 1) / 9);
            // Parses the stored date string with this pattern, then formats the same Calendar
            // three ways in the locale saved by LocaleHelper. The results are written back onto
            // the list's own item before it goes to the binding.
            Date date = Utility.getDate(item.getDate(), "dd MMMM yyyy EEEE");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            item.setFullDate(Utility.getDate(cal, "dd MMMM yyyy", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            item.setDay(Utility.getDate(cal, "dd", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            item.setWeekday(Utility.getDate(cal, "EEEE", LocaleHelper.getPersistedData(CalendarApplication.getAppContext())));
            itemHolder.binding.setItem(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == ITEM) {
            FestivalItemBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.festival_item, parent, false);
            vh = new FestivalViewHolder(itemBinding);
        } else {
            View v;
            // Priority 1 or 3 uses the Google native layout, and every other value uses the
            // Facebook banner layout. Holders are recycled, so this choice is made when a holder
            // is created, not for each position.
            if (PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 1 || PreferenceUtills.getInstance(parent.getContext()).getAdPriority() == 3) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
                vh = new NativeAdViewHolder(v, activity);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add_fb, parent, false);
                vh = new NativeBannerViewHolder(v, activity);
            }

        }
        return vh;
    }

    /**
     * Stores the given list reference as is and redraws every row, which also recomputes the count
     * and the ad positions for the new size.
     */
    public void updateList(List<FestivalItem> festivalList) {
        this.festivals = festivalList;
        notifyDataSetChanged();
    }

    static class FestivalViewHolder extends RecyclerView.ViewHolder {
        FestivalItemBinding binding;

        FestivalViewHolder(FestivalItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Requests one Facebook native banner as soon as it is constructed and fills the inflated view
     * when the ad arrives. Nothing is requested again when the holder is rebound to another
     * position.
     */
    public static class NativeBannerViewHolder extends RecyclerView.ViewHolder {

        NativeBannerViewHolder(View v, Activity activity) {
            super(v);
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fbk_native_id_new));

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
                    // Only show the ad this holder requested
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Find the Native Banner Ad container
                    NativeAdLayout adContainer = (NativeAdLayout) v.findViewById(R.id.native_banner_ad_container);


                    // Add the AdOptionsView
                    RelativeLayout adChoicesContainer = (RelativeLayout) v.findViewById(R.id.ad_choices_container);
                    // The container is cleared first, so it holds only the newest options view.
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = (TextView) v.findViewById(R.id.native_ad_title);

                    TextView nativeAdSocialContext = (TextView) v.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = (TextView) v.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIconView = (MediaView) v.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = (Button) v.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Registers the whole root view with the ad, uses the MediaView for the icon,
                    // and makes only the title and the call-to-action button clickable.
                    nativeBannerAd.registerViewForInteraction(v, nativeAdIconView, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };


            // Request an ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        }
    }

    /**
     * Requests one Google native ad at construction through AdLoader. A loaded ad goes to
     * bindNativeAd, and a failed load hides the ad view.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        NativeAdView mNativeAdView;
        LinearLayout callToAction;
        LinearLayout cv;
        TextView advertiser, body;
        ImageView icon;

        NativeAdViewHolder(View v, Activity activity) {
            super(v);
            // These lookups must run before the load starts, because bindNativeAd reads these
            // fields when the ad arrives.
            mNativeAdView = v.findViewById(R.id.view_add);
            cv=v.findViewById(R.id.cv_parent);
            advertiser = v.findViewById(R.id.ad_advertiser);
            body = v.findViewById(R.id.ad_body);
            callToAction = v.findViewById(R.id.ad_call_to_action);
            icon = v.findViewById(R.id.ad_app_icon);

            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_id))
                    .forNativeAd(this::bindNativeAd)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mNativeAdView.setVisibility(View.GONE);
                        }
                    }).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }

        /**
         * Skips any field the ad leaves null. A missing advertiser is hidden, while the body and
         * icon keep whatever they already show.
         */
        private void bindNativeAd(NativeAd nativeAd) {
            cv.setVisibility(View.VISIBLE);
            mNativeAdView.setCallToActionView(callToAction);
            if (nativeAd.getAdvertiser() != null) {
                advertiser.setVisibility(View.VISIBLE);
                advertiser.setText(nativeAd.getAdvertiser());
            } else {
                advertiser.setVisibility(View.GONE);
            }
            if (nativeAd.getBody() != null)
                body.setText(nativeAd.getBody());
            if (nativeAd.getIcon() != null)
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            // Runs last, after the asset views are filled, and attaches the ad to the
            // NativeAdView.
            mNativeAdView.setNativeAd(nativeAd);
        }

    }

}
