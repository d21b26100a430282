/*
 * JSON body of the promotion request, holding the app key and a filter string; Gson writes the
 * fields under the keys appKey and filter.
 */
package com.midanor.samvat.promotionData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionRequestBody implements Serializable {

    @SerializedName("appKey")
    public String appKey;

    @SerializedName("filter")
    public String filter;

    @Override
    public String toString() {
        return "PromotionRequestBody{" +
                "appKey='" + appKey + '\'' +
                ", filter='" + filter + '\'' +
                '}';
    }
}
