/*
 * Checks that the about-profile, horoscope-dosha and suggestion view models load reports for the
 * selected profile and serve them again from the local cache. Each test fetches once against the
 * stub server, then points the shared base URL at an address with no server. It then builds new
 * view models, whose results can only come from the cache. setUp stores a selected profile first,
 * and tearDown restores the base URL because it is static state read by later tests.
 */
package com.midanor.samvat.kundali;

import static com.midanor.samvat.kundali.KundaliDataTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.midanor.samvat.premium.Waits;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants;
import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.data.network.models.response.Geometry;
import com.midanor.samvat.kundali.data.network.models.response.Location;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileRepository;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileViewModel;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaRepository;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionRepository;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;
import com.midanor.samvat.stubs.StubServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The report view models: fetched for the selected profile, cached, read from the cache again. */
@RunWith(RobolectricTestRunner.class)
public class KundaliReportsTest {

    private Application app;
    private String serverUrl;

    /**
     * Polls the LiveData up to 300 times, idling the main looper and sleeping 20 ms between reads.
     * Unlike waitFor it asserts nothing and returns null on timeout, so a missing value shows up
     * as a NullPointerException in the caller.
     */
    static <T> T value(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 300 && data.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        // The stub server's address is kept so tearDown and the error case can switch back after
        // serverGone.
        serverUrl = System.getProperty("samvat.kundali.url");
        KundaliNetworkConstants.Companion.setBASE_URL(serverUrl);
        app = RuntimeEnvironment.getApplication();
        // Saved with false, as the first profile is in the other tests here, so it becomes the
        // selection the view models report on.
        Candidate pune = new Candidate("Pune, Maharashtra, India", "Pune", new Geometry(new Location(18.52, 73.85)), "5.5");
        ProfileRemoteRepository profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
        await(c -> profiles.updateSelected(new Profile(5, 3, 1990, 9, 30, pune, "Ravi", 0, "male", null), false, c));
    }

    @After
    public void tearDown() {
        KundaliNetworkConstants.Companion.setBASE_URL(serverUrl);
        Waits.closeKundaliDatabase();
    }

    /** Later view models reach no server, so what they show comes from the cache. */
    private void serverGone() {
        KundaliNetworkConstants.Companion.setBASE_URL("http://127.0.0.1:9/");
    }

    @Test
    public void aboutProfileReportsAreCached() throws Exception {
        AboutProfileViewModel first = new AboutProfileViewModel(new AboutProfileRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        first.loadAscData();
        String ascendant = value(first.getAscData()).getAscreport().getAscendant();
        // getNumericTable only starts the load; its value arrives through getNumericLiveData.
        first.getNumericTable();
        assertEquals(5, value(first.getNumericLiveData()).getRadical_number());

        serverGone();
        // A fresh repository and view model are built after the URL change, so no in-memory result
        // from the first pair can answer. Matching values therefore show the cache.
        AboutProfileViewModel again = new AboutProfileViewModel(new AboutProfileRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        again.loadAscData();
        again.getNumericTable();
        assertEquals(ascendant, value(again.getAscData()).getAscreport().getAscendant());
        assertEquals("Mercury", value(again.getNumericLiveData()).getRadical_ruler());
    }

    @Test
    public void horoscopeDoshasAreCachedAndErrorsReported() throws Exception {
        HoroscopeDoshaViewModel first = new HoroscopeDoshaViewModel(new HoroscopeDoshaRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        first.fetchKalasarpaDetails();
        assertNotNull(value(first.getKalasarpaDetails()).getOne_line());
        first.fetchPitraDoshaDetails();
        assertNotNull(value(first.getPitraDoshaDetails()).getWhat_is_pitri_dosha());
        first.fetchMangalikDetails();
        assertNotNull(value(first.getMangalikDetails()).getManglik_status());
        first.getSadehsatiCurrentStatus();
        assertNotNull(value(first.getSadehsatiCurrentDetails()).getMoon_sign());
        first.getSadehsatLifeStatus();
        assertTrue(value(first.getSadehsatiLifeStatus()).size() > 0);

        serverGone();
        HoroscopeDoshaViewModel again = new HoroscopeDoshaViewModel(new HoroscopeDoshaRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        again.fetchMangalikDetails();
        // Offline, only the manglik report is compared; the other dosha reports are checked online
        // only.
        assertEquals(value(first.getMangalikDetails()).getManglik_report(), value(again.getMangalikDetails()).getManglik_report());
        // a selected profile without a place: the server's error reaches the error LiveData
        KundaliNetworkConstants.Companion.setBASE_URL(serverUrl);
        ProfileRemoteRepository profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
        // Makes the profile without a place the selection that the next view model reports on.
        await(c -> profiles.updateSelectedProfile(new Profile(1, 1, 2000, 1, 1, null, "X", 0, "male", null), c));
        HoroscopeDoshaViewModel failing = new HoroscopeDoshaViewModel(new HoroscopeDoshaRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        failing.fetchPitraDoshaDetails();
        assertEquals("400", value(failing.getErrorLiveData()).getErrorCode());
    }

    @Test
    public void suggestionsAreCached() throws Exception {
        SuggestionViewModel first = new SuggestionViewModel(new SuggestionRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        first.loadPoojaSuggestion();
        assertEquals(3, value(first.getPoojaSuggestion()).getSuggestions().size());
        first.loadGemDetails();
        assertNotNull(value(first.getGemDetails()).getLife().getName());
        first.loadRudhrakshaSuggestion();
        assertTrue(value(first.getRudhrakshaSuggestion()).getName().endsWith("Mukhi Rudraksha"));
        first.fetchSadhesatiSuggestion();
        assertEquals(3, value(first.getSadhesatiSuggestion()).getRemedies().size());

        serverGone();
        SuggestionViewModel again = new SuggestionViewModel(new SuggestionRepository(KundaliNetworkModule.Companion.providesNetworkService()), app);
        again.loadGemDetails();
        again.loadPoojaSuggestion();
        // Offline, the gem and pooja values must match the first round and the rudraksha report
        // only has to exist. The sadhesati suggestion is not checked again.
        assertEquals(value(first.getGemDetails()).getLucky().getName(), value(again.getGemDetails()).getLucky().getName());
        assertEquals(3, value(again.getPoojaSuggestion()).getSuggestions().size());
        again.loadRudhrakshaSuggestion();
        assertNotNull(value(again.getRudhrakshaSuggestion()));
    }
}
