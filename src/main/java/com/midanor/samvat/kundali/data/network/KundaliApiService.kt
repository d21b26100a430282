/*
 * Declares the Retrofit calls for the astrology and match reports, as suspend functions that each
 * return a Retrofit Response. A non-2xx reply does not throw: it gives a null body and an
 * errorBody, so callers must check isSuccessful. Most calls are form-encoded POSTs to a path under
 * the base URL set where Retrofit is built. They send two FieldMaps, one with Int values and one
 * with String values, which Retrofit merges into one form body. fetchLocation and fetchTimeZone
 * name their form fields one by one. fetchPlace is a GET with query parameters to an absolute URL.
 */
package com.midanor.samvat.kundali.data.network

import com.midanor.samvat.kundali.data.network.models.response.AscDataModel
import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails
import com.midanor.samvat.kundali.data.network.models.response.KundaliTimeZone
import com.midanor.samvat.kundali.data.network.models.response.LocationData
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam
import com.midanor.samvat.kundali.data.network.models.response.PartnerDetails
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails
import com.midanor.samvat.utills.Constant
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KundaliApiService {


    /**
     * Sends the fields place and maxRows. The reply is parsed into LocationData, the same type
     * fetchPlace returns, so both replies must fit one JSON shape.
     */
    @FormUrlEncoded
    @POST("geo_details")
    suspend fun fetchLocation(
        @Field("place")place: String,
        @Field("maxRows")maxRows:Int
    ): Response<LocationData>


    /**
     * Latitude, longitude and date are sent as Strings, so the caller decides their exact text
     * format.
     */
    @FormUrlEncoded
    @POST("timezone_with_dst")
    suspend fun fetchTimeZone(
        @Field("latitude") lat: String,
        @Field("longitude") lon: String,
        @Field("date") date: String
    ): Response<KundaliTimeZone>


    /**
     * Retrofit throws IllegalArgumentException if a FieldMap holds a null value, so every Int?
     * entry in params must be non-null when the call is made. The maps are not checked against
     * each other, so a key present in both is sent twice.
     */
    @FormUrlEncoded
    @POST("general_ascendant_report")
    suspend fun fetchGeneralAscendant(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<AscDataModel>


    @FormUrlEncoded
    @POST("kalsarpa_details")
    suspend fun fetchKalsparadetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<KalaspaDetails>

    /**
     * Same two-map form body as fetchGeneralAscendant. Only the path and the response type differ,
     * so the same maps can be reused across these calls.
     */
    @FormUrlEncoded
    @POST("match_obstructions")
    suspend fun fetchMatchObstraction(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchObstraction>


    @FormUrlEncoded
    @POST("match_percentage")
    suspend fun fetchMatchParcentage(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchPercentage>


    @FormUrlEncoded
    @POST("match_simple_report")
    suspend fun fetchMatchSimpleReport(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchSimpleReport>


    /**
     * The ashtakoot and dashakoot point calls share the request shape but parse into different
     * response models.
     */
    @FormUrlEncoded
    @POST("match_ashtakoot_points")
    suspend fun fetchMatchAshtaKoota(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<AshtakootDetails>


    @FormUrlEncoded
    @POST("match_dashakoot_points")
    suspend fun fetchMatchDashkootPoints(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchDashKootDetails>

    @FormUrlEncoded
    @POST("match_birth_details")
    suspend fun fetchMatchBirthDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchBirthDetails>


    @FormUrlEncoded
    @POST("match_astro_details")
    suspend fun fetchMatchAstroDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchAstroDetails>


    /**
     * The reply is parsed into MatchMangalikDetails, while the single-chart manglik path below
     * uses MangalikRoot. The two types are not interchangeable.
     */
    @FormUrlEncoded
    @POST("match_manglik_report")
    suspend fun fetchMatchMangalikDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchMangalikDetails>


    @FormUrlEncoded
    @POST("match_making_report")
    suspend fun fetchMatchMakinglikDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchMakingDetails>

    /**
     * The detailed report parses into MatchDetailReport, a type separate from the one used by
     * match_making_report.
     */
    @FormUrlEncoded
    @POST("match_making_detailed_report")
    suspend fun fetchMatchDetailedReport(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MatchDetailReport>


    @FormUrlEncoded
    @POST("papasamyam_details")
    suspend fun fetchPapaSamyam(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<PapaSamyam>

    @FormUrlEncoded
    @POST("pitra_dosha_report")
    suspend fun fetchPitraDosha(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<PitraDosha>


    @FormUrlEncoded
    @POST("partner_report")
    suspend fun fetchMatchPartnerDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<PartnerDetails>


    /**
     * The same parameter pair is sent here, even though the reply is a NumeroTable rather than a
     * report.
     */
    @FormUrlEncoded
    @POST("numero_table")
    suspend fun fetchNumeroTable(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<NumeroTable>


    @FormUrlEncoded
    @POST("puja_suggestion")
    suspend fun fetchPoojaSuggestion(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<PoojaSuggesion>

    @FormUrlEncoded
    @POST("rudraksha_suggestion")
    suspend fun fetchRudrakshaSuggestion(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<RudhrakshaSuggestion>


    /**
     * The current-status and life-details sadhesati calls share the same maps, but the
     * life-details reply is parsed into a Base wrapper type.
     */
    @FormUrlEncoded
    @POST("sadhesati_current_status")
    suspend fun fetchSadhesatiCurrentDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<SandeshasticurrentDetails>

    @FormUrlEncoded
    @POST("sadhesati_life_details")
    suspend fun fetchSadhesatiLifeDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<SandeshastiLifeDetailsBase>


    /**
     * The path is just manglik. The null-value rule for params still applies.
     */
    @FormUrlEncoded
    @POST("manglik")
    suspend fun fetchmMnglikDetails(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<MangalikRoot>



    @FormUrlEncoded
    @POST("basic_gem_suggestion")
    suspend fun fetchGemSuggestion(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<BasicGemDetails>

    /**
     * The remedies call follows the same form pattern as the puja, rudraksha and gem suggestion
     * calls.
     */
    @FormUrlEncoded
    @POST("sadhesati_remedies")
    suspend fun fetchsadhesatiSuggestion(
        @FieldMap params: HashMap<String, Int?>,
        @FieldMap param2: HashMap<String, String>
    ): Response<SadhesatiSuggestion>


    @GET("https://maps.googleapis.com/maps/api/place/findplacefromtext/json?")
    suspend fun fetchPlace(
        @Query("input")place:String,
        @Query("inputtype")inputType:String="textquery",
        @Query("fields")fields:String="formatted_address,name,geometry",
        @Query("key")key:String=Constant.getMap_Api_Key()
    ):Response<LocationData>

}
