/*
 * With nothing on sale, tapping a subscription plan neither finishes the screen nor starts
 * anything. Tapping the rewarded-video button eventually starts HoroscopeActivity, which the test
 * waits for by peeking at started activities.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.midanor.samvat.astrrology.astrologySubscription.AstrologySubscriptionActivity;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Astrology subscription: a plan finds nothing on sale (unpaid); watching the rewarded video opens the horoscope. */
@RunWith(RobolectricTestRunner.class)
public class AstrologySubscriptionActivityTest {

    @Test
    public void rewardOpensTheHoroscope() {
        AstrologySubscriptionActivity activity = Robolectric.buildActivity(AstrologySubscriptionActivity.class).setup().get();
        activity.findViewById(R.id.bt_one).performClick();
        // One idle lets billing callbacks run; nothing is on sale, so the plan tap leaves the
        // screen open and starts nothing.
        Waits.until(() -> true);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.bt_reward).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HoroscopeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
