/*
 * Shows a tabbed about-profile screen. onCreate inflates the layout through data binding, then
 * builds a ReportPagerAdapter from the aboutProfile string array, links the tabs to the ViewPager2
 * with a TabLayoutMediator, and sets the toolbar title and back button. A banner ad is requested
 * on create and again on every resume. The same array entries label the tabs and choose which
 * fragment the adapter creates, so each entry must equal one of the report title strings the
 * adapter compares against.
 */
package com.midanor.samvat.kundali.ui.aboutprofile;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.adapter.ReportPagerAdapter;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.samvat.binding.AboutProfileBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.samvat.marathicalander.R;

import kotlin.collections.ArraysKt;

public final class AboutProfileActivity extends BaseKundaliActivity {

    /**
     * Set in onCreate by setContentView; every setup method reads binding.toolbar, so none of them
     * may run before that call.
     */
    private AboutProfileBinding binding;

    private ReportPagerAdapter adapter;


    private void setupBackButton() {
        final ImageView btnBack = binding.toolbar.findViewById(ViewIds.backButton);
        btnBack.setOnClickListener(v -> AboutProfileActivity.this.onBackPressed());
    }

    private void setupViewPager() {
        adapter = new ReportPagerAdapter(this);
        // These titles set the page count and pick each page's fragment in the adapter, and the
        // same array indexes the tab labels below.
        final String[] fragments = getResources().getStringArray(R.array.aboutProfile);
        adapter.setTitles(ArraysKt.asList(fragments));
        ((ViewPager2) findViewById(ViewIds.viewPager)).setAdapter(adapter);
        ((ViewPager2) findViewById(ViewIds.viewPager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // attach needs the ViewPager2 to already have an adapter, so this must follow setAdapter;
        // the lambda then runs once per position, e.g. 3 titles give tabs 0 to 2 labelled
        // fragments[0] to fragments[2].
        new TabLayoutMediator((TabLayout) findViewById(ViewIds.tabLayout),
                (ViewPager2) findViewById(ViewIds.viewPager),
                (tab, position) -> {
                    tab.setText(fragments[position]);
                    Log.e("adprofile", "tab");
                }
        ).attach();

        setupToolbarTitle();
        setupBackButton();
    }

    private void setupToolbarTitle() {
        ((TextView) binding.toolbar
                .findViewById(ViewIds.toolbarTitle))
                .setText(getResources().getString(R.string.about_profile));
        // Re-checks the title every time the fragment back stack grows or shrinks.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitleForFragment);

    }

    private void updateTitleForFragment() {
        // The title changes only when the fragment in the lyt_match_profile container is a
        // MatchProfileFormFragment; any other case leaves the current title as it is.
        if (getSupportFragmentManager().findFragmentById(R.id.lyt_match_profile) instanceof MatchProfileFormFragment) {
            ((TextView) binding.toolbar.findViewById(ViewIds.toolbarTitle)).setText(getResources().getString(R.string.match_profile));
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViewPager, which looks up views and reads the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_profile);
        setupViewPager();
        LocaleHelper.onAttach(this);
        AdController adController = new AdController(AboutProfileActivity.this);
        adController.showBannerAd();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, asking a new controller for the
        // banner again.
        AdController adController = new AdController(AboutProfileActivity.this);
        adController.showBannerAd();
    }
}
