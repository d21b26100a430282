/*
 * Checks the screen that removes ads once every app in the server's offered list is installed. A
 * helper registers packages with Robolectric's package manager, and load waits until the loading
 * indicator is gone before it reads the "installed/offered" count. The single test moves from 0/2
 * with no redeem button to 2/2 after two installs and a pause/resume cycle, then redeems.
 * Redeeming sets the ad-free flag and returns RESULT_OK.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.inAppADs.adFree.AdFreeWithDownloadsActivity;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Remove ads by installing the offered apps: the list, the installed count, redeem only when all are installed. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeWithDownloadsActivityTest {

    /**
     * Only packageName is set, which is what the screen's installed check is expected to match
     * against the offered list.
     */
    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static String load(ActivityController<AdFreeWithDownloadsActivity> controller) {
        // Advances the main looper's clock by one second so that delayed posts run before the
        // loading indicator is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView count = controller.get().findViewById(R.id.tv_count);
        // The count is read only after tv_loading is gone, meaning the server list has arrived;
        // before that the text would not show the offered total.
        Waits.until(() -> controller.get().findViewById(R.id.tv_loading).getVisibility() == View.GONE);
        return count.getText().toString();
    }

    @Test
    public void redeemOnlyWhenAllOfferedAppsAreInstalled() throws Exception {
        StubServers.start();
        // the server's own list: two offered apps, neither installed
        ActivityController<AdFreeWithDownloadsActivity> controller = Robolectric.buildActivity(AdFreeWithDownloadsActivity.class).setup();
        assertEquals("0/2", load(controller));
        AdFreeWithDownloadsActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.bt_redem).getVisibility());
        assertFalse(AdPreferences.getInstance(activity).isAdFree());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        install(activity, "com.example.panchang");
        install(activity, "com.example.rashifal");
        // The 2/2 assertion below relies on the screen counting installs again during this
        // pause/resume cycle.
        controller.pause().resume();
        assertEquals("2/2", load(controller));
        activity.findViewById(R.id.bt_redem).performClick();
        assertTrue(AdPreferences.getInstance(activity).isAdFree());
        // A successful redeem ends with RESULT_OK for the caller as well as setting the flag
        // above.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
