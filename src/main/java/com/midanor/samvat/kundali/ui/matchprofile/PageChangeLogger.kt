/*
 * Logs every selected pager position at error level under the "Selected_Page" tag; both scroll
 * callbacks only call the base class.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.util.Log
import androidx.viewpager2.widget.ViewPager2

class PageChangeLogger : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // ViewPager2 positions are zero-based, so selecting the first page logs 0.
        Log.e("Selected_Page",position.toString())
    }

}
