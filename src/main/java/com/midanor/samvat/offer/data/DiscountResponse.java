package com.midanor.samvat.offer.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One festival offer of the offers API: whether it is active, its texts, its start and end
 * (ISO timestamps in UTC) and its image files.
 */
public class DiscountResponse {

    @SerializedName("active")
    private boolean active;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("file")
    private List<OfferFile> file;

    public boolean getActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<OfferFile> getFile() {
        return file;
    }

    /** An uploaded file of the offer, by its URL. */
    public static class OfferFile {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
