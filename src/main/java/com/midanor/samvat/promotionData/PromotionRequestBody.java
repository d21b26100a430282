package com.midanor.samvat.promotionData;

import java.io.Serializable;

/**
 * Its fields are public with no getters, and any that are never assigned stay null.
 */
public class PromotionRequestBody implements Serializable {

    @f.e.c.x.c("appKey")
    public String appKey;

    @f.e.c.x.c("filter")
    public String filter;

    @Override
    public String toString() {
        return "PromotionRequestBody{" +
                "appKey='" + appKey + '\'' +
                ", filter='" + filter + '\'' +
                '}';
    }
}
