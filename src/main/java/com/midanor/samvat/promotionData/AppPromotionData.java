/*
 * Gson model for one promoted app as the server describes it: links, text, image URLs, a bundle
 * id, a status flag and timestamps. Each private field is bound to a JSON key by @SerializedName,
 * so renaming a Java field does not change the wire format, while changing the annotation string
 * does. Gson fills the fields by reflection rather than through the setters. Fields absent from
 * the JSON stay null, or false for status. The class is Serializable, so it can travel inside
 * PromotionResponseData when that object is serialized.
 */
package com.midanor.samvat.promotionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppPromotionData implements Serializable {

    @SerializedName("appURL")
    @Expose
    private String appURL;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The JSON key and the field share the same name, so the key must stay "sludge" to keep
     * matching the payload.
     */
    @SerializedName("sludge")
    @Expose
    private String sludge;

    @SerializedName("guid")
    @Expose
    private String guid;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("iconURL")
    @Expose
    private String iconURL;

    @SerializedName("bannerURL")
    @Expose
    private String bannerURL;

    @SerializedName("bundleId")
    @Expose
    private String bundleId;


    /**
     * A primitive boolean, so a missing or null status in the JSON leaves it false rather than
     * null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * The timestamps are kept as raw strings; no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Fixed stream version id; it must stay unchanged for previously serialized instances to
     * deserialize.
     */
    private final static long serialVersionUID = -6652603182672601003L;



    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSludge() {
        return sludge;
    }

    public void setSludge(String sludge) {
        this.sludge = sludge;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }



    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Prints every field, with strings in single quotes and status bare; null fields print as
        // the word null.
        return "AppPromotionData{" +
                "guid='" + guid + '\'' +
                ", sludge='" + sludge + '\'' +
                ", language='" + language + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", appURL='" + appURL + '\'' +
                ", iconURL='" + iconURL + '\'' +
                ", bannerURL='" + bannerURL + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
