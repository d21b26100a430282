/*
 * Drives the two match purchase screens under Robolectric and checks that neither purchase path
 * counts as paid while the store sells nothing. The one-time screen is checked in three steps.
 * First, its purchase button must leave the matchMakingPurchase preference false and start no
 * activity. Next, with the preference set by hand, a fresh screen must forward to
 * MatchProfileActivity with the from extra set to oneTime. Last, selecting one pair there must
 * clear the preference again. The per-pair screen must show MatchProfileFormFragment with the buy
 * label and keep showing it after a pair is selected. The kundali database is closed after each
 * test.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.premium.Waits
import android.os.Looper
import android.widget.TextView
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants
import com.midanor.samvat.samvat.MatchProfilePreBuy
import com.midanor.samvat.samvat.MatchProfilePremium
import com.midanor.samvat.stubs.StubServers
import com.midanor.samvat.utills.PreferenceUtills
import com.samvat.marathicalander.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 4: the match purchases stay in force, the store answering unpaid. */
@RunWith(RobolectricTestRunner::class)
class MatchPurchaseTest {

    /**
     * Taken from the test application, the context the activities run in; the test sets the
     * purchase flag through it and reads it back after each screen has acted.
     */
    private val prefs = PreferenceUtills.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabase() {
        // Closes the kundali database after each test so the next test opens it again rather than
        // reusing an open handle.
        Waits.closeKundaliDatabase()
    }

    @Test
    fun oneTimePurchaseEndsUnpaidAndOnlyTheFlagOpensTheReports() {
        val activity = Robolectric.buildActivity(MatchProfilePreBuy::class.java).setup().get()
        activity.binding.purchaseButton.performClick()
        // Idling the main looper runs whatever the click queued there before the three asserts
        // read its outcome.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast()) // the store was asked (online) and sold nothing
        assertFalse(prefs.matchMakingPurchase)
        // No next started activity means the screen opened neither the reports nor anything else.
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the flag set by hand, a freshly built screen is expected to skip the purchase and
        // go straight on.
        prefs.setMatchMakingPurchase(true)
        val paid = Robolectric.buildActivity(MatchProfilePreBuy::class.java).setup().get()
        val next = shadowOf(paid).nextStartedActivity
        // The forwarded intent is kept so the report screen below is built from exactly what the
        // pre-buy screen started.
        assertEquals(MatchProfileActivity::class.java.name, next.component?.className)
        assertEquals("oneTime", next.getStringExtra("from"))
        // Opening one pair's reports uses the purchase up.
        StubServers.start()
        (KundaliNetworkConstants::class.java.getField("Companion").get(null) as KundaliNetworkConstants.Companion)
            .setBASE_URL(System.getProperty("samvat.kundali.url")!!)
        // BASE_URL sits on the Java companion field and is reached by reflection. It is pointed at
        // the samvat.kundali.url property only after StubServers.start(), and before the report
        // screen is built from the forwarded intent.
        Robolectric.buildActivity(MatchProfileActivity::class.java, next).setup().get()
            .onProfilesSelected(Profile(name = "Ram", id = 1), Profile(name = "Sita", id = 2))
        // After a single pair has been selected under the oneTime extra, the flag is already back
        // to false.
        assertFalse(prefs.matchMakingPurchase)
    }

    @Test
    fun perPairPurchaseShowsTheFormThenEndsUnpaid() {
        val activity = Robolectric.buildActivity(MatchProfilePremium::class.java).setup().get()
        // The form is looked up by its container id, so a failure here means another fragment, or
        // none, was placed in lyt_match_profile.
        val form = activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
        assertTrue(form is MatchProfileFormFragment)
        // On this screen the form's button must carry the match_buy string.
        assertEquals(activity.getString(R.string.match_buy), form!!.requireView().findViewById<TextView>(R.id.btn_match).text)
        // Selecting a pair on the unpaid screen must not move on: after the looper idles, the same
        // container still holds the form fragment.
        activity.onProfilesSelected(Profile(name = "Ram", id = 1), Profile(name = "Sita", id = 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is MatchProfileFormFragment)
    }
}
