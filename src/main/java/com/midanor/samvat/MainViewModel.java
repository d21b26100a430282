/*
 * Serves the main screen: it forwards calendar, emoji and grid calls to CalendarRepository, and
 * exposes discount, promotion and banner results as LiveData filled from network callbacks.
 * Callback results use postValue, so they may arrive on any thread while observers see them on the
 * main thread.
 */
package com.midanor.samvat;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.banner.BannerRepository;
import com.midanor.samvat.banner.Result;
import com.midanor.samvat.discount.DiscountCallback;
import com.midanor.samvat.discount.DiscountRepository;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.promotionData.AppPromotionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainViewModel extends ViewModel implements CalendarRepository.PromotionListener {
    public MutableLiveData<DiscountResponse> discountLiveData = new MutableLiveData<>();
    private MutableLiveData<AppPromotionData> promotionLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BannerData>> bannerLiveData = new MutableLiveData<>();

    @Override
    public void onPromotionLoaded(AppPromotionData data) {
        promotionLiveData.postValue(data);
    }


    public void loadCalendarEvents(Context c, int year, int month,
                                   int color, int day) {
        // Passes the date and color on to updateEmojiDate; nothing is loaded or returned.
        CalendarRepository.getInstance()
                .updateEmojiDate(c, year, month, color, day);
    }

    /**
     * Stores the emoji through the repository, and no LiveData is updated here.
     */
    public void addEmoji(Context c, EmojiBean bean) {
        CalendarRepository.getInstance().insertEmoji(c, bean);
    }

    public void fetchBanners(Context c, String namespace, String language) {
        AppLogger.debug("TAG", "req for banner api");
        // On failure the error is only logged, so bannerLiveData keeps its previous value and
        // observers hear nothing.
        BannerRepository.getInstance().fetchBannerData(c, namespace, "YOUR_BANNER_API_TOKEN", language, new Result() {
            @Override
            public void onFailure(String error) {
                AppLogger.debug("TAG", error);
            }

            @Override
            public void onSuccess(List<BannerData> bannerData) {
                AppLogger.debug("TAG", "res from banner api");
                bannerLiveData.postValue(bannerData);
            }
        });
    }

    public List<EmojiBean> getEmojis(Context context, int month, int year) {
        return CalendarRepository.getInstance().getEmojis(context, month, year);
    }


    MutableLiveData<AppPromotionData> observePromotions() {
        // Every call starts a new promotion request with this view model as the listener and
        // returns the same LiveData, so repeated calls deliver repeated results to existing
        // observers.
        CalendarRepository.getInstance().requestPromotion(this);
        return promotionLiveData;
    }

    public void fetchDiscount(Context c) {
        DiscountRepository.getInstance().fetchCurrentDiscount(new DiscountCallback() {
            @Override
            public void onSuccess(DiscountResponse discountResponse) {
                discountLiveData.postValue(discountResponse);
            }

            @Override
            public void onFailure(String error) {
                AppLogger.error("discountApi", error);
            }
        });
    }

    public ArrayList<CalendarDay> getCalendarGrid(Calendar calendar) {
        // Same lookup as CalendarGridLoader.loadCalendarGrid.
        return CalendarRepository.getInstance().getCalendarDays(calendar);
    }
}
