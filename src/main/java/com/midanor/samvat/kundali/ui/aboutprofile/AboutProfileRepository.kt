/*
 * Serves a profile's about data. Cached entries are stored and looked up by profile id plus the
 * persisted app language. The ascendant and numerology fetches build request parameters from the
 * profile and return an Either, with exceptions turned into Left error models.
 */
package com.midanor.samvat.kundali.ui.aboutprofile

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.base.BaseRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliApiService
import com.midanor.samvat.kundali.data.network.KundaliNetworkUtills
import com.midanor.samvat.kundali.data.network.models.response.AscDataModel
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable
import com.midanor.samvat.utills.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache
import java.net.UnknownHostException

class AboutProfileRepository (val apiService: KundaliApiService): BaseRepository(){
    suspend fun saveProfile(profile: Profile,aboutProfileCache: AboutProfileCache) {
        // The profile must already have an id; a null id throws here, before anything is inserted.
        aboutProfileCache.profileId = profile.id!!
        // Tagging with the current language means provideAboutProfileLocal finds this entry only
        // while that language stays selected.
        aboutProfileCache.language = LocaleHelper.getPersistedData(CalendarApplication.getContext())
        aboutProfileDao.insert(aboutProfileCache)
    }

    suspend fun provideAboutProfileLocal(profile: Profile): AboutProfileCache? {
        // A profile without an id yields null without querying the DAO.
        return profile.id?.let { id ->
            aboutProfileDao.findByProfileIdAndLanguage(id,LocaleHelper.getPersistedData(CalendarApplication.getContext()))
        }
    }

    suspend fun provideAscDataModelSuggestion(profile: Profile): Either<ErrorModel, AscDataModel> {
        try {
            val (headers, body) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            val response = apiService.fetchGeneralAscendant(headers, body)
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            // Any other exception while building params, calling the API or handling the response
            // becomes the generic error.
            return Either.Left(createGenericError())
        }
    }

    /**
     * Same request and error mapping as provideAscDataModelSuggestion, but against the numerology
     * table endpoint.
     */
    suspend fun provideNumeroTable(profile: Profile): Either<ErrorModel, NumeroTable> {
        try {
            val (headers, body) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            val response = apiService.fetchNumeroTable(headers, body)
            return handleResponse(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            return Either.Left(createGenericError())
        }
    }

}
