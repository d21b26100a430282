/*
 * Gson model for one promotion entry: the promoted app, both as an id string and as a nested
 * AppPromotionData, and for each of four placements a flag saying whether it applies plus an int
 * position. The four flag-and-position pairs line up with the MENU, POPUP, EXIT and MORE_GAMES
 * labels in AppConstant. Gson fills the fields by reflection using the @SerializedName keys, so
 * accessor names such as isExit or setExit do not affect parsing. Serializing an entry also
 * serializes the nested object, which works because AppPromotionData is Serializable too.
 */
package com.midanor.samvat.promotionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionResponseData implements Serializable {
    @Expose
    @SerializedName("guid")
    private String guid;

    @Expose
    @SerializedName("appKey")
    private String appKey;

    @Expose
    @SerializedName("appToPromote")
    private String appToPromote;

    /**
     * Nested object parsed from a JSON object under this key; it is null when the key is missing
     * or null.
     */
    @Expose
    @SerializedName("appToPromoteObject")
    private AppPromotionData appToPromoteObject;

    /**
     * The field name starts with is, so its accessors are isExit and setExit, but the JSON key
     * stays isExit.
     */
    @Expose
    @SerializedName("isExit")
    private boolean isExit;

    @Expose
    @SerializedName("isPopup")
    private boolean isPopup;

    @Expose
    @SerializedName("isMenu")
    private boolean isMenu;

    @Expose
    @SerializedName("isMoreGames")
    private boolean isMoreGames;

    /**
     * Positions are plain ints with no range check; a missing key leaves 0, the same as an
     * explicit 0.
     */
    @Expose
    @SerializedName("menuPos")
    private int menuPos;

    @Expose
    @SerializedName("exitPos")
    private int exitPos;

    @Expose
    @SerializedName("popupPos")
    private int popupPos;

    @Expose
    @SerializedName("moreGamesPos")
    private int moreGamesPos;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Fixed stream version id; keep it unchanged so previously serialized entries still
     * deserialize.
     */
    private final static long serialVersionUID = 1838024717782043077L;


    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppToPromote() {
        return appToPromote;
    }

    public void setAppToPromote(String appToPromote) {
        this.appToPromote = appToPromote;
    }

    public AppPromotionData getAppToPromoteObject() {
        return appToPromoteObject;
    }

    public void setAppToPromoteObject(AppPromotionData appToPromoteObject) {
        this.appToPromoteObject = appToPromoteObject;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public boolean isMenu() {
        return isMenu;
    }

    public void setMenu(boolean menu) {
        isMenu = menu;
    }

    public boolean isMoreGames() {
        return isMoreGames;
    }

    public void setMoreGames(boolean moreGames) {
        isMoreGames = moreGames;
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

    public int getMenuPos() {
        return menuPos;
    }

    public void setMenuPos(int menuPos) {
        this.menuPos = menuPos;
    }

    public int getExitPos() {
        return exitPos;
    }

    public void setExitPos(int exitPos) {
        this.exitPos = exitPos;
    }

    public int getPopupPos() {
        return popupPos;
    }

    public void setPopupPos(int popupPos) {
        this.popupPos = popupPos;
    }

    public int getMoreGamesPos() {
        return moreGamesPos;
    }

    public void setMoreGamesPos(int moreGamesPos) {
        this.moreGamesPos = moreGamesPos;
    }

    @Override
    public String toString() {
        // The nested object appears through its own toString, so a promoted app prints in full
        // inside this text, or as null when absent.
        return "PromotionResponseData{" +
                "guid='" + guid + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appToPromote='" + appToPromote + '\'' +
                ", appToPromoteObject=" + appToPromoteObject +
                ", isExit=" + isExit +
                ", isPopup=" + isPopup +
                ", isMenu=" + isMenu +
                ", isMoreGames=" + isMoreGames +
                ", menuPos=" + menuPos +
                ", exitPos=" + exitPos +
                ", popupPos=" + popupPos +
                ", moreGamesPos=" + moreGamesPos +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
