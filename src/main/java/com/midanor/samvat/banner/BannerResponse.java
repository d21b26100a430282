package com.midanor.samvat.banner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The banner API's answer: a status flag and the banner list.
 */
public class BannerResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private List<BannerData> data;

    public boolean isStatus() {
        return status;
    }

    public List<BannerData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BannerResponse{status=" + status + ", data=" + data + '}';
    }
}
