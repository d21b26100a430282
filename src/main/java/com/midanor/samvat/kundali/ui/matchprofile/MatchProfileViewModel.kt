/*
 * Holds matchmaking results for a male and female profile pair and exposes them to the UI as
 * LiveData. Each match method launches a coroutine in viewModelScope and asks
 * MatchProfileRepository for one report. On an Either.Right it puts the response into that
 * report's own holder, while an Either.Left goes to the shared errorLiveData from ErrorViewModel.
 * The profile list and the stored pair come from the repository and PreferenceUtills instead. The
 * methods do not depend on each other, so a screen may call any subset in any order, and
 * viewModelScope cancels pending ones when the ViewModel is cleared.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.base.ErrorViewModel
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage
import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam
import com.midanor.samvat.kundali.data.network.models.response.PartnerDetails
import com.midanor.samvat.utills.PreferenceUtills
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results come back through the holders below, not as return values, so a caller starts a request
 * and then observes the matching LiveData.
 */
class MatchProfileViewModel(val repository: MatchProfileRepository, app: Application) :
    ErrorViewModel(app) {

    /**
     * Kept apart from papaSamyamLiveData so that fetchPapasyam with isAlt true and with isAlt
     * false can both be shown without one result replacing the other.
     */
    val papaSamyamAltLiveData: MutableLiveData<PapaSamyam> by lazy {
        MutableLiveData<PapaSamyam>()
    }

    val papaSamyamLiveData: MutableLiveData<PapaSamyam> by lazy {
        MutableLiveData<PapaSamyam>()
    }

    /**
     * Each holder is created lazily on first access, by an observer or by a result being written.
     * It stays empty until a request succeeds, and a failed request leaves the previous value in
     * place.
     */
    val matchDashKootDetailsLiveData: MutableLiveData<MatchDashKootDetails> by lazy {
        MutableLiveData<MatchDashKootDetails>()
    }

    val matchPercentageLiveData: MutableLiveData<MatchPercentage> by lazy {
        MutableLiveData<MatchPercentage>()
    }

    val partnerDetailsLiveData: MutableLiveData<PartnerDetails> by lazy {
        MutableLiveData<PartnerDetails>()
    }

    val matchBirthDetailsLiveData: MutableLiveData<MatchBirthDetails> by lazy {
        MutableLiveData<MatchBirthDetails>()
    }

    val ashtakootDetailsLiveData: MutableLiveData<AshtakootDetails> by lazy {
        MutableLiveData<AshtakootDetails>()
    }

    val matchObstractionLiveData: MutableLiveData<MatchObstraction> by lazy {
        MutableLiveData<MatchObstraction>()
    }

    val matchAstroDetailsLiveData: MutableLiveData<MatchAstroDetails> by lazy {
        MutableLiveData<MatchAstroDetails>()
    }

    val matchMangalikDetailsLiveData: MutableLiveData<MatchMangalikDetails> by lazy {
        MutableLiveData<MatchMangalikDetails>()
    }

    val matchMakingDetailsLiveData: MutableLiveData<MatchMakingDetails> by lazy {
        MutableLiveData<MatchMakingDetails>()
    }

    val matchSimpleReportLiveData: MutableLiveData<MatchSimpleReport> by lazy {
        MutableLiveData<MatchSimpleReport>()
    }

    val matchDetailReportLiveData: MutableLiveData<MatchDetailReport> by lazy {
        MutableLiveData<MatchDetailReport>()
    }

    /**
     * Filled by loadProfiles with whatever list getAllProfiles returns, including an empty one.
     */
    val profilesLiveData: MutableLiveData<List<Profile>> by lazy {
        MutableLiveData<List<Profile>>()
    }

    /**
     * The male and female profile holders are written only by getPreviousrofiles, never by the
     * match methods, which take their profiles as arguments.
     */
    val maleProfileLiveData: MutableLiveData<Profile> by lazy {
        MutableLiveData<Profile>()
    }

    val femaleProfileLiveData: MutableLiveData<Profile> by lazy {
        MutableLiveData<Profile>()
    }


    /**
     * Pattern shared by the match methods: the launch runs on viewModelScope's main dispatcher, so
     * writing .value directly is allowed. Calling a method twice starts two coroutines whose
     * results land in the same holder, and the one that finishes last wins.
     */
    fun matchMakingDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchMakinglikDetails(maleProfile, femaleProfile)
            // Only Right and Left are checked. On Left the error replaces whatever errorLiveData
            // held, so when several requests fail together an observer may see just the latest
            // error.
            if (result is Either.Right) {
                matchMakingDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    fun matchMangalikDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchMangalikDetails(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchMangalikDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    fun matchObstraction(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchObstructions(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchObstractionLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    fun matchSimpleReport(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchSimpleReport(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchSimpleReportLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * Unlike the other requests, the profiles may be null and are passed to the repository as they
     * are. isAlt both goes to the repository and selects the holder for the answer: for example,
     * isAlt = true fills papaSamyamAltLiveData and leaves papaSamyamLiveData untouched.
     */
    fun fetchPapasyam(maleProfile: Profile?, femaleProfile: Profile?, isAlt: Boolean) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.fetchPapaSamyam(maleProfile, femaleProfile, isAlt)
            if (result is Either.Right) {
                if (isAlt) {
                    papaSamyamAltLiveData.value = result.response
                } else {
                    papaSamyamLiveData.value = result.response
                }
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * Restores the stored pair: both IDs are read from PreferenceUtills, then each profile is
     * looked up through the repository.
     */
    fun getPreviousrofiles() {
        viewModelScope.launch {

            Dispatchers.IO

            val maleProfileID =
                PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getMaleProfileID();
            val femaleProfileID =
                PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getFemaleProfileID();

            // Only the male ID gates the lookup. With no pair stored (0), neither profile is loaded
            // and both holders keep their current values.
            if (maleProfileID <= 0)
                return@launch

            // The female ID is looked up even when it is not positive. A null result for either
            // lookup just skips that holder, so one side can be restored while the other keeps its
            // old value.
            val maleProfile = repository.getProfile(maleProfileID)
            val femaleProfile = repository.getProfile(femaleProfileID)

            maleProfile?.let {
                maleProfileLiveData.value = it
            }

            femaleProfile?.let {
                femaleProfileLiveData.value = it
            }

        }
    }

    /**
     * Same request-and-publish flow as matchMakingDetails, writing to matchPercentageLiveData.
     */
    fun maatchPercentage(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.maatchPercentage(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchPercentageLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * There is no Either wrapper here, so nothing from this call goes to errorLiveData; the list
     * is published as returned.
     */
    fun loadProfiles() {
        viewModelScope.launch {
            profilesLiveData.value = repository.getAllProfiles()
        }
    }

    /**
     * Same flow as the other match requests; success goes to partnerDetailsLiveData.
     */
    fun matchPartnerDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            val result = repository.matchPartnerDetails(maleProfile, femaleProfile)
            if (result is Either.Right) {
                partnerDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    fun matchAshtakootDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchAshtaKoot(maleProfile, femaleProfile)
            if (result is Either.Right) {
                ashtakootDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * Astro details for the pair go to matchAstroDetailsLiveData; failures share errorLiveData
     * with every other request.
     */
    fun matchAstroDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchAstroDetails(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchAstroDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    fun matchBirthDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchBirthDetails(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchBirthDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * The repository's matchDashkootPoint response is published to matchDashKootDetailsLiveData.
     */
    fun matchDashKootDetails(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchDashkootPoint(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchDashKootDetailsLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

    /**
     * The detailed report has its own holder, separate from matchSimpleReportLiveData, so loading
     * one report for a pair never overwrites the other.
     */
    fun matchDetailedReport(maleProfile: Profile, femaleProfile: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val result = repository.matchDetailedReport(maleProfile, femaleProfile)
            if (result is Either.Right) {
                matchDetailReportLiveData.value = result.response
            } else if (result is Either.Left) errorLiveData.value = result.error
        }
    }

}
