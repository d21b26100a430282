/*
 * Supplies slider page fragments from a fixed list to a ViewPager. It reports the list size as the
 * page count and maps each position to a fragment by modulo.
 */
package com.midanor.samvat.slider;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Image Slider adapter.
 * Positions wrap around the slide list.
 */
public class SliderPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this list with the one it is given, and the adapter stores that
     * reference.
     */
    List<Fragment> slides = new ArrayList<>(1);


    public SliderPagerAdapter(FragmentManager fm, List<Fragment> slides) {
        super(fm);
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 3 slides, position 4 maps to index 1. An empty list makes this division
        // throw ArithmeticException.
        int itemPosition = position % slides.size();
        Log.d("SliderPagerAdapter","position: " + position);
        Log.d("SliderPagerAdapter","index: " + itemPosition);
        return slides.get(itemPosition);
    }
}
