/*
 * Serves the match-making reports for a pair of profiles, reading a cached copy first and going to
 * the network only when that copy is missing. Each report method looks up the pair's single
 * KeyValueEntity row by a key built from both profile ids and the current language. It returns the
 * stored field when present; otherwise it fetches, saves a successful response into the matching
 * field through updateMatchMakingDb, and returns the response. Saves run under one lock shared by
 * all instances, and each save reads the row again so that reports stored by other calls survive.
 * An unknown host becomes a no-network error; other exceptions become an error value instead of
 * being thrown.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.util.Log
import com.midanor.samvat.base.BaseRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliApiService
import com.midanor.samvat.kundali.data.network.KundaliNetworkUtills
import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam
import com.midanor.samvat.kundali.data.network.models.response.PartnerDetails
import com.bravalia.qualetec.kundali.data.local.entity.KeyValueEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.UnknownHostException

/**
 * matchMakingDao, profileDao, lang, handleResponse and the create…Error helpers are used
 * unqualified and are not declared in this class; only the API service is passed in.
 */
class MatchProfileRepository(val apiService: KundaliApiService) : BaseRepository() {

    companion object {
        // One match_making row holds every report of a pair; the tabs save into it one at a time.
        private val rowLock = Mutex()
    }

    /**
     * Returns null without querying when either profile or its id is null. The key puts the first
     * argument's id first, so ids 3 and 12 in language "en" give "3_12_en", and swapping the
     * arguments looks up a different row, "12_3_en".
     */
    private suspend fun getMatchMakingLocal(myProfile: Profile?,otherProfile: Profile?): KeyValueEntity?{
        return if (myProfile?.id != null && otherProfile?.id != null) {
            // The inner return leaves the function directly with whatever the DAO finds, which may
            // be null.
            val queryString = "${myProfile.id}_${otherProfile.id}_${lang}"
            return matchMakingDao.findByKey(queryString)
        } else null
    }

    /**
     * Callers pass the profiles in the opposite order to their lookup, and this method swaps them
     * back when it reads and keys the row. The row found under the lock wins over c, and c wins
     * over a new empty entity.
     */
    private suspend fun updateMatchMakingDb(c: KeyValueEntity?,myProfile: Profile?,otherProfile: Profile?,details: Either<ErrorModel, Any>,isNewPapaSamyam:Boolean = false) = rowLock.withLock {
        // Reusing the row, read again under the lock, keeps every report already cached for this
        // pair (also those other tabs saved meanwhile). Only the field matching the response type
        // is overwritten before the insert.
        val c:KeyValueEntity = getMatchMakingLocal(otherProfile, myProfile) ?: c ?: KeyValueEntity()
        // Both ids must be non-null: the !! throws a NullPointerException otherwise, and the
        // report methods turn it into a generic error even when the fetch succeeded. The first
        // argument's id goes into the male field and the second's into the female field.
        c.setMaleProfileId(myProfile?.id!!)
        c.setFemaleProfileId(otherProfile?.id!!)
        c.setLanguage(lang)
        // The second argument's id, then the first's, then the language: the same string
        // getMatchMakingLocal builds from the caller's order, so the stored match id equals the
        // lookup key. The null branch cannot be reached, because both ids were already required
        // above.
        c.setMatchId((if(otherProfile?.id!=null && myProfile?.id!=null)
            ("${otherProfile.id}_${myProfile.id}_${lang}") else null)!!
        )
        // A Left result writes nothing, so a failed request never replaces a cached report; the
        // setters above only changed the copy in memory.
        if(details is Either.Right){
            // The field is chosen by the runtime type of the response; a type not listed sets no
            // field, yet the row is still inserted with its ids and language refreshed.
            when (val d = details.response){
                is MatchBirthDetails -> c.setMatchBirthDetails(d)
                is AshtakootDetails -> c.setAshtakootDetails(d)
                is MatchObstraction -> c.setMatchObstraction(d)
                is MatchAstroDetails -> c.setMaatchAstroDetails(d)
                is MatchMangalikDetails -> c.setMatchMangalikDetails(d)
                is MatchMakingDetails -> c.setMatchMakingDetails(d)
                is MatchSimpleReport -> c.setMatchSimpleReport(d)
                is MatchDetailReport -> c.setMatchDetailReport(d)
                is MatchDashKootDetails -> c.setMatchDashKootDetails(d)
                is MatchPercentage -> c.setMatchPercentage(d)
                is PapaSamyam -> {
                    Log.d("insertPapasyam", isNewPapaSamyam.toString())
                    // Both PapaSamyam results share one type, so the flag picks the slot: true
                    // goes to the male field, false to the female field. fetchPapaSamyam passes
                    // true when it fetched for its first profile.
                    if(isNewPapaSamyam){
                        c.setMalepapaSamyam(d)
                    }else{
                        c.setFemalePapaSamyam(d)
                    }
                }
            }
            // The whole row is handed to insert, carrying every report it already held, so this
            // write drops none of them.
            matchMakingDao.insert(c)
        }
    }

