/*
 * Result listener for a promotion fetch: the data list, or a code and message.
 */
package com.midanor.samvat.promotionData;

import java.util.List;

public interface PromotionCallback {

    void onSuccess(List<PromotionResponseData> promotionDataList);
    public void onFailure(int responseCode, String responseMsg);
}
