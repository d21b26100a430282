/*
 * Fetches promotion lists from a remote service and returns them through a PromotionCallback,
 * ordered for the requested slot. getPromotionData moves the work onto the network executor, where
 * loadRemotePromotionData builds the request body and enqueues a Retrofit call. The response is
 * then processed on the disk executor. When the status is set and the code is 200, the list is
 * sorted by the position matching the filter and passed to onSuccess. Otherwise onFailure gets
 * code 100, unless isFirstTime is set. Each of the three comparators orders entries ascending by
 * one position field.
 */
package com.midanor.samvat.promotion;

import android.content.Context;
import android.util.Log;

import com.midanor.samvat.promotionData.PromotionApi;
import com.midanor.samvat.promotionData.PromotionCallback;
import com.midanor.samvat.promotionData.PromotionRequestBody;
import com.midanor.samvat.promotionData.PromotionResponse;
import com.midanor.samvat.promotionData.PromotionResponseData;
import com.qualetec.horoscope_lib.AppExecutors;
import com.qualetec.horoscope_lib.web_service.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromotionDialogRepo {
    public final void getPromotionData(Context context, String promotionType, String token, String appName, PromotionCallback promotionCallback) {
        // Returns at once. The checks and the request happen on the network executor, so a null
        // argument becomes a NullPointerException on that thread rather than reaching the caller.
        AppExecutors.getInstance().networkIO().execute(() ->  {
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNull(promotionType);
            Intrinsics.checkNotNull(token);
            Intrinsics.checkNotNull(appName);
            Intrinsics.checkNotNull(promotionCallback);
            // isFirstTime is false here, so every failure path reports to the callback.
            loadRemotePromotionData(context, promotionType, token, appName, promotionCallback, false);
        });
    }

    /**
     * When isFirstTime is true, failures are silent and only a successful list reaches the
     * callback.
     */
    public final void loadRemotePromotionData(Context context, String promotionType, String token, String appName, PromotionCallback promotionCallback, boolean isFirstTime) {
        Log.d("TAG", "promotion fetched from remote");
        PromotionRequestBody promotionRequestBody = new PromotionRequestBody();
        // The body's app key is fixed here. The token argument is passed only to ApiClient, along
        // with appName and context.
        promotionRequestBody.appKey = "YOUR_PROMOTION_APP_KEY";
        // The filter carries promotionType, the same string that later picks the comparator.
        promotionRequestBody.filter = promotionType;
        Object api = ApiClient.getRetrofitInstance(token, appName, context).create(PromotionApi.class);
        Call<PromotionResponse> fetchPromotions = ((PromotionApi) api).fetchPromotions(promotionRequestBody);
        // enqueue runs the call asynchronously, so this method returns without waiting for the
        // response.
        fetchPromotions.enqueue(new Callback<PromotionResponse>() {
            public void onFailure(Call<PromotionResponse> call, Throwable throwable) {
                // Transport errors map to code 100 with a fixed message.
                if (!isFirstTime) {
                    promotionCallback.onFailure(100, "exception Promotion data not found");
                }
            }

            public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
                Executor diskIO = AppExecutors.getInstance().diskIO();
                // Processing moves to the disk executor, so onSuccess and the failure calls made
                // after a response both run on that thread.
                diskIO.execute(() -> {
                    PromotionResponse promotionResponse = response.body();
                    if (promotionResponse != null) {
                        // Both the status flag and a 200 code are needed; if either is missing,
                        // the body goes to the failure branch below.
                        if (promotionResponse.isStatus() && promotionResponse.getCode() == 200) {
                            List<PromotionResponseData> dataList = promotionResponse.getData();
                            // hash codes of "EXIT", "MENU" and "POPUP"
                            int hashCode = promotionType.hashCode();
                            Comparator<PromotionResponseData> sortByPopupPosition = null;
                            // The hash comparison is only a quick pre-check, and equals confirms
                            // the string. So "MENU" fails the first test, matches the second and
                            // gets SortByMenuPosition. Any unknown type, or a hash match with a
                            // different string, passes the list on in server order.
                            if (hashCode != 2142494) {
                                if (hashCode != 2362719) {
                                    if (hashCode == 76314764 && promotionType.equals("POPUP")) {
                                        sortByPopupPosition = new SortByPopupPosition();
                                        // Collections.sort reorders the list returned by getData
                                        // in place and is stable, so entries with equal positions
                                        // keep their server order.
                                        Collections.sort(dataList, sortByPopupPosition);
                                        promotionCallback.onSuccess(dataList);
                                        return;
                                    }
                                    promotionCallback.onSuccess(dataList);
                                    return;
                                } else if (promotionType.equals("MENU")) {
                                    sortByPopupPosition = new SortByMenuPosition();
                                    Collections.sort(dataList, sortByPopupPosition);
                                    promotionCallback.onSuccess(dataList);
                                    return;
                                } else {
                                    promotionCallback.onSuccess(dataList);
                                    return;
                                }
                            } else if (promotionType.equals("EXIT")) {
                                sortByPopupPosition = new SortByExitPosition();
                                Collections.sort(dataList, sortByPopupPosition);
                                promotionCallback.onSuccess(dataList);
                                return;
                            } else {
                                promotionCallback.onSuccess(dataList);
                                return;
                            }
                        } else if (!isFirstTime) {
                            promotionCallback.onFailure(100, "Promotion data not found.");
                            return;
                        } else {
                            return;
                        }
                    }
                    // Reached only when the body is null, as Retrofit gives for a non-2xx
                    // response.
                    if (!isFirstTime) {
                        promotionCallback.onFailure(100, "Promotion data not found..");
                    }
                });
            }
        });
    }


    /**
     * Orders entries ascending by menu position. A null entry yields a null Integer, which
     * checkNotNull rejects with a NullPointerException, so a list containing null aborts the sort.
     */
    public static final class SortByMenuPosition implements Comparator<PromotionResponseData> {
        public int compare(PromotionResponseData promotionResponseData, PromotionResponseData promotionResponseData2) {
            Integer valueOf = promotionResponseData != null ? Integer.valueOf(promotionResponseData.getMenuPos()) : null;
            Intrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            Integer valueOf2 = promotionResponseData2 != null ? Integer.valueOf(promotionResponseData2.getMenuPos()) : null;
            Intrinsics.checkNotNull(valueOf2);
            // Intrinsics.compare returns -1, 0 or 1; for example, positions 3 and 1 give 1, which
            // places the second entry first.
            return Intrinsics.compare(intValue, valueOf2.intValue());
        }

    }

    /**
     * Same as SortByMenuPosition but keyed on popup position; it is used for "POPUP" lists.
     */
    public static final class SortByPopupPosition implements Comparator<PromotionResponseData> {
        public int compare(PromotionResponseData promotionResponseData, PromotionResponseData promotionResponseData2) {
            Integer valueOf = promotionResponseData != null ? Integer.valueOf(promotionResponseData.getPopupPos()) : null;
            Intrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            Integer valueOf2 = promotionResponseData2 != null ? Integer.valueOf(promotionResponseData2.getPopupPos()) : null;
            Intrinsics.checkNotNull(valueOf2);
            return Intrinsics.compare(intValue, valueOf2.intValue());
        }

    }

    /**
     * Used for "EXIT" lists; it orders ascending by exit position.
     */
    public static final class SortByExitPosition implements Comparator<PromotionResponseData> {
        public int compare(PromotionResponseData promotionResponseData, PromotionResponseData promotionResponseData2) {
            Integer valueOf = promotionResponseData != null ? Integer.valueOf(promotionResponseData.getExitPos()) : null;
            Intrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            Integer valueOf2 = promotionResponseData2 != null ? Integer.valueOf(promotionResponseData2.getExitPos()) : null;
            Intrinsics.checkNotNull(valueOf2);
            // Integer.compare gives the same order as Intrinsics.compare in the other two
            // comparators.
            return Integer.compare(intValue, valueOf2.intValue());
        }

    }


}
