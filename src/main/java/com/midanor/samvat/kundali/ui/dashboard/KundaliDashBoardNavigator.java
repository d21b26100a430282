package com.midanor.samvat.kundali.ui.dashboard;

/**
 * Interface to kundali dashboard navigator
 * Provides methods to open different screen/activities from kundali dashboard
 */
public interface KundaliDashBoardNavigator {

    /**
     * Open suggestion after validating if profile is available
     */
    void openSuggestion();

    /**
     * Open match profile screen after validating if profile is available
     */
    void openMatchProfile();

    /**
     * Open add profile / profile selection
     */
    void openAddProfile();

    /**
     * Open about profile after validating the profile is available
     */
    void openAboutProfile();

    /**
     * The dashboard activity implements this as a no-op.
     */
    void openDefault();

    /**
     * Open profile listing
     */
    void openProfileListing();

    /**
     * The dashboard activity implements this as a no-op.
     */
    void openPlaceholder();

    /**
     * Open horoscope dosha screen
     */
    void openHoroscopeDosha();
}
