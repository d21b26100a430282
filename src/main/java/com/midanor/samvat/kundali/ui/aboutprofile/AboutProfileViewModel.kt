/*
 * Loads two pieces of data for the currently selected profile, an ascendant model and a numerology
 * table, and publishes each through its own LiveData. Each loader checks the profile's local cache
 * first and only asks the repository to fetch when that field is missing. A fetched result is
 * written into the profile's cache object and saved before it is published. Failures go to
 * errorLiveData, inherited from ErrorViewModel.
 */
package com.midanor.samvat.kundali.ui.aboutprofile

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.network.models.response.AscDataModel
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable
import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutProfileViewModel(
    val repository: AboutProfileRepository,
    app: Application
) :
    ErrorViewModel(app) {

    val ascData: MutableLiveData<AscDataModel> by lazy { MutableLiveData<AscDataModel>() }
    val numericLiveData: MutableLiveData<NumeroTable> by lazy { MutableLiveData<NumeroTable>() }
    fun loadAscData() {
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            var aboutProfileCache = repository.provideAboutProfileLocal(selectedProfile)
            // A cached ascendant skips the fetch entirely, so a value is fetched at most once per
            // profile while the cache keeps it.
            if (aboutProfileCache?.getAscendant() != null) {
                ascData.value = aboutProfileCache.getAscendant()
            } else {
                when (val result = repository.provideAscDataModelSuggestion(selectedProfile)) {
                    is Either.Right -> {
                        // With no cache yet for this profile, a fresh one is created so the
                        // fetched value has somewhere to be stored.
                        if (aboutProfileCache == null) aboutProfileCache = AboutProfileCache()
                        aboutProfileCache.setAscendant(result.response)
                        // The existing cache object is updated rather than replaced, so a numeric
                        // table already in it is saved again unchanged.
                        repository.saveProfile(selectedProfile, aboutProfileCache)
                        ascData.value = result.response
                    }
                    is Either.Left -> {
                        // On failure nothing is cached, so the next call fetches again.
                        errorLiveData.value = (result.error)
                    }
                }
            }
        }
    }

    /**
     * Returns nothing; callers observe numericLiveData for the result.
     */
    fun getNumericTable() {
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            var aboutProfileCache =
                repository.provideAboutProfileLocal(selectedProfile)
            // Same cache-first rule as loadAscData, keyed on the numeric table.
            if (aboutProfileCache?.getNumeroTable() != null) {
                numericLiveData.value = aboutProfileCache.getNumeroTable()
            } else {
                when (val result = repository.provideNumeroTable(selectedProfile)) {
                    is Either.Right -> {
                        if (aboutProfileCache == null) aboutProfileCache = AboutProfileCache()
                        aboutProfileCache.setNumeroTable(result.response)
                        // Saving keeps any ascendant already held in the same cache object.
                        repository.saveProfile(selectedProfile, aboutProfileCache)
                        numericLiveData.value = result.response
                    }
                    is Either.Left -> {
                        errorLiveData.value = (result.error)
                    }
                }
            }
        }
    }


}
