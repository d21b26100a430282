/*
 * Gives the place screens access to ProfileRemoteRepository through two routes. Place search is a
 * suspend call that hands the Either straight back to the caller. The time zone lookup is launched
 * and its result is posted to timeZoneData, or to the inherited error LiveData on failure.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.KundaliTimeZone
import com.midanor.samvat.kundali.data.network.models.response.LocationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaceViewModel(
    val repository: ProfileRemoteRepository,
    application: Application
) : ErrorViewModel(application) {
    /**
     * Only this class can replace the reference, but holders can still post to the
     * MutableLiveData.
     */
    var locationData = MutableLiveData<LocationData>()
        private set
    var timeZoneData = MutableLiveData<KundaliTimeZone>()
        private set


    suspend fun searchLocation(query: String?): Either<ErrorModel, LocationData> {
        // A null query is sent to the repository as an empty string.
        return repository.provideGooglePlace(query.orEmpty())
    }

    fun provideTimeZone(place: Candidate) {
        viewModelScope.launch {
            // the dispatcher is only read here; the coroutine keeps viewModelScope's context
            Dispatchers.IO
            // Either.Left carries the error and Right the response; the coroutine is cancelled
            // when the ViewModel is cleared.
            when (val eitherData =
                repository.provideTimeZone(place)) {
                is Either.Left -> getErrorLiveData().postValue(eitherData.error)
                is Either.Right -> timeZoneData.postValue(eitherData.response)
            }
        }
    }
}