    /**
     * Reads a stored profile by id from the profile DAO only; there is no network fallback.
     */
    suspend fun getProfile(profileId: Int) = profileDao.getProfileById(profileId)

    //MatchPercents
    suspend fun maatchPercentage(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchPercentage> {
        try {
            // The return inside also leaves maatchPercentage at once with the cached value.
            // Otherwise local keeps the row, possibly null, as a fallback for the save.
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if (it?.getMatchPercentage() != null) {
                    return Either.Right(it.getMatchPercentage())
                }
            }
            // The builder returns a pair whose two parts become the two arguments of the API call,
            // in order.
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchParcentage(param.first, param.second)
            // The mapping lambda returns its input unchanged, so result already has the Either
            // type this method returns.
            val result = handleResponse(response) { it }
            // The profiles go in swapped on purpose. updateMatchMakingDb builds its key from the
            // other id, then my id, so the swap makes the stored key equal the lookup key. For
            // example, ids 12 and 3 with language "en" give "12_3_en" on both sides. Every fetch
            // below uses the same swap.
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            // This catch comes first so that a host that cannot be resolved gives the no-network
            // error rather than falling into the broader Exception handler below.
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            // Any other failure ends here, including a NullPointerException from
            // updateMatchMakingDb after a successful fetch.
            return Either.Left(createGenericError())
        }
    }

