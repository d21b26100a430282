/*
 * Request body for the banner query. Gson writes its four string fields under the JSON keys
 * language, sort, status and isToday. BannerRepository fills every field before sending, including
 * the status and the isToday flag, which it passes as text.
 */
package com.midanor.samvat.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerApiRequest implements Serializable {

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("sort")
    @Expose
    private String sort;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("isToday")
    @Expose
    private String isToday;

    public String getIsToday() {
        return isToday;
    }

    public String getLanguage() {
        return language;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
