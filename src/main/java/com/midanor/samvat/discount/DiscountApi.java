package com.midanor.samvat.discount;

import com.midanor.samvat.offer.data.DiscountResponse;

import java.util.ArrayList;

import l.b0.f_2;
import l.b0.t;

/**
 * Offers are filtered by the app's bundle id and by status.
 */
public interface DiscountApi
{
    @f_2("offer")
    l.d_2<ArrayList<DiscountResponse>> getDiscounts(@t("bundleId") String bundleId, @t("status") String status);
}
