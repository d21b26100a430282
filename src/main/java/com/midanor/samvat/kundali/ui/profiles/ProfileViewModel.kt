/*
 * Exposes profile data from ProfileRemoteRepository to the UI. Fire-and-forget methods launch in
 * viewModelScope and publish results through the allProfiles and selectedProfile LiveData, while
 * the suspend methods return lists or wait for the update. The selected flag is state held for the
 * caller, which saveProfile passes to updateSelected, where its inverse is stored, so it must be
 * set before saving.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(val repository: ProfileRemoteRepository, application: Application) :  ErrorViewModel(application) {
    val allProfiles = MutableLiveData<List<Profile>>()
    val selectedProfile = MutableLiveData<Profile>()
    var selected = false

    fun deleteProfile(profile: Profile) {
        viewModelScope.launch {
            // only evaluated; the work runs on the scope's own dispatcher
            Dispatchers.IO
            repository.deleteProfile(profile)
            // The list is reloaded only after the deletion returns, so observers get a list
            // without the deleted profile. Setting value directly works because viewModelScope
            // runs on the main dispatcher.
            allProfiles.value = repository.getAllProfiles()
        }
    }

    suspend fun provideAllProfile(): List<Profile> {
        return repository.getAllProfiles()
    }

    suspend fun provideProfilesFor(query: String): List<Profile> {
        return repository.searchProfiles(query)
    }

    fun provideAllProfileSynchronously() {
        viewModelScope.launch {
            Dispatchers.IO
            // postValue hands the list to the main thread later, and if several posts arrive
            // before it runs, only the last one is delivered.
            allProfiles.postValue(repository.getAllProfiles())
        }
    }

    fun provideSelectedProfile() {
        viewModelScope.launch {
            Dispatchers.IO
            selectedProfile.value = repository.getSelectedProfile()
        }
    }

    fun saveProfile(profile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            repository.updateSelected(profile, selected)
        }
    }

    suspend fun updateSelectedProfile(profile: Profile) {
        // Runs in the caller's coroutine on the IO dispatcher, and this call returns after the update
        // finishes.
        withContext(Dispatchers.IO) {
            Dispatchers.IO
            repository.updateSelectedProfile(profile)
        }
    }

    fun updateProfile(profile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            repository.updateProfile(profile)
        }
    }
}
