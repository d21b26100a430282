/*
 * Loads five dosha results for the currently selected profile and publishes each through its own
 * LiveData. Each loader runs in viewModelScope. It reads the selected profile and looks up that
 * profile's HoroscopeDoshaEntity. If that entity already holds the wanted field, the loader posts
 * it. Otherwise it asks the repository and handles the Either: a Left goes to errorLiveData from
 * ErrorViewModel. A Right is written into the profile's entity, saved, and then posted. One entity
 * per profile holds all five results, so the loaders can be called in any order and fill it one
 * field at a time.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails
import com.bravalia.qualetec.kundali.data.local.entity.HoroscopeDoshaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HoroscopeDoshaViewModel(
    val repository: HoroscopeDoshaRepository,
    app: Application
) :
    ErrorViewModel(app) {

    /**
     * The five LiveData fields are set with value, which must happen on the main thread.
     * viewModelScope runs its coroutines on the main dispatcher by default. Observers see nothing
     * until a loader has run once.
     */
    val kalasarpaDetails = MutableLiveData<KalaspaDetails>()
    val mangalikDetails = MutableLiveData<MangalikRoot>()
    val sadehsatiCurrentDetails = MutableLiveData<SandeshasticurrentDetails>()
    val sadehsatiLifeStatus = MutableLiveData<SandeshastiLifeDetailsBase>()
    val pitraDoshaDetails = MutableLiveData<PitraDosha>()

    // Each loader serves the cached dosha of the selected profile if present,
    // otherwise fetches it and stores it with the profile's cached entry.
    fun fetchKalasarpaDetails() {
        viewModelScope.launch {
            // Only evaluated; the coroutine keeps running on the scope's dispatcher
            Dispatchers.IO
            // The profile is read again on every call, so the result follows whichever profile is
            // selected when the method is invoked.
            val selectedProfile = repository.getSelectedProfile()
            val horoscopeDoshaEntity = repository.getHoroscopeDosha(selectedProfile)
            // The safe call folds two cases into one fetch: no cached entity for the profile at
            // all, or an entity whose kalasarpa field is still null.
            if (horoscopeDoshaEntity?.kalasarpaDetails != null) {
                kalasarpaDetails.value = horoscopeDoshaEntity.kalasarpaDetails
            } else {
                val result = repository.provideKalaspaDetails(selectedProfile)
                when (result) {
                    is Either.Left -> {
                        // A failure caches nothing and leaves kalasarpaDetails at its previous
                        // value, so the next call tries the repository again.
                        errorLiveData.value = result.error
                    }

                    is Either.Right -> {
                        // The existing entity is reused so fields cached by the other loaders
                        // survive the save. For example, with mangalik already cached and
                        // kalasarpa just fetched, the saved entity carries both. A fresh entity is
                        // created only when the profile has none.
                        val doshaEntity = horoscopeDoshaEntity ?: HoroscopeDoshaEntity()
                        doshaEntity.kalasarpaDetails = result.response

                        // The save runs before the LiveData is set, so an observer reacting to the
                        // new value can already find it in the cache.
                        repository.saveHoroscopeDosha(selectedProfile, doshaEntity)

                        kalasarpaDetails.value = result.response
                    }
                }
            }
        }
    }

    /**
     * Same cache-then-fetch flow as above, but for the mangalikRoot field and mangalikDetails.
     */
    fun fetchMangalikDetails() {
        viewModelScope.launch {
            // Only evaluated; the coroutine keeps running on the scope's dispatcher
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            val horoscopeDoshaEntity = repository.getHoroscopeDosha(selectedProfile)
            if (horoscopeDoshaEntity?.mangalikRoot != null) {
                mangalikDetails.value = horoscopeDoshaEntity.mangalikRoot
            } else {
                val result = repository.provideMangalikaDetails(selectedProfile)
                when (result) {
                    is Either.Left -> {
                        // Failure leaves mangalikDetails unchanged and the profile's cache
                        // untouched.
                        errorLiveData.value = result.error
                    }

                    is Either.Right -> {
                        val doshaEntity = horoscopeDoshaEntity ?: HoroscopeDoshaEntity()
                        doshaEntity.mangalikRoot = result.response

                        repository.saveHoroscopeDosha(selectedProfile, doshaEntity)

                        mangalikDetails.value = result.response
                    }
                }
            }
        }
    }

    /**
     * Same flow, applied to the pitradosha field and pitraDoshaDetails.
     */
    fun fetchPitraDoshaDetails() {
        viewModelScope.launch {
            // Only evaluated; the coroutine keeps running on the scope's dispatcher
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            val horoscopeDoshaEntity = repository.getHoroscopeDosha(selectedProfile)
            if (horoscopeDoshaEntity?.pitradosha != null) {
                pitraDoshaDetails.value = horoscopeDoshaEntity.pitradosha
            } else {
                val result = repository.providePitraDosha(selectedProfile)
                when (result) {
                    is Either.Left -> {
                        errorLiveData.value = result.error
                    }

                    is Either.Right -> {
                        // Keeps the profile's other cached doshas and adds only pitradosha to
                        // them.
                        val doshaEntity = horoscopeDoshaEntity ?: HoroscopeDoshaEntity()
                        doshaEntity.pitradosha = result.response

                        repository.saveHoroscopeDosha(selectedProfile, doshaEntity)

                        pitraDoshaDetails.value = result.response
                    }
                }
            }
        }
    }

    /**
     * Same flow for the sandeshastiLifeDetailsBase field. Once this is cached, it is served for
     * the profile without asking the repository again.
     */
    fun getSadehsatLifeStatus() {
        viewModelScope.launch {
            // Only evaluated; the coroutine keeps running on the scope's dispatcher
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            val horoscopeDoshaEntity = repository.getHoroscopeDosha(selectedProfile)
            if (horoscopeDoshaEntity?.sandeshastiLifeDetailsBase != null) {
                sadehsatiLifeStatus.value = horoscopeDoshaEntity.sandeshastiLifeDetailsBase
            } else {
                val result = repository.provideSadehesatiLifeStatus(selectedProfile)
                when (result) {
                    is Either.Left -> {
                        errorLiveData.value = result.error
                    }

                    is Either.Right -> {
                        val doshaEntity = horoscopeDoshaEntity ?: HoroscopeDoshaEntity()
                        doshaEntity.sandeshastiLifeDetailsBase = result.response

                        repository.saveHoroscopeDosha(selectedProfile, doshaEntity)

                        sadehsatiLifeStatus.value = result.response
                    }
                }
            }
        }
    }

    /**
     * Same flow for the sandeshastiCurrentDetails field. Because a cached value is always served
     * first, this current status is fetched at most once per profile, unless the stored entity
     * loses the field.
     */
    fun getSadehsatiCurrentStatus() {
        viewModelScope.launch {
            // Only evaluated; the coroutine keeps running on the scope's dispatcher
            Dispatchers.IO
            val selectedProfile = repository.getSelectedProfile()
            val horoscopeDoshaEntity = repository.getHoroscopeDosha(selectedProfile)
            if (horoscopeDoshaEntity?.sandeshastiCurrentDetails != null) {
                sadehsatiCurrentDetails.value = horoscopeDoshaEntity.sandeshastiCurrentDetails
            } else {
                val result = repository.provideSadehesatiCureentStatus(selectedProfile)
                when (result) {
                    is Either.Left -> {
                        errorLiveData.value = result.error
                    }

                    is Either.Right -> {
                        // The current status goes into its own field, separate from the life
                        // details, so both can be cached side by side in one entity.
                        val doshaEntity = horoscopeDoshaEntity ?: HoroscopeDoshaEntity()
                        doshaEntity.sandeshastiCurrentDetails = result.response

                        repository.saveHoroscopeDosha(selectedProfile, doshaEntity)

                        sadehsatiCurrentDetails.value = result.response
                    }
                }
            }
        }
    }
}
