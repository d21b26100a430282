/*
 * Pager adapter that turns a list of localized report titles into ViewPager2 pages. The page count
 * equals the title count, and createFragment compares the title at a position with resource
 * strings to choose the report fragment. Match reports need both profiles from setProfiles and
 * otherwise fall back to the Kalasarpa fragment, while a title matching no string gives the
 * Mangalik fragment. setTitles and setProfiles add no notify call, so they are called before the
 * adapter is attached to the pager.
 */
package com.midanor.samvat.kundali.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.reports.NumeroTableFragment;
import com.midanor.samvat.kundali.ui.aboutprofile.ascendant.AscendantReportFragment;
import com.midanor.samvat.kundali.ui.horosocopedosha.fragments.CurrentDoshaFragment;
import com.midanor.samvat.kundali.ui.horosocopedosha.fragments.KalasarpaFragment;
import com.midanor.samvat.kundali.ui.horosocopedosha.fragments.LifeDoshaFragment;
import com.midanor.samvat.kundali.ui.horosocopedosha.fragments.MangalikFragment;
import com.midanor.samvat.kundali.ui.horosocopedosha.fragments.PitraDoshaFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.AshtakootFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.BirthDetailsFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.CustomMatchFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchAstroFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchDashKootFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchDetailFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchMakingFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchMangalikFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchObstractionFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchPercentageFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.MatchSimpleReportFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.PapaSamyamFragment;
import com.midanor.samvat.kundali.ui.matchprofile.reports.PartnerDetailsFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.GemSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.PoojaSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.RudhrakshaSuggestionFragment;
import com.midanor.samvat.kundali.ui.suggestion.sadhesati.SadhesatiSuggestionFragment;
import com.samvat.marathicalander.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReportPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept to resolve the comparison strings through getResources, so the titles and these strings
     * come from the same resources in the same locale.
     */
    private AppCompatActivity activity;
    /**
     * Order gives page order, and size gives page count.
     */
    private ArrayList<String> titles;
    /**
     * Read only by the match-report branches; both stay null until setProfiles is called.
     */
    private Profile firstProfile, secondProfile;

    public ReportPagerAdapter(@NonNull AppCompatActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        activity = fragmentActivity;
        titles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Triggers no refresh, so it only affects pages created after the call, and both values must
     * be non-null for any match report to be built.
     */
    public final void setProfiles(Profile firstProfile, Profile secondProfile) {
        this.firstProfile = firstProfile;
        this.secondProfile = secondProfile;
    }

    public final void setTitles(List<String> fragmentName) {
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        // Appends, so calling this twice with a 3-title list yields 6 pages; there is no notify,
        // so it belongs before setAdapter.
        titles.addAll(fragmentName);
    }

    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() - 1, as ViewPager2 only requests existing pages.
        String title = titles.get(position);
        Fragment fragment = null;

        // Each branch does an exact, case-sensitive equals against a resource string, so a title
        // with an extra space or a different translation matches none and reaches the final else.
        if (title.equals(activity.getResources().getString(R.string.kalasarpa))) {
            fragment = new KalasarpaFragment();
        } else if (title.equals(activity.getResources().getString(R.string.sadhesati_current_status))) {
            // Single-profile reports take no arguments, so they do not depend on setProfiles.
            fragment = CurrentDoshaFragment.Companion.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.sadhesati_life_details))) {
            fragment = LifeDoshaFragment.Companion.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.pitra_dosha_report))) {
            fragment = PitraDoshaFragment.Companion.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.puja_suggestion))) {
            fragment = PoojaSuggestionFragment.factory.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.basic_gem_suggestion))) {
            fragment = GemSuggestionFragment.factory.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.rudraksha_suggestion))) {
            fragment = RudhrakshaSuggestionFragment.factory.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.sadhesati_remedies))) {
            fragment = SadhesatiSuggestionFragment.factory.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.general_ascendant_report))) {
            fragment = AscendantReportFragment.FACTORY.create();
        } else if (title.equals(activity.getResources().getString(R.string.numero_table))) {
            fragment = NumeroTableFragment.Companion.newInstance();
        } else if (title.equals(activity.getResources().getString(R.string.match_birth_details))) {
            // When either profile is null, fragment stays null here and is replaced by the
            // fallback below; the same holds for every match branch that follows.
            if (firstProfile != null && secondProfile != null)
                fragment = BirthDetailsFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_ashtakoot_points))) {
            if (firstProfile != null && secondProfile != null)
                fragment = AshtakootFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_obstructions))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchObstractionFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_astro_details))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchAstroFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_manglik_report))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchMangalikFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_making_report))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchMakingFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_simple_report))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchSimpleReportFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_making_detailed_report))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchDetailFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_dashakoot_points))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchDashKootFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.partner_report))) {
            if (firstProfile != null && secondProfile != null)
                fragment = PartnerDetailsFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.custom_match_profiles))) {
            if (firstProfile != null && secondProfile != null)
                fragment = CustomMatchFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.papasamyam_details))) {
            if (firstProfile != null && secondProfile != null)
                fragment = PapaSamyamFragment.Companion.newInstance(firstProfile, secondProfile);
        } else if (title.equals(activity.getResources().getString(R.string.match_percentage))) {
            if (firstProfile != null && secondProfile != null)
                fragment = MatchPercentageFragment.FACTORY.newInstance(firstProfile, secondProfile);
        } else {
            fragment = new MangalikFragment();
        }

        if (fragment == null) {
            // match reports without both profiles fall back to the Kalasarpa report
            fragment = new KalasarpaFragment();
        }

        // Never null: every branch either assigns a fragment or leaves it to the Kalasarpa
        // fallback.
        return fragment;
    }


}
