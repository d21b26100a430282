package com.midanor.samvat;

import com.samvat.marathicalander.R;

/**
 * Icons of the calendar's festival and holiday marks, and the symbol of a holiday: the index of
 * its icon in holidayIcons, -1 for none.
 */
public class FestivalTypeResolver {
    public static int[] fastingIcons = {R.drawable.ic_fasting};
    public static int[] holidayIcons = {R.drawable.ic_holiday};

    public static int getSymbol(String title) {
        return title == null || title.trim().isEmpty() ? -1 : 0;
    }
}
