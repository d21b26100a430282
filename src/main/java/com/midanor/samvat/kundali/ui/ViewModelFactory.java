/*
 * Singleton that builds the repositories used by the kundali screens. Each create method returns a
 * new repository object, passing it the network service from
 * KundaliNetworkModule.Companion.providesNetworkService(). Nothing is cached in this class, so
 * repeated calls give separate repository instances.
 */
package com.midanor.samvat.kundali.ui;

import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileRepository;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardRepository;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaRepository;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileRepository;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionRepository;

public final class ViewModelFactory {

    /**
     * The private constructor makes this the only instance.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    private ViewModelFactory() {}

    /**
     * The methods share no state here, so they can be called in any order.
     */
    public final ProfileRemoteRepository createProfilesViewModel() {
        return new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final SuggestionRepository createSuggestionViewModel() {
        return new SuggestionRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final MatchProfileRepository createMatchProfileViewModel() {
        return new MatchProfileRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final HoroscopeDoshaRepository createHoroscopeDoshaViewModel() {
        return new HoroscopeDoshaRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final AboutProfileRepository createAboutProfileViewModel() {
        return new AboutProfileRepository(
            KundaliNetworkModule.Companion.providesNetworkService()
        );
    }

    public final KundaliDashBoardRepository createDashboardViewModel() {
        return new KundaliDashBoardRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }
}
