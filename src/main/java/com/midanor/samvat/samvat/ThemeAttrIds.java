/*
 * Holds a fixed public array of 22 int constants in ascending order, with no other logic.
 */
package com.midanor.samvat.samvat;

public final class ThemeAttrIds {
    public static final int[] attrs = new int[]{
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969344,
            2130969345,
            2130969346,
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969354,
            2130969549,
            2130969550,
            2130969551,
            2130969552,
            2130969553,
            2130969554,
            2130969555,
            2130969556,
            2130969563};
}
