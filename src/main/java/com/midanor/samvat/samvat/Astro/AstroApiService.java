package com.midanor.samvat.samvat.Astro;

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest;
import com.midanor.samvat.samvat.Astro.data.AstroResponse;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

import g.a.e;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AstroApiService {

    @POST
    e<PurchaseResponse> postPurchase(@Url String url, @Body PurchaseRequest purchaseRequest);

    @POST
    e<AstroResponse> postAstroRequest(@Url String url, @Body AstroPostRequest astroPostRequest);
}
