/*
 * Declares one Retrofit GET on the offer path that sends the bundle ID and status as query
 * parameters and reads back a JSON list of discounts.
 */
package com.midanor.samvat.discount;

import com.midanor.samvat.offer.data.DiscountResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscountApi
{
    @GET("offer")
    Call<ArrayList<DiscountResponse>> getDiscounts(@Query("bundleId") String bundleId, @Query("status") String status);
}
