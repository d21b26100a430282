/*
 * Covers the match screen: choosing a male and a female profile from saved ones, then showing one
 * tab per report for that pair, first online and then from the cache. Before each test, two
 * profiles are stored through the match view model and the base URL is pointed at the stub server.
 * The first test checks that the spinners start at the pair saved in preferences. It also checks
 * that a match replaces the form fragment with MatchProfileFragment and saves the new pair.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.premium.Waits
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants
import com.midanor.samvat.kundali.ui.ViewModelFactory
import com.midanor.samvat.stubs.StubServers
import com.midanor.samvat.utills.PreferenceUtills
import com.samvat.marathicalander.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 1 and 2: choosing the pair, then the report tabs for it. */
@RunWith(RobolectricTestRunner::class)
class MatchProfileActivityTest {

    /**
     * Reads the static Companion field by reflection to reach the same companion object whose base
     * URL the Java tests set through KundaliNetworkConstants.Companion.
     */
    private val constants = KundaliNetworkConstants::class.java.getField("Companion").get(null) as KundaliNetworkConstants.Companion
    private lateinit var ram: Profile
    private lateinit var sita: Profile
    private lateinit var all: List<Profile>

    @Before
    fun saveProfiles() = runBlocking {
        StubServers.start()
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
        val repository = ViewModelFactory.INSTANCE.createMatchProfileViewModel()
        repository.updateProfile(Profile(day = 12, month = 5, year = 1990, hour = 10, min = 30, name = "Ram", gender = "male"))
        repository.updateProfile(Profile(day = 3, month = 10, year = 1992, hour = 6, min = 15, name = "Sita", gender = "female"))
        all = repository.getAllProfiles()
        // last picks the final list entry with each name; its id is what the preferences and
        // spinner positions below rely on.
        ram = all.last { it.name == "Ram" }
        sita = all.last { it.name == "Sita" }
    }

    @After
    fun closeDatabase() {
        Waits.closeKundaliDatabase()
    }

    /**
     * Runs up to 200 rounds of advancing the main looper by 20 ms and sleeping 10 ms, then throws
     * an AssertionError naming the awaited condition.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /**
     * Collects every non-empty text in a view tree depth first; the tab check only needs one to
     * exist.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun formOffersSavedProfilesAndRemembersThePair() {
        val prefs = PreferenceUtills.getInstance(RuntimeEnvironment.getApplication())
        // The preferences hold the reverse pair, Sita as male and Ram as female, so the
        // preselection checked below can only come from them and not from list order.
        prefs.setMaleProfileID(sita.id!!)
        prefs.setFemaleProfileID(ram.id!!)
        val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile)!!.requireView()
        val male = form.findViewById<Spinner>(R.id.male_spinner)
        val female = form.findViewById<Spinner>(R.id.female_spinner)
        val (ramAt, sitaAt) = all.indexOf(ram) to all.indexOf(sita)
        waitFor("saved profiles offered, last pair preselected") {
            male.adapter?.count == all.size && male.selectedItemPosition == sitaAt && female.selectedItemPosition == ramAt
        }
        male.setSelection(ramAt)
        female.setSelection(sitaAt)
        form.findViewById<View>(R.id.btn_match).performClick()
        waitFor("reports shown") { activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFragment }
        assertEquals(ram.id, prefs.maleProfileID)
        assertEquals(sita.id, prefs.femaleProfileID)
    }

    @Test
    fun eachTabShowsItsReportAndTheSecondOpenReadsTheCache() {
        val titles = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.matchprofilesFragment)
        for (online in listOf(true, false)) {
            // Second round: no server, so what the tabs show comes from the cache.
            if (!online) constants.setBASE_URL("http://127.0.0.1:1/")
            val activity = Robolectric.buildActivity(MatchProfileActivity::class.java).setup().get()
            // Calls onProfilesSelected directly, skipping the form.
            activity.onProfilesSelected(ram, sita)
            waitFor("tabs") { activity.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == titles.size }
            val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
            for (position in titles.indices) {
                // The partner report has no column in the cache, so it is only read online.
                if (!online && titles[position] == activity.getString(R.string.partner_report)) continue
                pager.currentItem = position
                waitFor("${titles[position]} shown") {
                    // ViewPager2's fragment adapter tags each page fragment "f" plus its item id,
                    // and this lookup relies on that id being the position.
                    activity.supportFragmentManager.findFragmentByTag("f$position")?.view?.let { texts(it).isNotEmpty() } == true
                }
            }
        }
        // Restores the stub server's URL, because the base URL is shared static state that later
        // tests read.
        constants.setBASE_URL(System.getProperty("samvat.kundali.url")!!)
    }
}
