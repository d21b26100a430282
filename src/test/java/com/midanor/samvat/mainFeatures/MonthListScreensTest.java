/*
 * Starts the holiday, festival and shubh muhurat activities with year, month and optional name
 * extras, hosts HolidayFragment and ShubMuhurthFragment in a bare AppCompatActivity, and reads
 * what their lists show. Before each test the io scheduler is replaced by a trampoline, and it is
 * reset afterwards, so view model work runs at once and settle only has to run the main-looper
 * deliveries. rowTexts binds every adapter position into a fresh holder and joins each row's text
 * views with a bar. That is how expected strings such as 26|Friday|Republic Day| are formed. Tabs
 * are switched by selecting them and months or years through the spinners, each followed by
 * settle.
 */
package com.midanor.samvat.mainFeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.HolidayFragment;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.samvat.ShubMuhurthFragment;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The holiday, festival and shubh muhurat screens, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class MonthListScreensTest {

    @Before
    public void english() {
        // The expected row texts are English, so the language is persisted before any screen is
        // built.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
        // The view models' io work runs in place, so each delivery is posted before settle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Undoes the io scheduler override so it does not reach other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * name is the tab index to open on and is left out of the intent when null, which is how the
     * festival screen is started.
     */
    private static <T extends AppCompatActivity> T start(Class<T> type, int year, int month, Integer name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("year", year).putExtra("month", month);
        if (name != null) intent.putExtra("name", name);
        // setup() takes the activity through create, start and resume; settle then runs what those
        // steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the posted tab selection and the view models' deliveries (posted to the main looper) run. */
    private static void settle() {
        // idleFor moves the main looper's clock forward 100 ms and runs everything due by then, so
        // a post delayed within that window runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The text of every list row, as the adapter binds it (ad rows left out). */
    @SuppressWarnings("unchecked")
    private static List<String> rowTexts(RecyclerView list) {
        // The raw Adapter type lets the test create and bind holders of every view type the
        // adapter uses.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position is created and bound outside the RecyclerView's layout, so
            // rows that would sit off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // A holder whose view has no data binding gives no entry, so the result can be shorter
            // than getItemCount.
            if (binding == null) continue;
            // Data binding applies its values on the next frame unless forced, so without this the
            // text views could still be empty.
            binding.executePendingBindings();
            ViewGroup row = (ViewGroup) holder.itemView;
            StringBuilder text = new StringBuilder();
            // Every direct child of the row is cast to TextView, so a row with another kind of
            // child throws. A row with day 26, weekday Friday and title Republic Day yields
            // 26|Friday|Republic Day|.
            for (int j = 0; j < row.getChildCount(); j++) text.append(((TextView) row.getChildAt(j)).getText()).append('|');
            texts.add(text.toString());
        }
        return texts;
    }

    private static void select(Spinner spinner, int position) {
        // settle runs the spinner's selection callback and the reload it starts.
        spinner.setSelection(position);
        settle();
    }

    @Test
    public void holidaysOfAMonthInFourTabs() {
        // Search's "Government holidays" entry: January 2024, tab 3.
        HolidayActivity activity = start(HolidayActivity.class, 2024, Calendar.JANUARY, 3);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView list = activity.findViewById(R.id.rv_holidays);
        // The name extra 3 selected the fourth of four tabs, which holds one row for the month.
        assertEquals(4, tabs.getTabCount());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("[26|Friday|Republic Day|]", rowTexts(list).toString());

        tabs.getTabAt(1).select();   // Islamic: none in January
        settle();
        // An empty month shows empty_view and hides the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The month spinner's positions follow the Calendar month constants, so APRIL selects
        // April.
        select(activity.findViewById(R.id.sp_month), Calendar.APRIL);   // Ramzan Eid, 11 April
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("[11|Thursday|Ramzan Eid|]", rowTexts(list).toString());
        select(activity.findViewById(R.id.sp_year), 0);                 // 2023: 22 April
        // The year change keeps the selected month and tab, so only the row's day and weekday
        // change.
        assertEquals("[22|Saturday|Ramzan Eid|]", rowTexts(list).toString());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aYearWithoutHolidayDataStillSwitchesTabs() {
        // 2025 has no holiday rows here, yet the name extra still selects tab 3.
        HolidayActivity activity = start(HolidayActivity.class, 2025, Calendar.JANUARY, 3);
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is applied to the bare host before the fragment is added.
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HolidayFragment.newInstance(2025, Calendar.JANUARY)).commitNow();
        settle();
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        // Only the tab switch is checked: selecting tab 1 must stick even with nothing to load.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void holidaysInTheBottomNavigation() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HolidayFragment.newInstance(2024, Calendar.AUGUST)).commitNow();
        settle();
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Hindu tab: Nag Panchami, Raksha Bandhan, Janmashtami.
        List<String> rows = rowTexts(host.findViewById(R.id.holiday_recycler_view));
        assertEquals(3, rows.size());
        assertTrue(rows.get(1).contains("Raksha Bandhan"));
        // Tab 3, the government tab in the activity test, gives a different list for the same
        // month.
        tabs.getTabAt(3).select();
        settle();
        assertTrue(rowTexts(host.findViewById(R.id.holiday_recycler_view)).get(0).contains("Independence Day"));
    }

    @Test
    public void festivalAndFastingDaysOfAMonth() {
        FastingActivity activity = start(FastingActivity.class, 2024, Calendar.NOVEMBER, null);
        RecyclerView list = activity.findViewById(R.id.rv_festivals);
        // Here every ninth position is an ad row. For example, 20 positions hold 20 / 9 = 2 ad
        // rows and 18 festival rows, and rowTexts must return all 18.
        int count = list.getAdapter().getItemCount();
        assertTrue(count > 9);   // every festival plus an ad row after each eight
        List<String> rows = rowTexts(list);
        assertEquals(count - count / 9, rows.size());   // no festival hidden by an ad row
        // Festival rows have four text views: day, weekday, name and full date.
        assertTrue(rows.contains("01|Friday|Lakshmi Pujan|01 November 2024|"));
        select(activity.findViewById(R.id.sp_month), Calendar.SEPTEMBER);
        assertTrue(rowTexts(list).contains("07|Saturday|Ganesh Chaturthi|07 September 2024|"));
    }

    @Test
    public void shubhMuhuratOfAMonth() {
        // Search's "Griha pravesh" entry: tab 2.
        ShubActivity activity = start(ShubActivity.class, 2024, Calendar.NOVEMBER, 2);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The name extra 2 selects the third tab.
        assertEquals(2, tabs.getSelectedTabPosition());
        List<String> rows = rowTexts(activity.findViewById(R.id.rv_shub));
        // The first row is also the assert message, so a mismatch shows what that row held.
        assertTrue(rows.get(0), rows.get(0).startsWith("03|Sunday|03 November 2024|Dwitiya|Anuradha|"));
        tabs.getTabAt(3).select();
        settle();
        select(activity.findViewById(R.id.sp_month), Calendar.AUGUST);   // no vivah in chaturmas
        // Tab 3 with August selected has no rows, so empty_view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShubMuhurthFragment.newInstance(2024, Calendar.NOVEMBER, 0)).commitNow();
        settle();
        assertEquals(0, ((TabLayout) host.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(rowTexts(host.findViewById(R.id.recycler_view)).size() > 0);
        // With rows present, the fragment keeps no_data_view hidden.
        assertEquals(View.GONE, host.findViewById(R.id.no_data_view).getVisibility());
    }
}
