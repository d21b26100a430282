/*
 * Fetches four kinds of suggestions (Rudraksha, Sadhesati, gem and puja) for a profile from the
 * Kundali API, and stores or reads cached suggestions locally. Each fetch builds its request from
 * the profile, then passes the API call to handleResponse. Any failure comes back as an
 * Either.Left error rather than being thrown. Cached rows are keyed by profile id plus the
 * persisted app language, so a save and a later read match only under the same language.
 */
package com.midanor.samvat.kundali.ui.suggestion

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.base.BaseRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliApiService
import com.midanor.samvat.kundali.data.network.KundaliNetworkUtills
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.utills.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.entity.CachedSuggestions
import java.net.UnknownHostException

class SuggestionRepository(val apiService: KundaliApiService) : BaseRepository() {

    suspend fun provideRudhrakshaSuggestion(profile: Profile): Either<ErrorModel, RudhrakshaSuggestion> {
        return try {
            // The helper returns a pair, which is split here into the request parameters and the
            // flags that every fetch sends along with them.
            val (requestParams, flags) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            // The { it!! } mapper asserts that the response body is non-null.
            handleResponse(
                apiService.fetchRudrakshaSuggestion(requestParams, flags)
            ) { it!! }
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught before Exception because it is a subtype; in the
            // reverse order this no-network branch would never be reached.
            Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            // Every other exception becomes the generic error, so callers only ever see Either
            // values.
            Either.Left(createGenericError())
        }
    }

    suspend fun providesadhesatiSuggestion(profile: Profile): Either<ErrorModel, SadhesatiSuggestion> {
        return try {
            val (requestParams, flags) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            handleResponse(
                apiService.fetchsadhesatiSuggestion(requestParams, flags)
            ) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            Either.Left(createGenericError())
        }
    }  suspend fun cacheProfileLocally(profile: Profile, it: CachedSuggestions) {
        // This sits outside any try, so a profile with a null id throws to the caller. The passed
        // entity is changed in place before it is inserted.
        it.profileId=profile.id!!
        // The language is stamped here so that providePoojaSuggestionLocal can find this row when
        // the locale is unchanged.
        it.lang= LocaleHelper.getPersistedData(CalendarApplication.getContext())
        suggestionsDao.insertSuggestion(it)
    }

    suspend fun provideGemSuggestion(profile: Profile): Either<ErrorModel, BasicGemDetails> {
        return try {
            val (requestParams, flags) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            handleResponse(
                apiService.fetchGemSuggestion(requestParams, flags)
            ) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            Either.Left(createGenericError())
        }
    }

    /**
     * Returns null without querying if the profile has no id. Rows saved under a different
     * language are not returned.
     */
    suspend fun providePoojaSuggestionLocal(profile: Profile): CachedSuggestions? {
        return profile.id?.let {
            suggestionsDao.getSuggestion(it, LocaleHelper.getPersistedData(CalendarApplication.getContext()))
        }
    }
    suspend fun providePujaSuggestion(profile: Profile): Either<ErrorModel, PoojaSuggesion> {
        return try {
            val (requestParams, flags) = KundaliNetworkUtills.INSTANCE.getRequestParams(profile)
            handleResponse(
                apiService.fetchPoojaSuggestion(requestParams, flags)
            ) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (e: Exception) {
            Either.Left(createGenericError())
        }
    }
}
