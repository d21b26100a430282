/*
 * Holds one cached match-making row for a pair of profiles in one language: the ids of both
 * profiles, a string matchId and twelve report models fetched for the pair. Two of those fields
 * share the PapaSamyam type, one for each profile, and every other report has a type of its own.
 * The class has only getters and setters with no checks, so the ints read 0 and the objects read
 * null until set.
 */
package com.bravalia.qualetec.kundali.data.local.entity;

import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport;
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction;
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage;
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport;
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam;

/**
 * One row of match_making: the match reports of a pair of profiles in one language, keyed by
 * matchId.
 */
public class KeyValueEntity {
    /**
     * The two profile ids are separate fields, so swapping them pairs each profile with the other
     * side's data.
     */
    private int maleProfileId;
    private int femaleProfileId;
    /**
     * Kept beside the two ids so that reports for the same pair in different languages can be told
     * apart.
     */
    private String language;
    private MatchBirthDetails matchBirthDetails;
    private AshtakootDetails ashtakootDetails;
    private MatchObstraction matchObstraction;
    /**
     * Spelled maatch in the field and in both accessors, so code that goes by property names must
     * use that spelling.
     */
    private MatchAstroDetails maatchAstroDetails;
    private MatchMangalikDetails matchMangalikDetails;
    private MatchMakingDetails matchMakingDetails;
    private MatchSimpleReport matchSimpleReport;
    private MatchDetailReport matchDetailReport;
    private MatchDashKootDetails matchDashKootDetails;
    /**
     * Kept as the fetched model object; no percentage is computed here.
     */
    private MatchPercentage matchPercentage;
    /**
     * Holds the male profile's PapaSamyam; with a lower-case p, its accessors are
     * getMalepapaSamyam and setMalepapaSamyam, unlike the female pair.
     */
    private PapaSamyam malepapaSamyam;
    private PapaSamyam femalePapaSamyam;
    /**
     * Keys the row; as a String it can be null, and nothing here checks that it fits the two
     * profile ids.
     */
    private String matchId;

    public int getMaleProfileId() {
        return maleProfileId;
    }

    public void setMaleProfileId(int maleProfileId) {
        this.maleProfileId = maleProfileId;
    }

    public int getFemaleProfileId() {
        return femaleProfileId;
    }

    public void setFemaleProfileId(int femaleProfileId) {
        this.femaleProfileId = femaleProfileId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public MatchBirthDetails getMatchBirthDetails() {
        return matchBirthDetails;
    }

    public void setMatchBirthDetails(MatchBirthDetails matchBirthDetails) {
        this.matchBirthDetails = matchBirthDetails;
    }

    public AshtakootDetails getAshtakootDetails() {
        return ashtakootDetails;
    }

    public void setAshtakootDetails(AshtakootDetails ashtakootDetails) {
        this.ashtakootDetails = ashtakootDetails;
    }

    public MatchObstraction getMatchObstraction() {
        return matchObstraction;
    }

    public void setMatchObstraction(MatchObstraction matchObstraction) {
        this.matchObstraction = matchObstraction;
    }

    public MatchAstroDetails getMaatchAstroDetails() {
        return maatchAstroDetails;
    }

    public void setMaatchAstroDetails(MatchAstroDetails maatchAstroDetails) {
        this.maatchAstroDetails = maatchAstroDetails;
    }

    public MatchMangalikDetails getMatchMangalikDetails() {
        return matchMangalikDetails;
    }

    public void setMatchMangalikDetails(MatchMangalikDetails matchMangalikDetails) {
        this.matchMangalikDetails = matchMangalikDetails;
    }

    public MatchMakingDetails getMatchMakingDetails() {
        return matchMakingDetails;
    }

    public void setMatchMakingDetails(MatchMakingDetails matchMakingDetails) {
        this.matchMakingDetails = matchMakingDetails;
    }

    public MatchSimpleReport getMatchSimpleReport() {
        return matchSimpleReport;
    }

    public void setMatchSimpleReport(MatchSimpleReport matchSimpleReport) {
        this.matchSimpleReport = matchSimpleReport;
    }

    public MatchDetailReport getMatchDetailReport() {
        return matchDetailReport;
    }

    public void setMatchDetailReport(MatchDetailReport matchDetailReport) {
        this.matchDetailReport = matchDetailReport;
    }

    public MatchDashKootDetails getMatchDashKootDetails() {
        return matchDashKootDetails;
    }

    public void setMatchDashKootDetails(MatchDashKootDetails matchDashKootDetails) {
        this.matchDashKootDetails = matchDashKootDetails;
    }

    public MatchPercentage getMatchPercentage() {
        return matchPercentage;
    }

    public void setMatchPercentage(MatchPercentage matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public PapaSamyam getMalepapaSamyam() {
        return malepapaSamyam;
    }

    public void setMalepapaSamyam(PapaSamyam malepapaSamyam) {
        this.malepapaSamyam = malepapaSamyam;
    }

    public PapaSamyam getFemalePapaSamyam() {
        return femalePapaSamyam;
    }

    public void setFemalePapaSamyam(PapaSamyam femalePapaSamyam) {
        this.femalePapaSamyam = femalePapaSamyam;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
