/*
 * Pairs a text label with a drawable resource id for one grid cell.
 */
package com.midanor.samvat;

public class GridItem {
    String label;
    int iconRes;

    public GridItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
