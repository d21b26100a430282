/*
 * Holds one cached dosha row for a profile in one language, carrying KalaspaDetails, MangalikRoot,
 * PitraDosha, SandeshasticurrentDetails and SandeshastiLifeDetailsBase models. It is a bare holder
 * with getters and setters and no checks. Any model field may be null, and profileId reads 0 until
 * it is set.
 */
package com.bravalia.qualetec.kundali.data.local.entity;

import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase;

/**
 * One row of horoscope_dosha: the dosha reports of a profile in one language.
 */
public class HoroscopeDoshaEntity {
    /**
     * Picks the row together with language; an unset id stays 0.
     */
    private int profileId;
    private String language;
    /**
     * The field and its accessors are spelled kalasarpa while the type is KalaspaDetails, so code
     * that goes by property names must use kalasarpaDetails.
     */
    private KalaspaDetails kalasarpaDetails;
    private MangalikRoot mangalikRoot;
    private PitraDosha pitradosha;
    /**
     * The current and life Sandeshasti reports are kept in separate fields, so one can be set
     * while the other stays null.
     */
    private SandeshasticurrentDetails sandeshastiCurrentDetails;
    private SandeshastiLifeDetailsBase sandeshastiLifeDetailsBase;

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

    public KalaspaDetails getKalasarpaDetails() {
        return kalasarpaDetails;
    }

    public void setKalasarpaDetails(KalaspaDetails kalasarpaDetails) {
        this.kalasarpaDetails = kalasarpaDetails;
    }

    public MangalikRoot getMangalikRoot() {
        return mangalikRoot;
    }

    public void setMangalikRoot(MangalikRoot mangalikRoot) {
        this.mangalikRoot = mangalikRoot;
    }

    public PitraDosha getPitradosha() {
        return pitradosha;
    }

    public void setPitradosha(PitraDosha pitradosha) {
        this.pitradosha = pitradosha;
    }

    public SandeshasticurrentDetails getSandeshastiCurrentDetails() {
        return sandeshastiCurrentDetails;
    }

    public void setSandeshastiCurrentDetails(SandeshasticurrentDetails sandeshastiCurrentDetails) {
        this.sandeshastiCurrentDetails = sandeshastiCurrentDetails;
    }

    public SandeshastiLifeDetailsBase getSandeshastiLifeDetailsBase() {
        return sandeshastiLifeDetailsBase;
    }

    public void setSandeshastiLifeDetailsBase(SandeshastiLifeDetailsBase sandeshastiLifeDetailsBase) {
        this.sandeshastiLifeDetailsBase = sandeshastiLifeDetailsBase;
    }
}
