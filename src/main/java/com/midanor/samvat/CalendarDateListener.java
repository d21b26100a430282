/*
 * Callback contract for a calendar view: it reports loading, page changes, a cleared selection,
 * and taps, selections, unselections, highlights and long presses on a date, month and year.
 */
package com.midanor.samvat;

public interface CalendarDateListener {
    public void onCalendarLoaded();

    public void onDateTapped(int date, int month, int year);

    public void onDateSelected(int date, int month, int year);

    public void onDateUnselected(int date, int month, int year);

    public void onDateHighlighted(int date, int month, int year);

    public void onDateLongPressed(int date, int month, int year);

    public void onPageChanged(int month, int year);

    public void onSelectionCleared();

}
