package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Remove ads by installing the offered apps: the list, the installed count, redeem only when all are installed. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeWithDownloadsActivityTest {

    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static String load(ActivityController<AdFreeWithDownloadsActivity> controller) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView count = controller.get().findViewById(R.id.tv_count);
        Waits.until(() -> controller.get().findViewById(R.id.tv_loading).getVisibility() == View.GONE);
        return count.getText().toString();
    }

    @Test
    public void redeemOnlyWhenAllOfferedAppsAreInstalled() throws Exception {
        StubServers.start();
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("samvat.applist.url")).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"apps\":[{\"packagename\":\"com.example.one\",\"name\":\"One\",\"desc\":\"First\",\"url\":\"https://apps.example/one\"},"
                    + "{\"packagename\":\"com.example.two\",\"name\":\"Two\",\"desc\":\"Second\",\"url\":\"https://apps.example/two\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        ActivityController<AdFreeWithDownloadsActivity> controller = Robolectric.buildActivity(AdFreeWithDownloadsActivity.class);
        install(controller.get(), "com.example.one");
        controller.setup();
        assertEquals("1/2", load(controller));
        AdFreeWithDownloadsActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.bt_redem).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        install(activity, "com.example.two");
        controller.pause().resume();
        assertEquals("2/2", load(controller));
        activity.findViewById(R.id.bt_redem).performClick();
        assertTrue(AdPreferences.getInstance(activity).isAdFree());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
