/*
 * Tests the kundali repositories against the local database and the servers started by
 * StubServers.start(): place search with a time zone lookup, saving and selecting profiles,
 * caching ascendant reports per profile, and error replies. The repository methods are Kotlin
 * suspend functions, so Java calls each one through await, which runs it inside runBlocking and
 * passes that coroutine's continuation as the last argument. Each repository gets its own network
 * service from KundaliNetworkModule, and the database is closed after every test.
 */
package com.midanor.samvat.kundali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midanor.samvat.premium.Waits;
import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.data.network.models.response.AscDataModel;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.data.network.models.response.Either;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.data.network.models.response.KundaliTimeZone;
import com.midanor.samvat.kundali.data.network.models.response.LocationData;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileRepository;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.stubs.StubServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** The kundali database, the client and the replacement astrology and place server. */
@RunWith(RobolectricTestRunner.class)
public class KundaliDataTest {

    private ProfileRemoteRepository profiles;
    private AboutProfileRepository reports;

    /** Runs a suspend call to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // A suspend function seen from Java takes a Continuation as its last parameter and may
        // return a suspension marker instead of a value; calling it inside runBlocking's block
        // lets runBlocking wait for the real result, which is then cast to T unchecked.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
    }

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
        reports = new AboutProfileRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test opens the database again.
        Waits.closeKundaliDatabase();
    }

    /**
     * A usable place takes two calls: the search returns candidates, then the first candidate's
     * time zone is fetched and set on it; either cast throws if the reply is an error.
     */
    private Candidate place(String name) throws InterruptedException {
        Either<?, LocationData> found = await(c -> profiles.provideGooglePlace(name, c));
        Candidate candidate = ((Either.Right<LocationData>) found).getResponse().getCandidates().get(0);
        Either<?, KundaliTimeZone> zone = await(c -> profiles.provideTimeZone(candidate, c));
        candidate.setTimeZone(((Either.Right<KundaliTimeZone>) zone).getResponse().getTimezone());
        return candidate;
    }

    private List<String> names() throws InterruptedException {
        List<Profile> all = await(c -> profiles.getAllProfiles(c));
        // Each profile becomes name:selected, with selected as 1 or 0, in the order getAllProfiles
        // returns them, so whole lists can be compared in one assertion.
        return all.stream().map(p -> p.getName() + ":" + p.isSelected()).collect(Collectors.toList());
    }

    @Test
    public void placeSearchFindsCandidatesAndTheirTimeZone() throws Exception {
        Candidate pune = place("pune");
        assertEquals("Pune, Maharashtra, India", pune.getFormatted_address());
        // Time zones come back as decimal-hour strings: 5.0 for Pune and -5.0 for New York.
        assertEquals("5.0", pune.getTimeZone());
        assertEquals("-5.0", place("new york").getTimeZone());
        // An unknown place still comes back as a Right with an empty candidate list, not as an
        // error.
        Either<?, LocationData> none = await(c -> profiles.provideGooglePlace("atlantis", c));
        assertTrue(((Either.Right<LocationData>) none).getResponse().getCandidates().isEmpty());
    }

    @Test
    public void profilesAreSavedSelectedEditedAndDeleted() throws Exception {
        Candidate pune = place("Pune");
        // Saving Ravi with false and then Rani with true leaves Ravi selected and Rani not, as the
        // next assertions show.
        await(c -> profiles.updateSelected(new Profile(5, 3, 1990, 9, 30, pune, "Ravi", 0, "male", null), false, c));
        await(c -> profiles.updateSelected(new Profile(12, 11, 1992, 18, 5, pune, "Rani", 0, "female", null), true, c));
        Profile ravi = await(c -> profiles.getSelectedProfile(c));
        assertEquals("Ravi", ravi.getName());
        // The copy found by searching for the prefix Ran, not a newly built Profile, is the one
        // selected, edited and cached below.
        List<Profile> found = await(c -> profiles.searchProfiles("Ran", c));
        Profile rani = found.get(0);
        assertEquals(List.of("Ravi:1", "Rani:0"), names());

        // selecting another profile keeps both and leaves only that one selected
        await(c -> profiles.updateSelectedProfile(rani, c));
        assertEquals(List.of("Ravi:0", "Rani:1"), names());

        // a report is cached per profile and language; editing the profile clears it
        Either<?, AscDataModel> report = await(c -> reports.provideAscDataModelSuggestion(rani, c));
        AscDataModel asc = ((Either.Right<AscDataModel>) report).getResponse();
        // The report contains Rani's birth date as 12/11/1992, day first.
        assertTrue(asc.getAscreport().getReport().contains("12/11/1992"));
        AboutProfileCache cache = new AboutProfileCache();
        cache.setAscendant(asc);
        await(c -> reports.saveProfile(rani, cache, c));
        AboutProfileCache cached = await(c -> reports.provideAboutProfileLocal(rani, c));
        assertEquals(asc.getAscreport().getAscendant(), cached.getAscendant().getAscreport().getAscendant());
        // The birth hour changes and the profile is saved, after which the cached report for it
        // must be gone.
        rani.setHour(6);
        await(c -> profiles.updateProfile(rani, c));
        assertNull(await(c -> reports.provideAboutProfileLocal(rani, c)));

        // Deleting Ravi leaves only Rani, who stays selected.
        await(c -> profiles.deleteProfile(ravi, c));
        assertEquals(List.of("Rani:1"), names());
        // a profile without a place gets the server's error
        Either<ErrorModel, AscDataModel> noPlace = await(c -> reports.provideAscDataModelSuggestion(new Profile(), c));
        // A Left carries the ErrorModel; the server answers a default Profile with no place with
        // code 400.
        assertEquals("400", ((Either.Left<ErrorModel>) noPlace).getError().getErrorCode());
    }
}
