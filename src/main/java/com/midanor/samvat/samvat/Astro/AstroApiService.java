/*
 * Retrofit contract with two POST calls. The full target is passed on each call through @Url
 * rather than fixed in an annotation. Each body is serialized by the client's converter, and each
 * result arrives as a one-shot RxJava Single.
 */
package com.midanor.samvat.samvat.Astro;

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest;
import com.midanor.samvat.samvat.Astro.data.AstroResponse;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AstroApiService {

    @POST
    Single<PurchaseResponse> postPurchase(@Url String url, @Body PurchaseRequest purchaseRequest);

    @POST
    Single<AstroResponse> postAstroRequest(@Url String url, @Body AstroPostRequest astroPostRequest);
}
