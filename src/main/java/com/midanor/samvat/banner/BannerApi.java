/*
 * Retrofit contract that POSTs a BannerApiRequest as JSON to banner/get.
 */
package com.midanor.samvat.banner;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerApi {

    @POST("banner/get")
    Call<BannerResponse> fetchBannerDataByLanguage(@Body BannerApiRequest bannerApiRequest);
}
