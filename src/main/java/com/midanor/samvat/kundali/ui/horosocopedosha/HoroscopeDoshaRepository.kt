/*
 * Fetches dosha reports for a profile from the remote API and caches a dosha record locally per
 * profile and language. Each provide method turns the profile into an int map and a string map,
 * calls one API endpoint, and passes the response and its validator to handleResponse, returning
 * an Either whose Left carries an ErrorModel. saveHoroscopeDosha and getHoroscopeDosha both key on
 * the persisted locale, so a saved record is found again only while that language stays persisted.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.base.BaseRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliApiService
import com.midanor.samvat.kundali.data.network.KundaliNetworkUtills
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails
import com.midanor.samvat.utills.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.entity.HoroscopeDoshaEntity
import java.net.UnknownHostException

class HoroscopeDoshaRepository(val apiService: KundaliApiService) : BaseRepository() {

    /**
     * Every fetcher follows this pattern. Any exception thrown while building the parameters,
     * calling the API or handling the response, including one that escapes handleResponse, becomes
     * a Left. UnknownHostException, thrown when the host name can't be resolved, maps to the
     * no-network error, and every other exception maps to the generic error.
     */
    suspend fun providePitraDosha(currentProfile: Profile):Either<ErrorModel,PitraDosha> {
        return try {
            // The pair is destructured by position, and the API call receives its elements in that
            // same order.
            val (intMap, stringMap) = KundaliNetworkUtills.INSTANCE.getRequestParams(currentProfile)
            val response = apiService.fetchPitraDosha(intMap,stringMap)
            handleResponse(response, PitraDoshaValidator)
        }
        catch (e: Exception) {
            if (e is UnknownHostException)
                return Either.Left(createNoNetworkError())
            return Either.Left(createGenericError())
        }
    }

    /**
     * This fetcher and the three below follow the same flow as providePitraDosha and differ only
     * in endpoint, validator and result type.
     */
    suspend fun provideSadehesatiCureentStatus(currentProfile: Profile):Either<ErrorModel,SandeshasticurrentDetails> {
        return try {
            val (intMap, stringMap) = KundaliNetworkUtills.INSTANCE.getRequestParams(currentProfile)
            val response = apiService.fetchSadhesatiCurrentDetails(intMap,stringMap)
            handleResponse(response, SandeshastiCurrentDetailsValidator)
        }
        catch (e: Exception) {
            if (e is UnknownHostException)
                return Either.Left(createNoNetworkError())
            return Either.Left(createGenericError())
        }
    }
    suspend fun provideSadehesatiLifeStatus(currentProfile: Profile):Either<ErrorModel,SandeshastiLifeDetailsBase> {
        return try {
            val (intMap, stringMap) = KundaliNetworkUtills.INSTANCE.getRequestParams(currentProfile)
            val response = apiService.fetchSadhesatiLifeDetails(intMap,stringMap)
            handleResponse(response, SandeshastiLifeDetailsValidator)
        }
        catch (e: Exception) {
            if (e is UnknownHostException)
                return Either.Left(createNoNetworkError())
            return Either.Left(createGenericError())
        }
    }

    /**
     * If the entity is null, the safe-call assignments are skipped without evaluating their
     * right-hand sides, so nothing is inserted and the profile id is never checked. If the entity
     * is non-null, a null profile id throws NullPointerException before the insert.
     */
    suspend fun saveHoroscopeDosha(currentProfile: Profile, horoscopeDosha: HoroscopeDoshaEntity?)
    {
        horoscopeDosha?.profileId = currentProfile.id!!
        // The entity is stamped with the persisted language so that getHoroscopeDosha can match it
        // on both profile id and language. The passed object is changed in place, so the caller
        // sees these values afterwards.
        horoscopeDosha?.language = LocaleHelper.getPersistedData((CalendarApplication.getContext()))
        horoscopeDosha?.let { horoscopeDoshaDao.insert(it) }
    }
    suspend fun getHoroscopeDosha(currentProfile: Profile) : HoroscopeDoshaEntity? {
        // A null profile id returns null before any query runs. After a language change, a record
        // saved under the earlier language is not returned.
        return horoscopeDoshaDao.findByProfileIdAndLanguage(currentProfile.id?:return null,LocaleHelper.getPersistedData((CalendarApplication.getContext())));
    }

    suspend fun provideKalaspaDetails(currentProfile: Profile):Either<ErrorModel,KalaspaDetails>
    {
        return try {
            val (intMap, stringMap) = KundaliNetworkUtills.INSTANCE.getRequestParams(currentProfile)
            val response = apiService.fetchKalsparadetails(intMap,stringMap)
            handleResponse(response, KalaspaDetailsValidator)
        }
        catch (e: Exception) {
            if (e is UnknownHostException)
                return Either.Left(createNoNetworkError())
            return Either.Left(createGenericError())
        }
    }

    suspend fun provideMangalikaDetails(currentProfile: Profile):Either<ErrorModel,MangalikRoot>
    {
        return try {
            val (intMap, stringMap) = KundaliNetworkUtills.INSTANCE.getRequestParams(currentProfile)
            val response = apiService.fetchmMnglikDetails(intMap,stringMap)
            handleResponse(response, MangalikRootValidator)
        }
        catch (e: Exception) {
            if (e is UnknownHostException)
                return Either.Left(createNoNetworkError())
            return Either.Left(createGenericError())
        }
    }

    // Each validator requires a non-null response body and passes it through unchanged.
    private object PitraDoshaValidator : (PitraDosha?) -> PitraDosha {
        /**
         * A null body makes !! throw NullPointerException. If it escapes handleResponse, the
         * caller's catch turns it into the generic error.
         */
        override fun invoke(input: PitraDosha?): PitraDosha {
            return input!!
        }
    }
    private object SandeshastiCurrentDetailsValidator : (SandeshasticurrentDetails?) -> SandeshasticurrentDetails {
        override fun invoke(input: SandeshasticurrentDetails?): SandeshasticurrentDetails {
            return input!!
        }
    }
    private object SandeshastiLifeDetailsValidator : (SandeshastiLifeDetailsBase?) -> SandeshastiLifeDetailsBase {
        override fun invoke(input: SandeshastiLifeDetailsBase?): SandeshastiLifeDetailsBase {
            return input!!
        }
    }
    private object KalaspaDetailsValidator : (KalaspaDetails?) -> KalaspaDetails {
        override fun invoke(input: KalaspaDetails?): KalaspaDetails {
            return  input!!
        }
    }

    private object MangalikRootValidator : (MangalikRoot?) -> MangalikRoot {
        override fun invoke(input: MangalikRoot?): MangalikRoot {
            return  input!!;
        }
    }
}
