/*
 * Hosts the suggestion screen: a ViewPager2 of report pages with tabs titled from the suggestions
 * string array, a toolbar title and a back button. onCreate inflates the layout through data
 * binding before setupPager runs, because setupPager reads binding.toolbar and looks up the pager
 * and tab layout by id. Each resume builds a new AdController and shows a banner ad.
 */
package com.midanor.samvat.kundali.ui.suggestion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.adapter.ReportPagerAdapter;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.samvat.binding.SuggestionActivityBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.samvat.marathicalander.R;

import kotlin.collections.ArraysKt;

public final class SuggestionActivity extends BaseKundaliActivity {
    private SuggestionActivityBinding binding;

    private ReportPagerAdapter adapter;

    private static void onBackClicked(SuggestionActivity this$0, View view) {
        this$0.onBackPressed();
    }

    /**
     * Called by TabLayoutMediator for each tab, so the label is the array entry at that position,
     * for example position 0 takes the first string.
     */
    private static void bindTabTitle(String[] fragments, TabLayout.Tab tab, int position) {
        tab.setText(fragments[position]);
    }

    private void setupBackButton() {
        ImageView backImg = binding.toolbar.findViewById(ViewIds.backImage);
        backImg.setOnClickListener(view -> onBackClicked(SuggestionActivity.this, view));
    }

    private void setupPager() {
        adapter = new ReportPagerAdapter(this);
        // The same array supplies both the adapter's titles and the tab labels, so a page and its
        // tab share one entry.
        String[] fragments = getResources().getStringArray(R.array.suggestions);
        adapter.setTitles(ArraysKt.asList(fragments));
        ((ViewPager2) findViewById(ViewIds.viewPager)).setAdapter(adapter);
        ((ViewPager2) findViewById(ViewIds.viewPager)).setOffscreenPageLimit(1);
        ((ViewPager2) findViewById(ViewIds.viewPager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        });
        // The mediator is attached after the pager's adapter is set, and attach() creates the tabs
        // and keeps the selected tab and the current page in step.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator((TabLayout) findViewById(ViewIds.tabLayout),
                (ViewPager2) findViewById(ViewIds.viewPager), (tab, position) -> bindTabTitle(fragments, tab, position));
        tabLayoutMediator.attach();
        setupTitle();
        setupBackButton();
        LocaleHelper.onAttach(this);
    }

    private void setupTitle() {
        TextView titleText = binding.toolbar.findViewById(ViewIds.titleText);
        titleText.setText(getResources().getString(R.string.suggestion_and_remedies));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);
        setupPager();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Created with this activity on every resume, so the banner is requested again each time
        // the screen returns to the foreground.
        final AdController adController = new AdController(SuggestionActivity.this);
        adController.showBannerAd();

    }
}
