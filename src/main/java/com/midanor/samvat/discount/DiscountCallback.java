/*
 * Receives the result of a discount fetch: either one active discount or a failure message.
 */
package com.midanor.samvat.discount;

import com.midanor.samvat.offer.data.DiscountResponse;

public interface DiscountCallback {
    void onSuccess(DiscountResponse discountResponse);
    void onFailure(String msg);
}
