/*
 * Checks that data binding works for the app's layouts. It walks every field of the generated
 * R.layout class and keeps those whose id the generated mapper returns for the tag
 * "layout/<name>_0". Each kept layout is inflated through DataBindingUtil inside a themed
 * Robolectric activity, and its pending bindings are run once. The number of such layouts is
 * fixed, so adding or removing a bound layout means changing the expected count.
 */
package com.midanor.samvat.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Every layout the mapper knows inflates, through DataBindingUtil, into its binding class. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before any inflation, so layouts that read theme attributes can resolve
        // them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // A layout without data binding gets a different id back from the mapper, so it is
            // skipped and not counted.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), false);
            assertNotNull(field.getName(), binding);
            binding.executePendingBindings();
            mapped++;
        }
        assertEquals(105, mapped);
    }
}
