/*
 * Screen that shows a regional map picture, chosen from the running app's package name. onCreate
 * binds the layout, applies Utility.preventCapture and then calls init. init fills the binding's
 * image views and wires the back button, so it must run after setContentView has produced the
 * binding. One package picks the picture by the current language code instead of by package. One
 * regional case also shows a second map view, which otherwise keeps whatever the layout defines.
 */
package com.midanor.samvat;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.samvat.binding.MapImageBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

public class MapImage extends BaseActivity {
    /**
     * Created from fragment_map_image in onCreate and read only by init.
     */
    MapImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map_image);
        Utility.preventCapture(this);
        init();
    }

    /**
     * Package names are compared exactly. A build under any other package name falls to the
     * default branch and throws IllegalStateException, so the screen fails to open instead of
     * showing no map.
     */
    private void init() {
        switch (CalendarApplication.getAppContext().getPackageName()) {
            case "com.samvatcalendar.bengali":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bengali));
                break;
            case "com.samvat.gujaraticalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gujarati));
                break;
            case "com.samvatcalendars.hindi":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hindi_english));
                break;
            case "com.kannada.calendar.kannadacalendar":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.karanataka));
                break;
            case "com.samvat.malyalamcalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.kerala));
                break;
            case "com.samvat.odiacalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.odia));
                break;
            case "com.samvatcalander.tamil":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tamil));
                break;
            case "com.samvatcalander.telugu":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_andhra));
                // This is the only package case with two maps. The second view is made visible and
                // given its own drawable, so both regions appear together.
                binding.secondMapImage.setVisibility(View.VISIBLE);
                binding.secondMapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_telangana));
                break;
            case "com.samvat.marathicalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.maharastra));
                break;
            // This package chooses the map from Utility.getLanguage(). The checks are separate
            // ifs, not else-ifs, but the codes differ, so one value matches at most one branch; en
            // and hi share a picture. A code outside the list, for example fr, sets nothing, and
            // mapImage keeps what the layout provides.
            case "com.samvat.calendars":

                if (Utility.getLanguage().equals("en")||Utility.getLanguage().equals("hi"))
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hindi_english));
                if (Utility.getLanguage().equals("gu")) {

                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gujarati));
                }

                if (Utility.getLanguage().equals("bn")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bengali));
                }
                if (Utility.getLanguage().equals("kn")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.karanataka));
                }
                if (Utility.getLanguage().equals("ml")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.kerala));

                }

                if (Utility.getLanguage().equals("mr")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.maharastra));


                }
                if (Utility.getLanguage().equals("or")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.odia));

                }
                if (Utility.getLanguage().equals("ta")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tamil));
                }
                // Uses the same two-map arrangement as the package-based Telugu case.
                if (Utility.getLanguage().equals("te")) {

                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_andhra));
                    binding.secondMapImage.setVisibility(View.VISIBLE);
                    binding.secondMapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_telangana));
                }
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + CalendarApplication.getAppContext().getPackageName());
        }
        // Back is routed through the normal back handling, which closes this screen.
        binding.backButton.setOnClickListener(view-> handleBackClick(view));

    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

}
