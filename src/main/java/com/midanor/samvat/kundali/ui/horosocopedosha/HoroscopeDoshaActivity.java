/*
 * Hosts the dosha report screen: a ViewPager2 filled by ReportPagerAdapter, with tabs labelled
 * from the doshafragments string array, under a toolbar that has a back arrow and a title.
 * onCreate inflates the data-bound layout and then runs setupContent, which builds the pager and
 * tabs and finally wires the toolbar title and back button. The toolbar setup reads the binding,
 * so the binding must be assigned first. The title switches between the kalasarpa dosha and match
 * profile strings as the fragment back stack changes, and a banner ad is requested on every
 * resume.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.adapter.ReportPagerAdapter;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.samvat.binding.HoroscopeDoshaBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HoroscopeDoshaActivity extends BaseKundaliActivity {
    /**
     * Built on the first getValue() through the factory from KundaliViewModelProvider; because the
     * provider is scoped to this activity, the same instance is kept across configuration changes.
     */
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(HoroscopeDoshaActivity.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private HoroscopeDoshaBinding binding;
    private ReportPagerAdapter adapter;

    private final void setupBackButton() {
        HoroscopeDoshaActivity activity = this;
        View findViewById = ((ImageView) this.binding.toolbar.findViewById(ViewIds.ivBack));
        // The back arrow defers to onBackPressed, so it behaves like the system back key.
        findViewById.setOnClickListener(view -> onBackButtonClick(activity, view));
    }

    private static final void onBackButtonClick(HoroscopeDoshaActivity activity, View it) {
        activity.onBackPressed();
    }

    private final void setupContent() {
        this.adapter = new ReportPagerAdapter(this);
        // The same array labels the tabs in configureTab, so the adapter titles and the tab texts
        // stay in step.
        String[] titles = getResources().getStringArray(com.samvat.marathicalander.R.array.doshafragments);
        ReportPagerAdapter reportPagerAdapter = this.adapter;
        reportPagerAdapter.setTitles(new ArrayList<>(Arrays.asList(titles)));
        ((ViewPager2) findViewById(ViewIds.viewPager)).setAdapter(reportPagerAdapter);
        ((ViewPager2) findViewById(ViewIds.viewPager)).registerOnPageChangeCallback(new PageChangeCallback());

        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);
        ViewPager2 viewPager = (ViewPager2) findViewById(ViewIds.viewPager);
        // The mediator makes one tab per adapter page and calls configureTab for each; attach()
        // comes after setAdapter because TabLayoutMediator needs the pager to have an adapter when
        // it attaches.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> configureTab(titles, tab, position));
        mediator.attach();
        this.setupHeaderTitle();
        this.setupBackButton();
    }

    /**
     * position runs over the pager's pages, so titles must have at least as many entries as the
     * adapter has pages.
     */
    private static final void configureTab(String[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    private final void setupHeaderTitle() {
        TextView textView = ((TextView) this.binding.toolbar.findViewById(ViewIds.tvTitle));
        textView.setText(getResources().getString(com.samvat.marathicalander.R.string.kalasarpa_dosha));
        // The title is set once here, then recomputed by updateHeaderTitle on each back stack
        // change.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateHeaderTitle);
    }

    // Shows the match profile title while that fragment is on screen.
    private final void updateHeaderTitle() {
        // findFragmentById returns null when the container is empty. null instanceof is false, so
        // the dosha title is restored.
        TextView textView = ((TextView) this.binding.toolbar.findViewById(ViewIds.tvTitle));
        if (getSupportFragmentManager().findFragmentById(com.samvat.marathicalander.R.id.lyt_match_profile)
                instanceof MatchProfileFormFragment) {
            textView.setText(getResources().getString(com.samvat.marathicalander.R.string.match_profile));
        } else {
            textView.setText(getResources().getString(com.samvat.marathicalander.R.string.kalasarpa_dosha));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, com.samvat.marathicalander.R.layout.activity_horoscope_dosha);
        // Assigned before setupContent, whose toolbar lookups read binding.toolbar.
        this.binding = (HoroscopeDoshaBinding) contentView;
        setupContent();
        LocaleHelper.onAttach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new controller is made on each resume, so the banner is requested again whenever the
        // screen comes back to the foreground.
        AdController adController = new AdController(this);
        adController.showBannerAd();
    }

    private static final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    }
}
