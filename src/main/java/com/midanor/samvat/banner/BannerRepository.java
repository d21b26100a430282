/*
 * Fetches banners from the banner service through a process-wide singleton and hands them to a
 * Result callback. fetchBannerData moves onto the network executor, checks connectivity, and POSTs
 * a request for active banners in the given language. The reply is handled on the disk executor,
 * which passes on either the returned list or a failure message. Separate helpers sort banners by
 * position and keep those whose dates cover the day captured when the singleton was built.
 */
package com.midanor.samvat.banner;

import android.content.Context;
import android.util.Log;

import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.AppExecutors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerRepository {
    private static final String TAG = "repository";
    private static final Object LOCK = new Object();
    /**
     * volatile ensures that a thread seeing a non-null reference also sees the date fields set
     * before it was published.
     */
    private static volatile BannerRepository sInstance;
    /**
     * Today's date, captured once in getInstance with the month counted from 1 to 12, and not
     * refreshed afterwards.
     */
    int day, month, year;
    /**
     * The quoted 'Z' is matched as a literal, so timestamps are read in the device's default time
     * zone. The formatter and the three Calendars are reused for every banner isBannerShowToday
     * checks.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    private Calendar calendarToday = Calendar.getInstance();
    private Calendar calendarStartDate = Calendar.getInstance();
    private Calendar calendarEndDate = Calendar.getInstance();

    /**
     * When the device is offline nothing is sent, and result receives no callback at all.
     */
    private void fetchBannerIfOnline(Context context, String language, String token, String appName, Result result) {
        if (Utility.isOnline(context)) {
            fetchRemoteBannerData(context, language, token, appName, result, true);
        }
    }

    private void fetchLocalBannerData(Context context, String language, String token, String appName, Result result, boolean databaseRequested) {
        // The remote fetch runs on the disk executor rather than on the caller's thread.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "banner data fetched from local ");

                fetchRemoteBannerData(context, language, token, appName, result, false);
            }
        });

    }

    private void fetchRemoteBannerData(Context context, String language, String token, String appName, Result result, boolean isDataBaseRequested) {

        Log.d(TAG, "banner data fetched from remote");

        BannerApiRequest bannerApiRequest = new BannerApiRequest();
        bannerApiRequest.setLanguage(language);
        // The query is fixed: ascending sort, status "1" and isToday "true", all sent as strings.
        bannerApiRequest.setSort("ASC");
        bannerApiRequest.setStatus("1");
        bannerApiRequest.setIsToday("true");

        // The shared Retrofit instance carries the token and app name from the first call ever
        // made, which may differ from these arguments.
        BannerApi bannerApi = ApiClient.getRetrofitInstance(token, appName).create(BannerApi.class);
        Call<BannerResponse> bannerDataCall = bannerApi.fetchBannerDataByLanguage(bannerApiRequest);
        bannerDataCall.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {

                // Server replies are handled on the disk executor, so result is called there. The
                // network-failure path below calls result on Retrofit's callback executor instead.
                AppExecutors.getInstance().diskIO().execute(() -> {

                    String message;
                    if (response.isSuccessful()) {

                        Log.d("banner", "res :" + response.body());
                        Log.d("banner", "res :" + response.code());
                        Log.d("banner", "res :" + response.message());

                        BannerResponse bannerResponse = response.body();
                        Log.d("response", String.valueOf(bannerResponse != null ? bannerResponse.getData() : null));
                        // Success needs a body, a true status flag and non-null data. The data is
                        // passed on as received, without sorting or the date filter. Any other
                        // successful HTTP reply becomes the "not available" failure.
                        if (bannerResponse != null && bannerResponse.isStatus() && bannerResponse.getData() != null) {

                            result.onSuccess(bannerResponse.getData());

                            return;
                        }
                        message = "banner data not available..";
                    } else {
                        // Any HTTP status outside the 2xx range ends up here.
                        message = "Something Went Wrong!";
                    }
                    result.onFailure(message);

                });
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                t.printStackTrace();
                result.onFailure("exception --> banner data not available..");
            }
        });
    }


    /**
     * Double-checked locking: the inner re-check stops two threads that both saw null from each
     * building an instance. The date fields are set before sInstance is assigned, so no reader
     * sees a zero date.
     */
    public static BannerRepository getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance != null) return sInstance;
                BannerRepository instance = new BannerRepository();
                instance.day = instance.calendarToday.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, so 1 is added; January becomes 1, matching sMm and
                // eMm.
                instance.month = instance.calendarToday.get(Calendar.MONTH) + 1;
                instance.year = instance.calendarToday.get(Calendar.YEAR);
                sInstance = instance;
            }
        }
        return sInstance;
    }


    /**
     * Returns the raw difference in milliseconds. The log shows only the hours modulo 24, so a
     * 26-hour gap logs as 2 hours.
     */
    private long getTimeDifference(long banner_syncTime, long currentTime) {
        long diff = currentTime - banner_syncTime;
        Log.d("repository", diff / (60 * 60 * 1000) % 24 + " hours, ");
        return diff;
    }

    /**
     * The day comes from the parsed startDate and endDate, while month and year come from the
     * separate string fields. A null or empty field becomes 0 and so never matches. Any parse
     * failure, including a null date string, returns false.
     */
    private boolean isBannerShowToday(BannerData bannerData) {

        try {

            Date start_date = sdf.parse(bannerData.startDate);
            Date end_date = sdf.parse(bannerData.endDate);
            Log.d("banner", "title " + bannerData.title);

            Log.d("banner", "statrt " + start_date.toString());

            calendarStartDate.setTime(start_date);
            calendarEndDate.setTime(end_date);

            int day_in_start_date = calendarStartDate.get(Calendar.DAY_OF_MONTH);
            int day_in_end_date = calendarEndDate.get(Calendar.DAY_OF_MONTH);

            int month_in_start_date = 0;
            if (bannerData.sMm != null && !"".equals(bannerData.sMm))
                month_in_start_date = Integer.parseInt(bannerData.sMm);
            int year_in_start_date = 0;
            if (bannerData.sYyyy != null && !"".equals(bannerData.sYyyy))
                year_in_start_date = Integer.parseInt(bannerData.sYyyy);

            int month_in_end_date = 0;
            if (bannerData.eMm != null && !"".equals(bannerData.eMm))
                month_in_end_date = Integer.parseInt(bannerData.eMm);
            int year_in_end_date = 0;
            if (bannerData.eYyyy != null && !"".equals(bannerData.eYyyy))
                year_in_end_date = Integer.parseInt(bannerData.eYyyy);

            Log.d("banner", "today " + day + " " + month + " " + year);
            Log.d("banner", "start " + day_in_start_date + " " + month_in_start_date + " " + year_in_start_date);
            Log.d("banner", "end " + day_in_end_date + " " + month_in_end_date + " " + year_in_end_date);


            if (day == day_in_start_date && month == month_in_start_date && year == year_in_start_date) return true;
            if (day == day_in_end_date && month == month_in_end_date && year == year_in_end_date) return true;
            // With today as day 12 and start day 5 to end day 20, all in today's month and year,
            // this rule returns true. If the end month differs, only day 5 or day 20 itself
            // matches, through the two checks above.
            if (month == month_in_start_date && year == year_in_start_date && month == month_in_end_date && year == year_in_end_date && day >= day_in_start_date && day <= day_in_end_date)
                return true;

        } catch (Exception e) {
            Log.d("banner", "id:" + bannerData.title);
            Log.d("banner", "date exception");
        }
        return false;
    }

    private void returnFilterdResult(Result result, List<BannerData> bannerList) {

        // The caller's list is sorted in place before filtering, so both the logged list and the
        // filtered result are in position order.
        Collections.sort(bannerList, new SortByPosition());

        List<BannerData> dataToShow = new ArrayList<>();
        for (BannerData data : bannerList) {
            if (isBannerShowToday((data)))
                dataToShow.add(data);
        }
        Log.d("banner", bannerList.toString());
        result.onSuccess(dataToShow);
    }

    public void fetchBannerData(Context context, String language, String token, String appName, Result result) {
        AppExecutors.getInstance().networkIO().execute(() -> fetchBannerIfOnline(context, language, token, appName, result));
    }

    static class SortByPosition implements Comparator<BannerData> {
        @Override
        public int compare(BannerData a, BannerData b) {
            // Integer.compare avoids the overflow that subtracting two large positions could
            // cause. Collections.sort is stable, so banners with equal positions keep their order.
            return Integer.compare(a.position, b.position);
        }
    }
}
