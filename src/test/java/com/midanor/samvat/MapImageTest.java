/*
 * Starts the region-map activity and checks that it shows a single map drawable with the second
 * image hidden. Its back button finishes the activity.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Region map: this build's map (Maharashtra); back closes it. */
@RunWith(RobolectricTestRunner.class)
public class MapImageTest {

    @Test
    public void showsTheRegionMapAndGoesBack() {
        MapImage activity = Robolectric.buildActivity(MapImage.class).setup().get();
        ImageView map = activity.findViewById(R.id.mapImage);
        // The drawable is checked by the resource id it was created from, not by its pixels.
        assertEquals(R.drawable.maharastra, shadowOf(map.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.secondMapImage).getVisibility());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
