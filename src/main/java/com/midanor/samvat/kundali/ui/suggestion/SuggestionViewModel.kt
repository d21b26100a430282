/*
 * Loads four kinds of suggestion (gem details, pooja, rudraksha, sadhesati) for the repository's
 * selected profile and publishes each through its own LiveData. Every load method first reads the
 * profile's CachedSuggestions entry and, if its kind is already there, publishes it without
 * fetching. Otherwise it calls the repository. A Right result is merged into the shared entry
 * through cacheSuggestion and then published. A Left result goes to errorLiveData from
 * ErrorViewModel. All four kinds share one entry per profile, so each write must pass through
 * cacheSuggestion.
 */
package com.midanor.samvat.kundali.ui.suggestion

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.utills.LocaleHelper
import com.bravalia.qualetec.kundali.data.local.entity.CachedSuggestions
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Serialises read-modify-write of the shared per-profile CachedSuggestions entry. Each suggestion
// tab has its own view model, so the lock is shared by all of them.
private val cacheMutex = Mutex()

/**
 * The repository serves both the cached entry and the fresh results. The Application is passed on
 * to ErrorViewModel and read once in init for the persisted locale.
 */
class SuggestionViewModel(val repository: SuggestionRepository, app: Application) :
    ErrorViewModel(app) {

    fun getGemDetails() = gemDetailsLiveData
    // Created lazily on first access, so the getter above and loadGemDetails hand out the same
    // instance to observers.
    private val gemDetailsLiveData: MutableLiveData<BasicGemDetails> by lazy { MutableLiveData() }

    private val rudrakshaLiveData: MutableLiveData<RudhrakshaSuggestion> by lazy { MutableLiveData() }

    fun getPoojaSuggestion() = poojaLiveData
    private val poojaLiveData: MutableLiveData<PoojaSuggesion> by lazy { MutableLiveData() }

    fun getRudhrakshaSuggestion() = rudrakshaLiveData

    init {
        setLang(LocaleHelper.getPersistedData(app))
    }

    fun setLang(lang: String) {
    }

    private val sadhesatiLiveData: MutableLiveData<SadhesatiSuggestion> by lazy { MutableLiveData() }

    fun getSadhesatiSuggestion() = sadhesatiLiveData

    // Reads the profile's entry again under the lock, so a kind cached meanwhile by another tab is kept
    private suspend fun cacheSuggestion(profile: Profile, set: (CachedSuggestions) -> Unit) {
        cacheMutex.withLock {
            // When the profile has no entry yet, a new empty CachedSuggestions is filled instead.
            // The first kind fetched therefore creates the entry.
            val d = repository.providePoojaSuggestionLocal(profile) ?: CachedSuggestions()
            set(d)
            // The whole entry is written back, so the lambda must set only its own field. That
            // keeps kinds cached by other tabs intact.
            repository.cacheProfileLocally(profile, d)
        }
    }

    fun loadGemDetails() {
        viewModelScope.launch {
            val profile = repository.getSelectedProfile()
            // This lookup runs outside the lock. Only the later write is merged under it.
            var cached = repository.providePoojaSuggestionLocal(profile)
            if (cached?.gemDetails != null) {
                //fetch from cache
                Log.d("from cache", "gem details")
                gemDetailsLiveData.value = cached?.gemDetails
                // Leaves only this coroutine, skipping the repository call.
                return@launch
            }
            when (val result = repository.provideGemSuggestion(profile)) {
                is Either.Right -> {
                    // The result is cached before it is published. Example: if pooja is already
                    // cached and gems are fetched now, the stored entry ends up holding both.
                    cacheSuggestion(profile) { it.gemDetails = result.response }
                    gemDetailsLiveData.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }

    fun loadPoojaSuggestion() {
        viewModelScope.launch {
            val profile = repository.getSelectedProfile()

            var cached = repository.providePoojaSuggestionLocal(profile)
            if (cached?.poojaSuggestion != null) {
                //fetch from cache
                poojaLiveData.value = cached?.poojaSuggestion
                return@launch
            }
            when (val result = repository.providePujaSuggestion(profile)) {
                is Either.Right -> {
                    cacheSuggestion(profile) { it.poojaSuggestion = result.response }
                    poojaLiveData.value = result.response

                }
                is Either.Left -> {
                    // Nothing is cached on failure, so the next call to loadPoojaSuggestion tries
                    // the repository again.
                    errorLiveData.value = result.error
                }
            }
        }
    }

    fun loadRudhrakshaSuggestion() {
        viewModelScope.launch {
            val profile = repository.getSelectedProfile()
            var cached = repository.providePoojaSuggestionLocal(profile)
            // Same cache-first flow as the gem and pooja loads, keyed on rudrakshaSuggestion.
            if (cached?.rudrakshaSuggestion != null) {
                rudrakshaLiveData.value = cached?.rudrakshaSuggestion
                return@launch
            }
            when (val result = repository.provideRudhrakshaSuggestion(profile)) {
                is Either.Right -> {
                    cacheSuggestion(profile) { it.rudrakshaSuggestion = result.response }
                    rudrakshaLiveData.value = result.response
                }
                is Either.Left -> {
                    // The error is shared with the other kinds, since ErrorViewModel exposes a
                    // single errorLiveData.
                    errorLiveData.value = result.error
                }
            }
        }
    }

    fun fetchSadhesatiSuggestion() {
        viewModelScope.launch {
            val profile = repository.getSelectedProfile()
            var cached = repository.providePoojaSuggestionLocal(profile)
            // Only a non-null sadhesatiSuggestion counts as a hit. An entry holding other kinds
            // still leads to a fetch.
            if (cached?.sadhesatiSuggestion != null) {
                sadhesatiLiveData.value = cached?.sadhesatiSuggestion
                return@launch
            }
            when (val result = repository.providesadhesatiSuggestion(profile)) {
                is Either.Right -> {
                    // Adds the sadhesati result to whatever the profile's entry holds at the time
                    // the lock is taken.
                    cacheSuggestion(profile) { it.sadhesatiSuggestion = result.response }
                    sadhesatiLiveData.value = result.response
                }
                is Either.Left -> errorLiveData.value = result.error
            }
        }
    }
}
