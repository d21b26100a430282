/*
 * Turns the astrology response models into JSON text and back, so that structured results can sit
 * in single text columns of the local database. Each pair of methods uses the same Gson instance:
 * the ...ToJson side serializes an object, and the ...FromJson side parses a string into the one
 * model class that the pair names. Every method except candidateToJson passes null straight
 * through, so a missing model becomes a NULL column and a NULL column becomes a missing model. The
 * DAO implementations each build their own converter. They call the ToJson methods while binding
 * insert parameters and the FromJson methods while reading cursor rows.
 */
package com.bravalia.qualetec.kundali.data.local;

import com.midanor.samvat.kundali.data.network.models.response.AscDataModel;
import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails;
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport;
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails;
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction;
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage;
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport;
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable;
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no field besides the Gson instance, so creating one converter per DAO, as both DAO
 * implementations do, gives the same results as sharing one.
 */
public final class KundaliJsonConverter {
    /**
     * Uses default Gson settings, so the stored JSON follows Gson's default mapping of each model
     * class; changing this configuration or a model's fields changes how rows that are already
     * stored parse back.
     */
    private final Gson gson = new Gson();

    /**
     * A null model returns null without touching Gson, and the DAO binding turns that into a SQL
     * NULL. Any other value becomes its JSON text, so a later ascDataFromJson on that text
     * rebuilds an equal-valued AscDataModel.
     */
    public final String ascDataToJson(AscDataModel data) {
        return data == null ? null : gson.toJson(data);
    }

    /**
     * The reverse of ascDataToJson: a null string yields null, and any other string is parsed by
     * Gson into a new AscDataModel. Text that is not valid JSON makes Gson throw instead of
     * returning null.
     */
    public final AscDataModel ascDataFromJson(String json) {
        return json == null ? null : gson.fromJson(json, AscDataModel.class);
    }

    /**
     * Feeds the numeroTable column of profile_about_profile and follows the same null-in, null-out
     * rule as the other ToJson methods.
     */
    public final String numeroTableToJson(NumeroTable data) {
        return data == null ? null : gson.toJson(data);
    }

    public final NumeroTable numeroTableFromJson(String json) {
        return json == null ? null : gson.fromJson(json, NumeroTable.class);
    }

    /**
     * Feeds the kalasarpaDetails column of horoscope_dosha; the text written here is read back
     * only through kalaspaFromJson, so both must target KalaspaDetails.
     */
    public final String kalaspaToJson(KalaspaDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final KalaspaDetails kalaspaFromJson(String json) {
        return json == null ? null : gson.fromJson(json, KalaspaDetails.class);
    }

    /**
     * Feeds the mangalikRoot column of horoscope_dosha.
     */
    public final String mangalikRootToJson(MangalikRoot data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MangalikRoot mangalikRootFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MangalikRoot.class);
    }

    /**
     * Feeds the pitradosha column of horoscope_dosha.
     */
    public final String pitraDoshaToJson(PitraDosha data) {
        return data == null ? null : gson.toJson(data);
    }

    public final PitraDosha pitraDoshaFromJson(String json) {
        return json == null ? null : gson.fromJson(json, PitraDosha.class);
    }

