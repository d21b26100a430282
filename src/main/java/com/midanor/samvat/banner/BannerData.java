/*
 * Gson model of one banner from the banner service, with each JSON key mapped through
 * @SerializedName. BannerRepository reads startDate and endDate as timestamps, and sMm, sYyyy, eMm
 * and eYyyy as numeric strings, to decide whether a banner shows today. It orders banners by
 * position.
 */
package com.midanor.samvat.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerData implements Serializable {

    /**
     * A fixed id keeps serialized copies readable after fields are added or reordered.
     */
    private static final long serialVersionUID = -4115495961436896151L;

    @SerializedName("guid")
    public String guid;

    @SerializedName("sludge")
    public String sludge;

    @SerializedName("language")
    public String language;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * The date filter never reads the day-of-month parts; it takes the day from startDate and
     * endDate instead.
     */
    @SerializedName("s_dd")
    public String sDd;

    @SerializedName("s_mm")
    public String sMm;

    @Expose
    @SerializedName("s_yyyy")
    public String sYyyy;

    @SerializedName("e_dd")
    public String eDd;

    @SerializedName("e_mm")
    public String eMm;

    @SerializedName("e_yyyy")
    public String eYyyy;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("link")
    public String link;

    @SerializedName("image")
    public BannerImages image;

    /**
     * Sort key for SortByPosition, with lower values first. A key missing from the JSON leaves it
     * at 0.
     */
    @SerializedName("position")
    public int position;

    @SerializedName("type")
    public String type;

    @SerializedName("isRepeat")
    public boolean isRepeat;

    @Expose
    @SerializedName("issharable")
    public boolean issharable;

    @Expose
    @SerializedName("status")
    public boolean status;

    @Expose
    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("updatedAt")
    public String updatedAt;

    @Override
    public String toString() {
        return "BannerData{" +
                "guid='" + guid + '\'' +
                ", sludge='" + sludge + '\'' +
                ", language='" + language + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", sDd='" + sDd + '\'' +
                ", sMm='" + sMm + '\'' +
                ", sYyyy='" + sYyyy + '\'' +
                ", eDd='" + eDd + '\'' +
                ", eMm='" + eMm + '\'' +
                ", eYyyy='" + eYyyy + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", link='" + link + '\'' +
                ", image=" + image +
                ", position=" + position +
                ", type='" + type + '\'' +
                ", isRepeat=" + isRepeat +
                ", issharable=" + issharable +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
