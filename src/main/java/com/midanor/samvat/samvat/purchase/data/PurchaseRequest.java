/*
 * Carries one purchase's details to the server as public fields, each set once by the constructor
 * in parameter order. price is an Integer and purchaseDate is a Date, so either may be null. No
 * argument is checked.
 */
package com.midanor.samvat.samvat.purchase.data;

import java.util.Date;

/** A purchase as reported to the app's server. */
public class PurchaseRequest {
    public String deviceId;
    public String purchaseToken;
    public String productId;
    public String appName;
    public String language;
    public String platform;
    public Integer price;
    public Date purchaseDate;
    public String purchaseType;

    public PurchaseRequest(String deviceId, String purchaseToken, String productId, String appName, String language,
                           String platform, Integer price, Date purchaseDate, String purchaseType) {
        this.deviceId = deviceId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.appName = appName;
        this.language = language;
        this.platform = platform;
        this.price = price;
        this.purchaseDate = purchaseDate;
        this.purchaseType = purchaseType;
    }
}
