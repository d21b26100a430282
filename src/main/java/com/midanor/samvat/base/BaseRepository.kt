/*
 * Gives repository subclasses the local Room database, its five DAOs and the persisted language,
 * all fetched once in the constructor. handleResponse turns a Retrofit Response into an Either. A
 * 2xx response with a body is converted into a Right. Anything else becomes a Left ErrorModel
 * chosen by status code. The profile methods share these DAOs. Rewriting or deleting a profile
 * also removes the about, dosha, suggestion and match-making rows stored under its id. Selecting a
 * profile clears the selected flag on every other profile.
 */
package com.midanor.samvat.base

import android.content.Context
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.utills.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.KundaliDataBase
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao
import com.bravalia.qualetec.kundali.data.local.dao.KeyValueDao
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDao
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDao
import retrofit2.Response

abstract class BaseRepository {

    lateinit var profileDao: ProfileDao
    lateinit var aboutProfileDao: ProfileAboutDao
    lateinit var horoscopeDoshaDao: HoroscopeDoshaDao
    lateinit var suggestionsDao: ProfilePoojaSuggestionDao
    lateinit var matchMakingDao: KeyValueDao
    protected val database: KundaliDataBase
    lateinit var lang: String

    /**
     * Runs before any subclass field initialiser, so CalendarApplication.getContext() must already
     * return a usable context; lang is read only here, so a locale change later is not seen by an
     * existing repository instance.
     */
    init {
        val context: Context = CalendarApplication.getContext()
        database = KundaliDataBase.companion.getDatabase(context)
        profileDao = database.profileDao
        aboutProfileDao = database.aboutProfileDao
        horoscopeDoshaDao = database.horoscopeDoshaDao
        suggestionsDao = database.poojaSuggestionDao
        matchMakingDao = database.matchMakingDao
        lang = LocaleHelper.getPersistedData(CalendarApplication.getContext())
    }


    fun <ApiModel, UiModel> handleResponse(
        response: Response<ApiModel>,
        convert: (ApiModel) -> UiModel
    ): Either<ErrorModel, UiModel> {

        return try {
            // takeIf yields the response only when the status is 2xx and the body is non-null;
            // otherwise it yields null and control falls through to the status-code mapping below.
            val successResponse = response.takeIf { it.isSuccessful && it.body() != null }

            if (successResponse != null) {
                return if (response.body() != null) {
                    // The cast narrows the nullable body() type to ApiModel; an exception thrown
                    // inside convert is caught below and becomes the generic error.
                    val convertedModel = convert(response.body() as ApiModel)
                    Either.Right(convertedModel)
                } else if (response.message() != null) {
                    Either.Left(ErrorModel(response.code().toString(), response.message()))
                } else {
                    Either.Left(createGenericError())
                }
            }

            // Map failed or empty responses to errors by status code
            when (response.code()) {
                // Example: a 401 gives ErrorModel("401", "Session expired!"), a 410 keeps the
                // server's status message, and any other code, including a 200 with an empty body,
                // gives the generic "400" error.
                401 -> Either.Left(ErrorModel(response.code().toString(), "Session expired!"))

                410 -> Either.Left(ErrorModel(response.code().toString(), response.message()))

                else -> Either.Left(createGenericError())
            }

        } catch (e: Exception) {
            // Any exception or other Throwable from reading the response or converting it is
            // returned as the generic error instead of being thrown to the caller.
            Either.Left(createGenericError())
        } catch (e: Throwable) {
            Either.Left(createGenericError())
        }
    }

    protected fun createGenericError(): ErrorModel {
        return ErrorModel("400", "Something went wrong!")
    }

    protected fun createNoNetworkError(): ErrorModel {
        return ErrorModel(KundaliNetworkConstants.NO_NETWORK, "No network!")
    }

    suspend fun searchProfiles(query: String): List<Profile> =
        profileDao.getProfilesByName(query)

    suspend fun getAllProfiles(): List<Profile> =
        profileDao.getAllProfiles()

    suspend fun getSelectedProfile() =
        profileDao.getDefaultProfile()

    /**
     * The profile is written first; if its id is null, no dependent rows are removed.
     */
    suspend fun updateProfile(profile: Profile) {
        profileDao.insertProfile(profile)
        profile.id?.let {
            aboutProfileDao.deleteByProfileId(it.toInt())
            horoscopeDoshaDao.deleteByProfileId(it.toInt())
            suggestionsDao.deleteSuggestionsForProfile(it.toInt())
            matchMakingDao.deleteByProfileId(it.toInt())
        }
    }

    /**
     * Example: with profiles 1 (selected), 2 and 3, selecting 3 resets 1 to 0 via updateProfile,
     * then stores 3 with isSelected = 1; the passed profile object is itself modified.
     */
    suspend fun updateSelectedProfile(profile: Profile) {
        // Only one profile stays selected.
        profileDao.getAllProfiles().filter { it.id != profile.id && it.isSelected == 1 }.forEach {
            it.isSelected = 0
            profileDao.updateProfile(it)
        }
        profile.isSelected = 1
        profileDao.insertProfile(profile)
    }

    /**
     * Same dependent-row cleanup as updateProfile, keyed by the id converted with toInt.
     */
    suspend fun deleteProfile(profile: Profile) {
        profileDao.deleteProfile(profile)
        profile.id?.let {
            aboutProfileDao.deleteByProfileId(it.toInt())
            horoscopeDoshaDao.deleteByProfileId(it.toInt())
            suggestionsDao.deleteSuggestionsForProfile(it.toInt())
            matchMakingDao.deleteByProfileId(it.toInt())
        }
    }
}
