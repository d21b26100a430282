/*
 * Holds the dashboard's profile list and its selected profile as observable data, filled from the
 * repository by coroutines that stop when the view model is cleared.
 */
package com.midanor.samvat.kundali.ui.dashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.local.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KundaliDashBoardViewModel(
    val repository: KundaliDashBoardRepository,
    app: Application
) : ErrorViewModel(app) {
    val profiles = MutableLiveData<List<Profile>>()
    val selectedProfile = MutableLiveData<Profile>()

    fun provideAllProfile() {
        viewModelScope.launch {
            Dispatchers.IO
            // postValue hands the list to observers asynchronously, so they may see it slightly
            // after this line runs.
            profiles.postValue(repository.getAllProfiles())
        }
    }

    fun provideSelectedProfile() {
        viewModelScope.launch {
            Dispatchers.IO
            selectedProfile.value = repository.getSelectedProfile()
        }
    }

    fun updateProfile(profile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            // The flag is set before saving, so the repository stores the profile already marked
            // selected, and observers then receive that same object.
            profile.isSelected = 1
            repository.updateSelectedProfile(profile)
            selectedProfile.value = profile
        }
    }
}
