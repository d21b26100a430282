/*
 * Walks the paid birth-chart PDF flow: BirthPDFPre either keeps its buy button or forwards to
 * BirthChartDownloadActivity depending on the stored purchase flag, and the form sends an order to
 * ChartServer only when every field is filled. The PDF URL that comes back is handed to
 * DownloadManager, and a successful download opens the PDF and resets the form.
 * StubServers.start() runs and storage permissions are granted before each test so that orders can
 * be sent and files written. Robolectric's DownloadManager shadow only records requests, so
 * download() writes the file itself and marks the request successful before the completion
 * broadcast is sent.
 */
package com.midanor.samvat.birth_chart_buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.premium.Waits;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.stubs.ChartServer;
import com.midanor.samvat.stubs.StubServers;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Birth-chart PDF: pre-buy, order form, order and download, resumed order, sample. */
@RunWith(RobolectricTestRunner.class)
public class BirthChartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Sets the purchase flag first, since an unpaid BirthPDFPre does not forward here, then builds
     * the form and calls Waits.until.
     */
    private BirthChartDownloadActivity orderForm() {
        PreferenceUtills.getInstance(context).setPdfBuyPurchase(true);
        BirthChartDownloadActivity activity = Robolectric.buildActivity(BirthChartDownloadActivity.class).setup().get();
        Waits.until(() -> true);
        return activity;
    }

    /**
     * Fills every field an order needs: the name, the gender, the date and time through the picker
     * callbacks, the place through the place screen's result, and non-default choices in both
     * spinners.
     */
    private static void fill(BirthChartDownloadActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        activity.findViewById(R.id.female).performClick();
        // The month is passed zero-based, as date-picker callbacks deliver it, so 2 is March; the
        // PDF later shows Born: 5/3/1990 7:45, day first.
        activity.onDateSet(null, 1990, 2, 5);
        activity.onTimeSet(null, 7, 45);
        activity.findViewById(R.id.tv_ed_birthplace).performClick();
        // Answers the place screen that the click started with a Candidate under the place extra,
        // as that screen would return it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("place", new Candidate("Pune, Maharashtra, India", "Pune", null, "5.5")));
        ((Spinner) activity.findViewById(R.id.spinner_chart_style)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.sp_language)).setSelection(1);
        Waits.until(() -> true);
    }

    /** Does what the device's download service does with the enqueued request, and returns its id. */
    private static long download(ShadowDownloadManager downloads) throws Exception {
        // Scans ids 0 to 9 and keeps the first one that has a recorded request; the scan stops
        // there.
        long id = -1;
        for (long i = 0; i < 10 && id < 0; i++) {
            if (downloads.getRequest(i) != null) id = i;
        }
        DownloadManager.Request request = downloads.getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        // The bytes are fetched from the URL the app enqueued, so the file on disk is exactly what
        // ChartServer served.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // Marked successful only after the file exists, so the activity sees a finished download
        // with its file in place when the broadcast arrives.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return id;
    }

    @Test
    public void preBuyUnpaidEndsAtThePurchaseAndPaidGoesToTheForm() {
        BirthPDFPre preBuy = Robolectric.buildActivity(BirthPDFPre.class).setup().get();
        preBuy.findViewById(R.id.tv_getPdf).performClick();
        Waits.until(() -> true);
        // After the unpaid click, the buy button must still show, nothing must have started and
        // the flag must still be false, so no purchase completed.
        assertEquals(View.VISIBLE, preBuy.findViewById(R.id.tv_getPdf).getVisibility());
        assertNull(shadowOf(preBuy).getNextStartedActivity());
        assertFalse(PreferenceUtills.getInstance(context).getPdfBuyPurchase());
        PreferenceUtills.getInstance(context).setPdfBuyPurchase(true);
        // A fresh screen with the flag set forwards during setup, without any click.
        BirthPDFPre paid = Robolectric.buildActivity(BirthPDFPre.class).setup().get();
        assertEquals(BirthChartDownloadActivity.class.getName(),
                shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formWithAMissingFieldIsRefused() {
        // Compared as a before and after count rather than against zero, because other tests in
        // the run may already have placed orders.
        int orders = ChartServer.orders().size();
        BirthChartDownloadActivity activity = orderForm();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Asha");
        activity.findViewById(R.id.tv_getPdf).performClick();
        Waits.until(() -> true);
        assertEquals(orders, ChartServer.orders().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_getPdf).getVisibility());
    }

    @Test
    public void orderIsDownloadedOpenedAndTheFormReset() throws Exception {
        // as on a device, the public Download folder lies in the external storage (FileProvider's
        // external-path root), and FileProvider's roots, kept for the process, are this test's
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The static sCache map holds FileProvider's computed roots; clearing it by reflection
        // makes them be computed again for the directory set above.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        BirthChartDownloadActivity activity = orderForm();
        fill(activity, "Asha");
        activity.findViewById(R.id.tv_getPdf).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The request appears only after the order has gone to ChartServer and its PDF URL has
        // come back.
        Waits.until(() -> downloads.getRequestCount() > 0);
        assertEquals("Asha", ChartServer.orders().get(ChartServer.orders().size() - 1).get("name").getAsString());
        long id = download(downloads);
        File pdf = new File(shadowOf(downloads.getRequest(id)).getDestination().getPath());
        // The file is named after the person, with no extension, inside a Samvath_PDF folder.
        assertEquals("Samvath_PDF/Asha", pdf.getParentFile().getName() + "/" + pdf.getName());
        // ISO-8859-1 maps every byte to one char, so the PDF's text can be searched as a string
        // without decoding errors.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("(Born: 5/3/1990 7:45)"));
        // The completion broadcast is sent here, as the device's download service would send it
        // after finishing.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.samvat.marathicalander.fileprovider", view.getData().getAuthority());
        // After opening the PDF, the form is emptied and the purchase flag is spent, so a second
        // chart needs a new purchase.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertFalse(PreferenceUtills.getInstance(context).getPdfBuyPurchase());
    }

    @Test
    public void failedDownloadOpensNothing() {
        BirthChartDownloadActivity activity = orderForm();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A request enqueued directly and marked failed; its completion broadcast must not start
        // any viewer.
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/chart.pdf")));
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Waits.until(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unfinishedOrderIsResumedOnTheNextStart() {
        // With saved order details, setup must resume that order without any form input.
        PreferenceUtills.getInstance(context).setBirthChartDetails(
                "{\"name\":\"Ravi\",\"gender\":\"Male\",\"language\":\"en\",\"chart_style\":\"North Indian\","
                        + "\"day\":12,\"month\":11,\"year\":1992,\"hour\":18,\"min\":5,\"place\":\"Pune\"}");
        int orders = ChartServer.orders().size();
        Robolectric.buildActivity(BirthChartDownloadActivity.class).setup();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        Waits.until(() -> downloads.getRequestCount() > 0);
        // Exactly one new order is sent, and it carries the saved name.
        assertEquals(orders + 1, ChartServer.orders().size());
        assertEquals("Ravi", ChartServer.orders().get(orders).get("name").getAsString());
    }

    @Test
    public void sampleChartScreen() {
        BirthPDFPre preBuy = Robolectric.buildActivity(BirthPDFPre.class).setup().get();
        preBuy.findViewById(R.id.btn_sample).performClick();
        Intent sample = shadowOf(preBuy).getNextStartedActivity();
        assertEquals(SampleActivity.class.getName(), sample.getComponent().getClassName());
        // Built with the intent that the pre-buy screen sent, so the sample screen gets exactly
        // the extras it was given.
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class, sample).setup().get();
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.iv_sample)).getDrawable() != null);
        activity.findViewById(R.id.iv_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
