/*
 * Holds one cached about-profile row, keyed by a profile id and a language, with an AscDataModel
 * and a NumeroTable as objects. It has no logic and no checks: profileId reads 0 and the other
 * fields read null until they are set.
 */
package com.bravalia.qualetec.kundali.data.local.entity;

import com.midanor.samvat.kundali.data.network.models.response.AscDataModel;
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable;

/**
 * One row of profile_about_profile: the about-profile reports of a profile in one language.
 */
public class AboutProfileCache {
    /**
     * Identifies the row together with language; it stays 0 until set.
     */
    private int profileId;
    private String language;
    private AscDataModel ascendant;
    private NumeroTable numeroTable;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public AscDataModel getAscendant() {
        return ascendant;
    }

    public void setAscendant(AscDataModel ascendant) {
        this.ascendant = ascendant;
    }

    public NumeroTable getNumeroTable() {
        return numeroTable;
    }

    public void setNumeroTable(NumeroTable numeroTable) {
        this.numeroTable = numeroTable;
    }
}
