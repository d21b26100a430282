/*
 * Carries one cached suggestion row between ProfilePoojaSuggestionDaoImpl and its callers: a
 * profile id, a language and four report objects that the DAO stores as JSON text. It has only
 * plain getters and setters with no checks, and only defaoutl starts non-null, as an empty string.
 */
package com.bravalia.qualetec.kundali.data.local.entity;

import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;

/**
 * One row of profile_pooja_suggestion: the suggestions of a profile in one language.
 */
public class CachedSuggestions {
    /**
     * Starts empty because its column is NOT NULL. If it is set to null, the DAO binds an empty
     * string, and getSuggestion copies the stored text back, so such a row reads back as an empty
     * string.
     */
    private String defaoutl = "";
    private int profileId;
    /**
     * Matched by equality in getSuggestion's where clause, so a lookup must use exactly the
     * language string that was saved.
     */
    private String lang;
    private PoojaSuggesion poojaSuggestion;
    private RudhrakshaSuggestion rudrakshaSuggestion;
    private SadhesatiSuggestion sadhesatiSuggestion;
    private BasicGemDetails gemDetails;

    public String getDefaoutl() {
        return defaoutl;
    }

    public void setDefaoutl(String defaoutl) {
        this.defaoutl = defaoutl;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public PoojaSuggesion getPoojaSuggestion() {
        return poojaSuggestion;
    }

    public void setPoojaSuggestion(PoojaSuggesion poojaSuggestion) {
        this.poojaSuggestion = poojaSuggestion;
    }

    public RudhrakshaSuggestion getRudrakshaSuggestion() {
        return rudrakshaSuggestion;
    }

    public void setRudrakshaSuggestion(RudhrakshaSuggestion rudrakshaSuggestion) {
        this.rudrakshaSuggestion = rudrakshaSuggestion;
    }

    public SadhesatiSuggestion getSadhesatiSuggestion() {
        return sadhesatiSuggestion;
    }

    public void setSadhesatiSuggestion(SadhesatiSuggestion sadhesatiSuggestion) {
        this.sadhesatiSuggestion = sadhesatiSuggestion;
    }

    public BasicGemDetails getGemDetails() {
        return gemDetails;
    }

    public void setGemDetails(BasicGemDetails gemDetails) {
        this.gemDetails = gemDetails;
    }
}