    /**
     * Feeds the sandeshasticurrentDetails column of horoscope_dosha.
     */
    public final String sandeshastiCurrentToJson(SandeshasticurrentDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final SandeshasticurrentDetails sandeshastiCurrentFromJson(String json) {
        return json == null ? null : gson.fromJson(json, SandeshasticurrentDetails.class);
    }

    /**
     * Feeds the sandeshastiLifeDetailsBase column of horoscope_dosha.
     */
    public final String sandeshastiLifeToJson(SandeshastiLifeDetailsBase data) {
        return data == null ? null : gson.toJson(data);
    }

    public final SandeshastiLifeDetailsBase sandeshastiLifeFromJson(String json) {
        return json == null ? null : gson.fromJson(json, SandeshastiLifeDetailsBase.class);
    }

    public final String basicGemToJson(BasicGemDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final BasicGemDetails basicGemFromJson(String json) {
        return json == null ? null : gson.fromJson(json, BasicGemDetails.class);
    }

    public final String sadhesatiToJson(SadhesatiSuggestion data) {
        return data == null ? null : gson.toJson(data);
    }

    public final SadhesatiSuggestion sadhesatiFromJson(String json) {
        return json == null ? null : gson.fromJson(json, SadhesatiSuggestion.class);
    }

    public final String rudhrakshaToJson(RudhrakshaSuggestion data) {
        return data == null ? null : gson.toJson(data);
    }

    public final RudhrakshaSuggestion rudhrakshaFromJson(String json) {
        return json == null ? null : gson.fromJson(json, RudhrakshaSuggestion.class);
    }

    public final String poojaSuggestionToJson(PoojaSuggesion data) {
        return data == null ? null : gson.toJson(data);
    }

    public final PoojaSuggesion poojaSuggestionFromJson(String json) {
        return json == null ? null : gson.fromJson(json, PoojaSuggesion.class);
    }

    public final String papaSamyamToJson(PapaSamyam data) {
        return data == null ? null : gson.toJson(data);
    }

    public final PapaSamyam papaSamyamFromJson(String json) {
        return json == null ? null : gson.fromJson(json, PapaSamyam.class);
    }

    /**
     * This pair and the match, ashtakoot and dash-koot pairs below keep the same rule: null gives
     * null, and each FromJson parses only into its own class. A string must therefore be read back
     * with the method that matches the one that wrote it, or fields that do not match come back
     * missing.
     */
    public final String matchBirthToJson(MatchBirthDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchBirthDetails matchBirthFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchBirthDetails.class);
    }

    public final String matchMakingToJson(MatchMakingDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchMakingDetails matchMakingFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchMakingDetails.class);
    }

    public final String matchAstroToJson(MatchAstroDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchAstroDetails matchAstroFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchAstroDetails.class);
    }

    public final String matchSimpleReportToJson(MatchSimpleReport data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchSimpleReport matchSimpleReportFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchSimpleReport.class);
    }

    public final String matchDetailReportToJson(MatchDetailReport data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchDetailReport matchDetailReportFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchDetailReport.class);
    }

    public final String matchObstractionToJson(MatchObstraction data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchObstraction matchObstractionFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchObstraction.class);
    }

    public final String matchMangalikToJson(MatchMangalikDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchMangalikDetails matchMangalikFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchMangalikDetails.class);
    }

    public final String matchPercentageToJson(MatchPercentage data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchPercentage matchPercentageFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchPercentage.class);
    }

    public final String ashtakootToJson(AshtakootDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final AshtakootDetails ashtakootFromJson(String json) {
        return json == null ? null : gson.fromJson(json, AshtakootDetails.class);
    }

    public final String matchDashKootToJson(MatchDashKootDetails data) {
        return data == null ? null : gson.toJson(data);
    }

    public final MatchDashKootDetails matchDashKootFromJson(String json) {
        return json == null ? null : gson.fromJson(json, MatchDashKootDetails.class);
    }

    /**
     * Returns null for a null string, unlike candidateToJson below, which rejects a null argument.
     */
    public final Candidate candidateFromJson(String json) {
        return json == null ? null : gson.fromJson(json, Candidate.class);
    }

    /**
     * There is no null short-circuit here. The argument is first passed to
     * Intrinsics.checkNotNullParameter with its parameter name and then to gson.toJson, so this
     * method never returns null the way the other ...ToJson methods do.
     */
    public final String candidateToJson(Candidate someObjects) {
        // A null argument makes this call throw before Gson is reached, so callers that may hold
        // no Candidate must check for null first.
        Intrinsics.checkNotNullParameter(someObjects, "someObjects");
        return gson.toJson(someObjects);
    }
}
