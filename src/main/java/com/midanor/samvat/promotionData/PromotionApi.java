package com.midanor.samvat.promotionData;

import l.b0.o;
import l.d_2;

public interface PromotionApi {

    /**
     * The path has no leading slash, and the whole PromotionRequestBody is sent as the request
     * body.
     */
    @o("promotedApp/get")
    d_2<PromotionResponse> fetchPromotions(@l.b0.a PromotionRequestBody body);
}
