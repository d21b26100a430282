package com.midanor.samvat.birth_chart_buy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.samvat.binding.ActivitySampleBinding;
import com.samvat.marathicalander.R;

/** Shows a sample birth chart, so the user sees what the paid PDF looks like. */
public final class SampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySampleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sample);
        binding.ivSample.setImageResource(R.drawable.premium_sample_chart);
        binding.ivExit.setOnClickListener(v -> finish());
    }
}
