/*
 * Retrofit declaration of the single POST call that sends a PromotionRequestBody and returns a
 * PromotionResponse.
 */
package com.midanor.samvat.promotionData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {

    @POST("promotedApp/get")
    Call<PromotionResponse> fetchPromotions(@Body PromotionRequestBody body);
}
