/*
 * Checks which packaged asset page SyllablesActivity loads into its WebView for the persisted
 * language and the night qualifier, and that the close icon finishes the screen.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Baby-name syllables: the page of the chosen language, the night page in dark mode; close. */
@RunWith(RobolectricTestRunner.class)
public class SyllablesActivityTest {

    /**
     * Builds and sets up a new activity on each call, so each assertion sees the language and
     * configuration as they stand at that moment, and returns the URL that Robolectric's WebView
     * shadow last recorded.
     */
    private String pageShown() {
        SyllablesActivity activity = Robolectric.buildActivity(SyllablesActivity.class).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void loadsThePageOfTheLanguageAndMode() throws Exception {
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
        assertEquals("file:///android_asset/other/en/names_rashi.html", pageShown());
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "mr");
        assertEquals("file:///android_asset/other/mr/names_rashi.html", pageShown());
        // The +night qualifier is added on top of the current configuration and stays for the rest
        // of this test, so the close check below also runs in night mode.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals("file:///android_asset/other/mr/names_rashi_night.html", pageShown());
        // Opening the asset proves that the night page named by the URL is really packaged; open
        // throws if it is absent, which fails the test.
        RuntimeEnvironment.getApplication().getAssets().open("other/mr/names_rashi_night.html").close();

        ActivityController<SyllablesActivity> controller = Robolectric.buildActivity(SyllablesActivity.class).setup();
        controller.get().findViewById(R.id.iv_close).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
