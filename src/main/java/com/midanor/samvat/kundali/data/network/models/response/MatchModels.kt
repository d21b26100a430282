/*
 * Types nest: the report types reuse KootTotal and Conclusion, numbers default to 0 and nested
 * objects default to null.
 */
package com.midanor.samvat.kundali.data.network.models.response

// Bodies of the match endpoints (KundaliApiService), cached as JSON in match_making and shown by
// the report layouts. Field names are the JSON keys.

data class Conclusion(var status: Boolean? = null, var report: String? = null)

/**
 * Points are doubles so fractional values fit, for example 18.5 received of 36 total.
 */
data class KootTotal(var total_points: Double = 0.0, var received_points: Double = 0.0, var minimum_required: Double = 0.0)

data class AshtakootDetails(var total: KootTotal? = null, var conclusion: Conclusion? = null)

data class MatchDashKootDetails(var total: KootTotal? = null, var conclusion: Conclusion? = null)

data class BirthInfo(var day: Int = 0, var month: Int = 0, var year: Int = 0, var hour: Int = 0, var minute: Int = 0,
                     var latitude: String? = null, var longitude: String? = null, var timezone: String? = null) {
    /**
     * Minute is not zero-padded: day 5, month 3, year 1990 at 7:05 prints as 5/3/1990 7:5 followed
     * by the place in brackets.
     */
    override fun toString() = "$day/$month/$year $hour:$minute ($latitude, $longitude, $timezone)"
}

data class MatchBirthDetails(var male_astro_details: BirthInfo? = null, var female_astro_details: BirthInfo? = null)

data class AstroInfo(var sign: String? = null, var naksahtra: String? = null) {
    /**
     * A missing sign or naksahtra prints as null in the text.
     */
    override fun toString() = "$sign, $naksahtra"
}

data class MatchAstroDetails(var male_astro_details: AstroInfo? = null, var female_astro_details: AstroInfo? = null)

data class ManglikInfo(var is_present: Boolean = false, var percentage_manglik_present: Double = 0.0)

/**
 * Gives each partner's manglik flag and percentage next to a joint conclusion.
 */
data class MatchMangalikDetails(var male: ManglikInfo? = null, var female: ManglikInfo? = null, var conclusion: Conclusion? = null)

data class MatchObstraction(var is_present: Boolean = false, var obstruction_report: String? = null)

data class MatchMakingDetails(var ashtakoota: KootTotal? = null, var manglik_match: Boolean? = null, var conclusion: Conclusion? = null)

data class MatchSimpleReport(var ashtakoota: KootTotal? = null, var conclusion: Conclusion? = null)

/**
 * Nests the fuller ashtakoota breakdown, both manglik results and the obstruction in one body.
 */
data class MatchDetailReport(var ashtakoota: AshtakootDetails? = null, var manglik: MatchMangalikDetails? = null,
                             var obstruction: MatchObstraction? = null, var conclusion: Conclusion? = null)

data class MatchPercentage(var match_percentage: Double = 0.0, var conclusion: Conclusion? = null)

/**
 * total_papa is a separate field, not computed here from the Dosha rows.
 */
data class PapaSamyam(var papa: ArrayList<Dosha>? = null, var total_papa: Double = 0.0)

data class PartnerDetails(var match_name: String? = null, var report: String? = null)
