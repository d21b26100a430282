/*
 * Exercises the home screen's month grid adapter, day-detail binding and emoji picker inside a
 * plain AppCompatActivity, with data from MainViewModel for January 2023. setUp builds the grid
 * and finds firstDay, the index of the 1st, so tests address day d as firstDay + d - 1. The emoji
 * test stores an emoji through the view model, checks that the grid draws it, and then clears it
 * with loadCalendarEvents.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.samvat.binding.DayDetailBinding;
import com.midanor.samvat.samvat.binding.EmojiPickerDialogBinding;
import com.midanor.samvat.samvat.binding.HomeFragHeadLayoutBinding;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** The home jobs through the classes MainActivity wires them from, for a month the data covers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppCompatActivity activity;
    /**
     * Created directly; calls that need storage take the activity as their context.
     */
    private final MainViewModel viewModel = new MainViewModel();
    private ArrayList<CalendarDay> days;
    private int firstDay;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        days = viewModel.getCalendarGrid(new GregorianCalendar(2023, 0, 10));
        // Steps over leading padding cells (day 0) to the 1st; firstDay stays 0 if the grid has no
        // leading blanks, which the check further down allows for.
        while (days.get(firstDay).getDayOfMonth() != 1) {
            firstDay++;
        }
    }

    @Test
    public void monthGridShowsDaysAndReportsTaps() {
        HomeFragHeadLayoutBinding head = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.home_frag_head_layout, null, false);
        List<Object> taps = new ArrayList<>();
        // Records both callbacks in call order, so a single click should leave the position
        // followed by the day.
        CalendarGridAdapter adapter = new CalendarGridAdapter(null, 0, 0, activity, new CalendarGridAdapter.DayClickListener() {
            @Override
            public void onDayClicked(int position, ArrayList<CalendarDay> clicked) {
                taps.add(position);
            }

            @Override
            public void onDaySelected(CalendarDay selected) {
                taps.add(selected);
            }
        });
        head.rvCalendar.setAdapter(adapter);
        // Month 0 and year 2023 match the grid; the empty list means no emojis are shown.
        adapter.updateData(days, 0, 2023, new ArrayList<>());
        // The count follows the adapter: one cell for every grid entry, padding included.
        assertEquals(days.size(), head.rvCalendar.getCount());

        // firstDay + 25 is 26 January; getView is called directly, without a layout pass.
        View cell = adapter.getView(firstDay + 25, null, head.rvCalendar);
        assertEquals("26", ((TextView) cell.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(days.get(firstDay + 25).getPanchang().getTithi().get(0), ((TextView) cell.findViewById(R.id.tv_tithi)).getText().toString());
        // Clicking the cell's layout fires onDayClicked and then onDaySelected, as the order in
        // taps shows.
        cell.findViewById(R.id.calGridd_layout).performClick();
        assertEquals(Arrays.asList(firstDay + 25, days.get(firstDay + 25)), taps);

        // the padding cell before the 1st shows no number
        if (firstDay > 0) {
            assertEquals("", ((TextView) adapter.getView(0, null, head.rvCalendar).findViewById(R.id.tv_day)).getText().toString());
        }
    }

    @Test
    public void dayDetailShowsThePanchangOfTheDay() {
        // firstDay + 14 is 15 January.
        CalendarDay day = days.get(firstDay + 14);
        DayDetailBinding detail = DayDetailBinding.inflate(activity.getLayoutInflater());
        detail.setPanchang(day.getPanchang());
        // executePendingBindings applies the panchang now; otherwise the binding is deferred to
        // the next frame.
        detail.executePendingBindings();
        assertEquals(day.getPanchang().getTithi().get(0), detail.tvTithi.getText().toString());
        assertEquals(day.getPanchang().getSunrise().get(0), detail.tvSunrise.getText().toString());
    }

    @Test
    public void emojiIsAddedShownInTheGridAndRemoved() {
        EmojiPickerDialogBinding picker = EmojiPickerDialogBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(picker.getRoot());
        int[] picked = {-1};
        picker.rvEmojis.setLayoutManager(new GridLayoutManager(activity, 5));
        // Five drawables in picker order; the clicked position becomes the stored emoji value.
        picker.rvEmojis.setAdapter(new EmojiAdapter(new ArrayList<>(Arrays.asList(R.drawable.circle, R.drawable.wrong,
                R.drawable.square, R.drawable.star, R.drawable.tick)), position -> picked[0] = position));
        // Idling the main looper lets the RecyclerView lay out its children, so getChildAt(3)
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        picker.rvEmojis.getChildAt(3).findViewById(R.id.ivEmoji).performClick();
        assertEquals(3, picked[0]);

        int position = firstDay + 4;
        // Stores the picked emoji at grid position firstDay + 4 for month 0 of 2023.
        viewModel.addEmoji(activity, new EmojiBean(5, picked[0], position, 0, 2023, 5));
        List<EmojiBean> emojis = viewModel.getEmojis(activity, 0, 2023);
        assertEquals(1, emojis.size());
        CalendarGridAdapter adapter = new CalendarGridAdapter(null, 0, 0, activity, null);
        adapter.updateData(days, 0, 2023, new ArrayList<>(emojis));
        // A drawable on ivEmoji shows the stored entry reached the cell at its position.
        assertNotNull(((ImageView) adapter.getView(position, null, null).findViewById(R.id.ivEmoji)).getDrawable());

        // Called with the same day, month, year and emoji value as the stored entry, which removes
        // it.
        viewModel.loadCalendarEvents(activity, 5, 0, 2023, 3);
        assertTrue(viewModel.getEmojis(activity, 0, 2023).isEmpty());
    }
}
