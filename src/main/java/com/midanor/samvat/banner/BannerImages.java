package com.midanor.samvat.banner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The up to three image URLs of one banner (field "image" of BannerData); an empty one is skipped.
 */
public class BannerImages implements Serializable {

    @SerializedName("image1")
    private String image1;
    @SerializedName("image2")
    private String image2;
    @SerializedName("image3")
    private String image3;

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
