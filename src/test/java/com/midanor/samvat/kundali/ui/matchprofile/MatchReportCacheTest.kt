/*
 * Exercises the match profile view model directly, without any screen, against the server URL
 * given in the samvat.kundali.url system property. Each test saves two profiles through
 * updateProfile, reads them back with getAllProfiles, then calls the match percentage, manglik or
 * birth details request for that pair. The cache test points BASE_URL at an address nothing
 * answers on, so a Right result can only come from the cache, and shows the lookup depends on pair
 * order and on the persisted language. It restores the URL at the end because the companion field
 * outlives the test. The other two tests compare the manglik answer with the dosha view model's,
 * and check each profile's time zone in the birth details.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.premium.Waits
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.Geometry
import com.midanor.samvat.kundali.data.network.models.response.Location
import com.midanor.samvat.kundali.ui.ViewModelFactory
import com.midanor.samvat.stubs.StubServers
import com.midanor.samvat.utills.LocaleHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The match report's data side: a report is fetched for the pair, cached per pair and language, then read from the cache; its manglik answer is the dosha screen's. */
@RunWith(RobolectricTestRunner::class)
class MatchReportCacheTest {

    // The Java static field (Kotlin would take the name for the nested class).
    private val constants = KundaliNetworkConstants::class.java.getField("Companion").get(null) as KundaliNetworkConstants.Companion

    @After
    fun closeDatabase() {
        // Each test saves profiles into the kundali database; closing it afterwards lets the next
        // test open it again.
        Waits.closeKundaliDatabase()
    }

    @Test
    fun reportIsCachedPerPairAndLanguage() = runBlocking {
        StubServers.start()
        // BASE_URL is set before the view model is made, and the test makes a new view model after
        // each later change of URL rather than reusing this one.
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
        val repository = ViewModelFactory.INSTANCE.createMatchProfileViewModel()
        repository.updateProfile(Profile(day = 12, month = 5, year = 1990, hour = 10, min = 30, name = "Ram", gender = "male"))
        repository.updateProfile(Profile(day = 3, month = 10, year = 1992, hour = 6, min = 15, name = "Sita", gender = "female"))
        // The first two returned profiles are used as male and female; with a fresh database these
        // are the two just saved.
        val (male, female) = repository.getAllProfiles()
        // The cast to Either.Right throws ClassCastException, failing the test, if the call
        // returned Left.
        val fetched = (repository.maatchPercentage(male, female) as Either.Right).response
        // A positive percentage and a non-null conclusion report show a full answer came back, and
        // this is the response expected from the cache below.
        assertTrue(fetched.match_percentage > 0 && fetched.conclusion?.report != null)

        // With no server left only the cache can answer, and it holds this pair in this language.
        constants.setBASE_URL("http://127.0.0.1:1/")
        val offline = ViewModelFactory.INSTANCE.createMatchProfileViewModel()
        // assertEquals compares the whole response object, so the cached copy must match the
        // fetched one in every field the response's equals checks.
        assertEquals(fetched, (offline.maatchPercentage(male, female) as Either.Right).response)
        // With the partners swapped nothing is cached and no server answers, so Left here shows
        // the lookup depends on which profile is passed first.
        assertTrue(offline.maatchPercentage(female, male) is Either.Left)
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en")
        // After en is persisted the same pair misses as well, so the language in force at the call
        // is part of the lookup.
        assertTrue(ViewModelFactory.INSTANCE.createMatchProfileViewModel().maatchPercentage(male, female) is Either.Left)
        // Restored because BASE_URL lives on a shared companion, and later tests would otherwise
        // be sent to the dead address.
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
    }

    @Test
    fun matchAndDoshaScreensAgreeOnManglik() = runBlocking {
        StubServers.start()
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
        // Candidate takes a display name, a short name, coordinates and a time zone offset as
        // text; both profiles are given this same place.
        val pune = Candidate("Pune, Maharashtra, India", "Pune", Geometry(Location(18.52, 73.85)), "5.5")
        val repository = ViewModelFactory.INSTANCE.createMatchProfileViewModel()
        repository.updateProfile(Profile(day = 12, month = 5, year = 1990, hour = 10, min = 30, geoname = pune, name = "Ram", gender = "male"))
        repository.updateProfile(Profile(day = 3, month = 10, year = 1992, hour = 6, min = 15, geoname = pune, name = "Sita", gender = "female"))
        val (male, female) = repository.getAllProfiles()
        // Only the male side of the match result is compared; male!! fails the test if that part
        // is null.
        val match = (repository.matchMangalikDetails(male, female) as Either.Right).response.male!!
        // The dosha view model is asked about the same saved male profile, so both answers come
        // from one birth record.
        val dosha = (ViewModelFactory.INSTANCE.createHoroscopeDoshaViewModel().provideMangalikaDetails(male) as Either.Right).response
        assertEquals(dosha.is_present, match.is_present)
        // With a delta of 0.0, any difference at all in the manglik percentage fails.
        assertEquals(dosha.percentage_manglik_present, match.percentage_manglik_present, 0.0)
    }

    @Test
    fun birthDetailsCarryThePlacesTimeZone() = runBlocking {
        StubServers.start()
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
        // The candidate's time zone text is -5.0, and the last assert expects that very text back
        // for each partner.
        val newYork = Candidate("New York, NY, USA", "New York", Geometry(Location(40.71, -74.01)), "-5.0")
        val repository = ViewModelFactory.INSTANCE.createMatchProfileViewModel()
        repository.updateProfile(Profile(day = 12, month = 5, year = 1990, hour = 10, min = 30, geoname = newYork, name = "Ram", gender = "male"))
        repository.updateProfile(Profile(day = 3, month = 10, year = 1992, hour = 6, min = 15, geoname = newYork, name = "Sita", gender = "female"))
        val (male, female) = repository.getAllProfiles()
        val details = (repository.matchBirthDetails(male, female) as Either.Right).response
        // Joining both values with a space checks both partners in one assert: -5.0 on each gives
        // "-5.0 -5.0", and a missing timezone would appear as "null" in the string.
        assertEquals("-5.0 -5.0", details.male_astro_details?.timezone + " " + details.female_astro_details?.timezone)
    }
}
