/*
 * Shared string constants for the promotion requests: a key, a parameter name, and four placement
 * labels that match the four placement flag-and-position pairs in PromotionResponseData.
 */
package com.midanor.samvat.promotionData;

import androidx.annotation.Keep;

@Keep
public class AppConstant {

    public static final   String APP_KEY = "YOUR_PROMOTION_APP_KEY";
    public static final   String PARAM_PROFILE = "profile";

    public static final   String MENU_PROMOTION =  "MENU";
    public static final   String POPUP_PROMOTION= "POPUP";
    public static final   String EXIT_PROMOTION = "EXIT";
    public static final   String MORE_GAMES = "MORE_GAMES";

}
