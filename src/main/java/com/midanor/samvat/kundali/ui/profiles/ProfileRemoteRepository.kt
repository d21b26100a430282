/*
 * Runs two network lookups, a place search and a time-zone lookup, and returns each as an Either
 * instead of throwing. The API response goes through the inherited handleResponse, an
 * UnknownHostException becomes a no-network error, and any other exception is logged and becomes a
 * generic error. It also stores a profile's inverted selection flag through profileDao.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.util.Log
import com.midanor.samvat.base.BaseRepository
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliApiService
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.KundaliTimeZone
import com.midanor.samvat.kundali.data.network.models.response.LocationData
import com.midanor.samvat.utills.Utility
import java.net.UnknownHostException

class ProfileRemoteRepository (val apiService: KundaliApiService) : BaseRepository() {
    suspend fun provideGooglePlace(place: String): Either<ErrorModel, LocationData> {
        return try {
            val response = apiService.fetchPlace(place)
            handleResponse(response) { it!! }
        } catch (exception: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (exception: Exception) {
            Log.d("error", exception.localizedMessage)
            Either.Left(createGenericError())
        }
    }

    suspend fun provideTimeZone(candidate: Candidate): Either<ErrorModel, KundaliTimeZone> {
        return try {
            // If geometry or location is missing, the safe-call chain gives null and toString()
            // sends the text "null" as the coordinate rather than failing here; the third argument
            // is the current date from Utility.
            val response = apiService.fetchTimeZone(
                candidate.geometry?.location?.lat.toString(),
                candidate.geometry?.location?.lng.toString(),
                Utility.getCurrentDateFormat()
            )
            handleResponse(response) { it!! }
        } catch (exception: UnknownHostException) {
            Either.Left(createNoNetworkError())
        } catch (exception: Exception) {
            Log.d("error", exception.localizedMessage)
            Either.Left(createGenericError())
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    suspend fun updateSelected(profile: Profile, selected: Boolean) {
        // stored as 1 when the profile was not selected before, else 0
        profile.isSelected = if (!selected) 1 else 0
        profileDao.insertProfile(profile)
    }
}
