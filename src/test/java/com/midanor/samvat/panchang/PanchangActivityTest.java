/*
 * Starts PanchangActivity with day, month and year extras and checks what it shows and what it
 * starts. That covers the date and tithi text, the next and previous buttons, the date picker's
 * range, the share intent, and the four cards that open PanchangSubActivity. For two days in a
 * row, each card's list is read from the started intent, and a sub screen built from that intent
 * must show the same title and first row. Each test sets the io scheduler to a trampoline, and it
 * is reset after. The text helper idles the main looper before every read. A day with no data must
 * start nothing on share or card clicks.
 */
package com.midanor.samvat.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Panchang of a day: day stepping, picker bounds, share text, the four sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class PanchangActivityTest {

    @After
    public void resetRx() {
        // Undoes the io scheduler override so it does not reach other tests.
        RxJavaPlugins.reset();
    }

    private String text(PanchangActivity activity, int id) {
        // Idling before each read lets an update posted by a click reach the view, so callers need
        // not idle themselves.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStepsSharesAndOpensSubScreens() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PanchangActivity.class)
                .putExtra("day", 31).putExtra("month", 11).putExtra("year", 2024);
        PanchangActivity activity = Robolectric.buildActivity(PanchangActivity.class, start).setup().get();
        assertEquals("31 December 2024", text(activity, R.id.tv_date));
        Calendar day = Calendar.getInstance();
        day.set(2024, 11, 31);
        // The tithi on screen must equal the first tithi CalendarRepository gives for the same
        // day.
        assertEquals(CalendarRepository.getInstance().getPanchang(day).getTithi().get(0), text(activity, R.id.text_tithi));
        // no data past 2024: "next" stays on the last day
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals("31 December 2024", text(activity, R.id.tv_date));
        activity.findViewById(R.id.iv_prev).performClick();
        // Previous still works from the last day with data.
        assertEquals("30 December 2024", text(activity, R.id.tv_date));

        activity.findViewById(R.id.iv_chooseDate).performClick();
        // The picker is the latest dialog shown, cast to DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(picker.getDatePicker().getMinDate());
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // Months print zero-based, so 2023-0-1 is the first day of 2023 and 2024-11-31 the last
        // day of 2024.
        assertEquals("2023-0-1 2024-11-31", min.get(Calendar.YEAR) + "-" + min.get(Calendar.MONTH) + "-" + min.get(Calendar.DATE)
                + " " + max.get(Calendar.YEAR) + "-" + max.get(Calendar.MONTH) + "-" + max.get(Calendar.DATE));
        // onDateSet is called directly instead of driving the picker's views; month 0 is January.
        activity.onDateSet(picker.getDatePicker(), 2023, 0, 26);
        assertEquals("26 January 2023", text(activity, R.id.tv_date));

        activity.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share may arrive wrapped in a chooser, whose EXTRA_INTENT holds the send intent, so
        // either form is accepted.
        Intent shared = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Nakshatra"));

        // 26 and 27 January 2023: Uttara Bhadrapada then Revati, the moon in Meena on both
        int[] cards = {R.id.cv_tarabalam, R.id.cv_chandrabalam, R.id.cv_panchaka, R.id.cv_lagna};
        // Cards and titles are paired by index: titles[i] is the string card i's sub screen must
        // carry.
        int[] titles = {R.string.tarabalam, R.string.chandrabalam, R.string.panchaka, R.string.lagna};
        String[] firstPanchaka = {"Mrityu Panchaka 07:10 - 08:18", "Raja Panchaka 07:10 - 08:14"};
        String[] firstLagna = {"Makara 07:10 - 08:18", "Makara 07:10 - 08:14"};
        // One list is kept per shown day so the two tarabalam lists can be compared at the end.
        List<?>[] tarabalam = new List<?>[2];
        for (int shown = 0; shown < 2; shown++) {
            // The second pass relies on the next click at the end of the first pass moving from 26
            // to 27.
            assertEquals(26 + shown + " January 2023", text(activity, R.id.tv_date));
            List<?>[] lists = new List<?>[4];
            for (int i = 0; i < 4; i++) {
                activity.findViewById(cards[i]).performClick();
                Intent sub = shadowOf(activity).getNextStartedActivity();
                assertEquals(PanchangSubActivity.class.getName(), sub.getComponent().getClassName());
                // Tarabalam and chandrabalam open with type 0, panchaka and lagna with type 1.
                assertEquals(i < 2 ? 0 : 1, sub.getIntExtra("panchangSubBeentype", -1));
                assertEquals(activity.getString(titles[i]), sub.getStringExtra("panchangSubBeenTitle"));
                // The list travels as a Serializable extra, and the sub screen below is built from
                // this same intent.
                lists[i] = (List<?>) sub.getSerializableExtra("panchangSubBeen");
                PanchangSubActivity screen = Robolectric.buildActivity(PanchangSubActivity.class, sub).setup().get();
                assertEquals(activity.getString(titles[i]), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
                RecyclerView rows = screen.findViewById(R.id.rv_panchang_sub);
                // The sub screen shows every item of the passed list, and its first row view's
                // text is the first item.
                assertEquals(lists[i].size(), rows.getAdapter().getItemCount());
                assertEquals(lists[i].get(0), ((TextView) rows.getChildAt(0)).getText().toString());
            }
            tarabalam[shown] = lists[0];
            // Fifteen tarabalam entries on each day, and the same six chandrabalam rashis on both
            // days.
            assertEquals(15, lists[0].size());
            assertEquals(Arrays.asList("Vrishabha", "Mithuna", "Kanya", "Tula", "Makara", "Meena"), lists[1]);
            assertEquals(firstPanchaka[shown], lists[2].get(0));
            // Twelve lagna entries, starting with Makara on both days but ending at different
            // times.
            assertEquals(12, lists[3].size());
            assertEquals(firstLagna[shown], lists[3].get(0));
            activity.findViewById(R.id.iv_next).performClick();
        }
        // Revati is in the first day's tarabalam list only, so the list changes with the day.
        assertTrue(tarabalam[0].contains("Revati") && !tarabalam[1].contains("Revati"));
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDayWithoutDataNeitherSharesNorOpensACard() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PanchangActivity.class)
                .putExtra("day", 1).putExtra("month", 0).putExtra("year", 2025);
        PanchangActivity activity = Robolectric.buildActivity(PanchangActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_share).performClick();
        activity.findViewById(R.id.cv_tarabalam).performClick();
        // Nothing started after both clicks means neither share nor the card acted.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
