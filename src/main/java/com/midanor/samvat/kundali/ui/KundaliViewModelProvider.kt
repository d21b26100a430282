/*
 * Every call builds a new view model. Fragments hand these calls to BaseViewModelFactory, so
 * ViewModelProvider decides when one is needed and keeps it per owner.
 */
package com.midanor.samvat.kundali.ui

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileViewModel
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardViewModel
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel
import com.midanor.samvat.kundali.ui.profiles.PlaceViewModel
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel

/** Builds each kundali view model over its repository and the application. */
object KundaliViewModelProvider {
    @JvmStatic
    fun provideProvideProfileVewModel() =
        ProfileViewModel(ViewModelFactory.INSTANCE.createProfilesViewModel(), CalendarApplication.getInstance())

    /**
     * Uses the same createProfilesViewModel call as the profile view model above.
     */
    @JvmStatic
    fun providePlaceViewModel() =
        PlaceViewModel(ViewModelFactory.INSTANCE.createProfilesViewModel(), CalendarApplication.getInstance())

    @JvmStatic
    fun provideDashBoardViewModel() =
        KundaliDashBoardViewModel(ViewModelFactory.INSTANCE.createDashboardViewModel(), CalendarApplication.getInstance())

    /**
     * Used by BaseReportFragment, so each report tab gets one of these.
     */
    @JvmStatic
    fun provideAboutProfileViewModel() =
        AboutProfileViewModel(ViewModelFactory.INSTANCE.createAboutProfileViewModel(), CalendarApplication.getInstance())

    /**
     * Used by CurrentDoshaFragment's lazy view model.
     */
    @JvmStatic
    fun provideHoroscopeDoshViewModel() =
        HoroscopeDoshaViewModel(ViewModelFactory.INSTANCE.createHoroscopeDoshaViewModel(), CalendarApplication.getInstance())

    @JvmStatic
    fun provideSuggestionViewModel() =
        SuggestionViewModel(ViewModelFactory.INSTANCE.createSuggestionViewModel(), CalendarApplication.getInstance())

    @JvmStatic
    fun provideMatchProfileViewModel() =
        MatchProfileViewModel(ViewModelFactory.INSTANCE.createMatchProfileViewModel(), CalendarApplication.getInstance())
}