    //AshtakootDetails
    suspend fun matchAshtaKoot(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, AshtakootDetails> {
        // Same flow as maatchPercentage, reading and saving the AshtakootDetails field. The
        // "local" log line marks a cache hit.
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getAshtakootDetails()!=null){
                    Log.d("Match","local")
                    return Either.Right(it.getAshtakootDetails())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchAshtaKoota(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    //MatchAstroDetails
    suspend fun matchAstroDetails(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchAstroDetails> {
        // Same cache-then-fetch flow, using the field with the getMaatchAstroDetails spelling for
        // both the read and the save.
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMaatchAstroDetails()!=null){
                    return Either.Right(it.getMaatchAstroDetails())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchAstroDetails(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    //MatchBirthDetails
    suspend fun matchBirthDetails(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchBirthDetails> {
        // Same flow for MatchBirthDetails, logging "local" on a cache hit and "api" before a
        // network request.
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchBirthDetails()!=null){
                    Log.d("Match","local")
                    return Either.Right(it.getMatchBirthDetails())
                }
            }
            Log.d("Match","api")
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchBirthDetails(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    //MatchDashkoot
    suspend fun matchDashkootPoint(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchDashKootDetails> {
        // Same flow for the MatchDashKootDetails field; the response type alone decides which
        // field the save fills.
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchDashKootDetails()!=null){
                    return Either.Right(it.getMatchDashKootDetails())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchDashkootPoints(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    /**
     * Same flow for the detailed report. A cached simple report does not count here, because only
     * the MatchDetailReport field is checked.
     */
    suspend fun matchDetailedReport(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchDetailReport> {
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchDetailReport()!=null){
                    return Either.Right(it.getMatchDetailReport())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchDetailedReport(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    //MatchMakingDetails
    suspend fun matchMakinglikDetails(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchMakingDetails> {
        // Same flow for MatchMakingDetails. Its API call is named fetchMatchMakinglikDetails,
        // while the field is read and saved through the MatchMakingDetails accessors.
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchMakingDetails()!=null){
                    return Either.Right(it.getMatchMakingDetails())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchMakinglikDetails(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    /**
     * Same flow for MatchMangalikDetails. A Left from the server leaves the field empty, so the
     * next call fetches again.
     */
    suspend fun matchMangalikDetails(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchMangalikDetails> {
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchMangalikDetails()!=null){
                    return Either.Right(it.getMatchMangalikDetails())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchMangalikDetails(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    /**
     * Same flow for the MatchObstraction field, with the same swapped save order as the other
     * report methods.
     */
    suspend fun matchObstructions(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchObstraction> {
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchObstraction()!=null){
                    return Either.Right(it.getMatchObstraction())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchObstraction(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }

    /**
     * Same flow for the simple report, independent of the detailed report's cache field.
     */
    suspend fun matchSimpleReport(myProfile: Profile?,otherProfile: Profile?): Either<ErrorModel, MatchSimpleReport> {
        try {
            val local = getMatchMakingLocal(myProfile,otherProfile).also {
                if(it?.getMatchSimpleReport()!=null){
                    return Either.Right(it.getMatchSimpleReport())
                }
            }
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsProfileMatching(myProfile, otherProfile)
            val response = apiService.fetchMatchSimpleReport(param.first, param.second)
            val result = handleResponse(response) { it }
            updateMatchMakingDb(local,otherProfile,myProfile,result)
            return result
        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }
        catch (e: Exception){
            return Either.Left(createGenericError())
        }
    }


    /**
     * Unlike the report methods, this takes non-null profiles, builds its request with the
     * partner-details helper, and never reads or writes the cache, so every call goes to the
     * network.
     */
    suspend fun matchPartnerDetails(myProfile: Profile, otherProfile: Profile): Either<ErrorModel, PartnerDetails> {
        return try {
            val param = KundaliNetworkUtills.INSTANCE.getRequestParamsPartnerDetails(myProfile, otherProfile)
            handleResponse(apiService.fetchMatchPartnerDetails(param.first, param.second)) { it }
        } catch (e: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            Either.Left(createGenericError())
        }
    }

    /**
     * The value returned is the response itself (saved first when it is a success), so a failed
     * request ends in Left.
     */
    suspend fun fetchPapaSamyam(person1: Profile?,person2: Profile?,isNewPapaSamyam:Boolean): Either<ErrorModel, PapaSamyam?>{
        return try {
            // The lookup uses person1 then person2, and both saves below pass person2 then
            // person1, so they reach the same row.
            val local = getMatchMakingLocal(person1,person2).also {
                // The cache counts only when both slots are filled; with one slot filled, even the
                // one requested, the call still goes to the network. On a hit, true returns the
                // male slot and false the female slot, matching where updateMatchMakingDb stores
                // them.
                if (it?.getMalepapaSamyam()!=null && it.getFemalePapaSamyam()!=null){
                    return Either.Right(if(isNewPapaSamyam) it.getMalepapaSamyam() else it.getFemalePapaSamyam())
                }
            }
            // The flag picks whose data is requested: true builds the request from person1, false
            // from person2.
            val result = if(isNewPapaSamyam){
                val param = KundaliNetworkUtills.INSTANCE.getRequestParamspapaSamyam(person1)
                val response = apiService.fetchPapaSamyam(params = param.first, param2 = param.second)
                val result = handleResponse(response) { it }
                // The save is skipped when either profile is null, which keeps
                // updateMatchMakingDb's !! from throwing; the fetched result is still returned.
                if(person1!=null && person2!=null)
                updateMatchMakingDb(local,person2,person1,result,isNewPapaSamyam)
                result
            }else{
                // The branch differs only in using person2 for the request; the flag passed to the
                // save makes the response land in the female slot.
                val param = KundaliNetworkUtills.INSTANCE.getRequestParamspapaSamyam(person2)
                val response = apiService.fetchPapaSamyam(params = param.first, param2 = param.second)
                val result = handleResponse(response) { it }
                if(person1!=null && person2!=null)
                updateMatchMakingDb(local,person2,person1,result, isNewPapaSamyam)
                result
            }
            // Both branches return their response as it came from handleResponse, whether or not
            // it was saved.
            result

        }catch (e: UnknownHostException){
            return Either.Left(createNoNetworkError())
        }catch (e: Exception){
            // Other exceptions here give an ErrorModel with code "400" and the exception's
            // localized message, instead of the generic error the report methods return.
            Either.Left(ErrorModel("400", e.localizedMessage))
        }
    }



}
