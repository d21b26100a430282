/*
 * Calls ChartApi directly, without a screen, and checks that an order for a KundaliProfile reaches
 * ChartServer and returns a URL to a PDF holding the name and the birth date and time. Because the
 * client delivers its callback on the main thread, the test polls a one-element box while idling
 * the main looper.
 */
package com.midanor.samvat.birth_chart_buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midanor.samvat.birth_chart_buy.api.ApiCallback;
import com.midanor.samvat.birth_chart_buy.api.ChartApi;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfileResponse;
import com.midanor.samvat.stubs.ChartServer;
import com.midanor.samvat.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ChartApiTest {

    /** Waits (bounded) for a callback that the chart client posts to the main thread. */
    public static void await(Object[] box) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds: each sleep lets the network call
        // progress and each idle runs anything it posted. On timeout it returns quietly, so the
        // caller then fails on a null response.
        for (int i = 0; i < 100 && box[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void orderedChartComesBackAsPdfOfTheBirthData() throws Exception {
        StubServers.start();
        KundaliProfile profile = new KundaliProfile();
        profile.setName("Asha");
        // Day 5 and month 3 are passed as they are; the PDF shows them as 5/3/1990, day first.
        profile.setDay(5);
        profile.setMonth(3);
        profile.setYear(1990);
        profile.setHour(7);
        profile.setMin(45);
        profile.setPlace("Pune");
        // Holds either the response or the Throwable; a failure would then fail at the cast below
        // with a ClassCastException.
        Object[] box = new Object[1];
        ChartApi.getInstance().requestChart(new ApiCallback<KundaliProfileResponse>() {
            @Override
            public void onSuccess(KundaliProfileResponse response) {
                box[0] = response;
            }

            @Override
            public void onFailure(Throwable throwable) {
                box[0] = throwable;
            }
        }, profile);
        await(box);
        KundaliProfileResponse response = (KundaliProfileResponse) box[0];
        assertTrue(response.getStatus());
        assertNotNull(response.getPdf_url());
        assertEquals("Asha", ChartServer.orders().get(ChartServer.orders().size() - 1).get("name").getAsString());
        String pdf;
        try (InputStream in = new URL(response.getPdf_url()).openStream()) {
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // The header, the text lines and the trailer together show that the body is a whole PDF
        // built from this profile.
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("(Name: Asha)"));
        assertTrue(pdf.contains("(Born: 5/3/1990 7:45)"));
        assertTrue(pdf.endsWith("%%EOF\n"));
    }
}
