package com.midanor.samvat.banner;

import java.util.List;

/**
 * Receives the outcome of a banner fetch: the banner list, or a message.
 */
public interface Result {

    void onSuccess(List<BannerData> bannerData);

    void onFailure(String error);
}
