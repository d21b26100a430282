/*
 * Maps layout resource ids to the binding classes that wrap their inflated views, for the androidx
 * data binding runtime. getDataBinder translates a resource id through layoutIdMap into a local
 * number from 1 to 105, picks the block of 50 that holds it and hands it to one of three switch
 * methods. Each of those methods checks the root view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. getLayoutId runs the reverse path, from such a tag back
 * to the resource id, and convertBrIdToString turns a BR id into its name. All tables are static
 * and filled once in class initializers.
 */
package com.midanor.samvat.samvat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.samvat.binding.ActivityAboutProfileBinding;
import com.midanor.samvat.samvat.binding.ActivityKundaliBinding;
import com.midanor.samvat.samvat.binding.ActivitySampleBinding;
import com.midanor.samvat.samvat.binding.FragmentAshtaKootBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchDetailsBinding;
import com.midanor.samvat.samvat.binding.FragmentRudrakshaSuggestionBinding;
import com.midanor.samvat.samvat.binding.HomeFragFestivalsLayoutBinding;
import com.midanor.samvat.samvat.binding.PanchangSubRecycleItemSubBinding;
import com.midanor.samvat.samvat.binding.ThemeDialogBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityLanguageSelectionBindingImpl;
import com.midanor.samvat.samvat.binding.ActivitySearchBindingImpl;
import com.midanor.samvat.samvat.binding.FragmentAstroDetailBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchMakingBinding;
import com.midanor.samvat.samvat.binding.FragmentSadhesatiCurrentStatusBinding;
import com.midanor.samvat.samvat.binding.HomeFragHeadLayoutBinding;
import com.midanor.samvat.samvat.binding.PapasyamBinding;
import com.midanor.samvat.samvat.binding.ActivityAdFreeBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityMainBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityShubhMuhurthamBinding;
import com.midanor.samvat.samvat.binding.FragmentBasicGemSuggestionBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchMangalikBinding;
import com.midanor.samvat.samvat.binding.FragmentSadhesatiLifeDetailsBinding;
import com.midanor.samvat.samvat.binding.HomeFragHolidayLayoutBinding;
import com.midanor.samvat.samvat.binding.PlaceSearchItemBinding;
import com.midanor.samvat.samvat.binding.ActivityAddProfileBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityMatchProfileBinding;
import com.midanor.samvat.samvat.binding.ActivitySuggestionBinding;
import com.midanor.samvat.samvat.binding.FragmentBirthDetailsBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchPercentageBinding;
import com.midanor.samvat.samvat.binding.FragmentSadhesatiRemedisBinding;
import com.midanor.samvat.samvat.binding.HomeFragHomeShubLayoutBinding;
import com.midanor.samvat.samvat.binding.PlayerViewBinding;
import com.midanor.samvat.samvat.binding.ActivityAstroBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityMatchProfilePreBuyBinding;
import com.midanor.samvat.samvat.binding.BottomSheetContentBinding;
import com.midanor.samvat.samvat.binding.FragmentChooseProfilesBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchProfileBindingImpl;
import com.midanor.samvat.samvat.binding.FragmentShubMuhurthBindingImpl;
import com.midanor.samvat.samvat.binding.HomeFragLizardLayoutBinding;
import com.midanor.samvat.samvat.binding.PoojaSuggestionBinding;
import com.midanor.samvat.samvat.binding.ActivityBirthChartDownloadBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityMatchProfilePremiumBinding;
import com.midanor.samvat.samvat.binding.BottomSheetControllerBinding;
import com.midanor.samvat.samvat.binding.FragmentHolidayBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchReportBinding;
import com.midanor.samvat.samvat.binding.FragmentSimpleReportBinding;
import com.midanor.samvat.samvat.binding.HomeFragNamesLayoutBinding;
import com.midanor.samvat.samvat.binding.PremiumHeadBinding;
import com.midanor.samvat.samvat.binding.ActivityBirthPdfpreBinding;
import com.midanor.samvat.samvat.binding.ActivityFastingBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityPanchangBinding;
import com.midanor.samvat.samvat.binding.CalendarDayLayoutBinding;
import com.midanor.samvat.samvat.binding.FragmentHoroscopeBinding;
import com.midanor.samvat.samvat.binding.FragmentNumericTableBinding;
import com.midanor.samvat.samvat.binding.GridRecyclerViewBinding;
import com.midanor.samvat.samvat.binding.KundaliHeadBinding;
import com.midanor.samvat.samvat.binding.ProfileSearchItemBinding;
import com.midanor.samvat.samvat.binding.ActivityHolidayBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityPanchangSubBinding;
import com.midanor.samvat.samvat.binding.CalendarHeadLayoutBinding;
import com.midanor.samvat.samvat.binding.FragmentKalaSarpaDoshaBinding;
import com.midanor.samvat.samvat.binding.FragmentObstructionsBinding;
import com.midanor.samvat.samvat.binding.HeadLayoutBinding;
import com.midanor.samvat.samvat.binding.LayoutBannerSliderBinding;
import com.midanor.samvat.samvat.binding.ProgressDialogBinding;
import com.midanor.samvat.samvat.binding.ActivityHoroscopeBinding;
import com.midanor.samvat.samvat.binding.ActivityPlaceSearchBindingImpl;
import com.midanor.samvat.samvat.binding.CalenderGridInfoBinding;
import com.midanor.samvat.samvat.binding.FragmentKundaliDashBoardBinding;
import com.midanor.samvat.samvat.binding.FragmentPapaSamayamBinding;
import com.midanor.samvat.samvat.binding.HeadLayoutFragmentBinding;
import com.midanor.samvat.samvat.binding.LayoutBottomNavBinding;
import com.midanor.samvat.samvat.binding.Rate5LayoutBinding;
import com.midanor.samvat.samvat.binding.ActivityHoroscopeDoshaBinding;
import com.midanor.samvat.samvat.binding.ActivityPremiumSaleBinding;
import com.midanor.samvat.samvat.binding.EmojiLayoutBinding;
import com.midanor.samvat.samvat.binding.FragmentMangalikaBinding;
import com.midanor.samvat.samvat.binding.FragmentPartnerReportBinding;
import com.midanor.samvat.samvat.binding.HelpDialogBinding;
import com.midanor.samvat.samvat.binding.MainHeadBinding;
import com.midanor.samvat.samvat.binding.RemoveEmojiLayoutBinding;
import com.midanor.samvat.samvat.binding.PitraDoshaBindingImpl;
import com.midanor.samvat.samvat.binding.HolidayItemBindingImpl;
import com.midanor.samvat.samvat.binding.DiscountDialogBindingImpl;
import com.midanor.samvat.samvat.binding.ActivityKnowAboutAddProfileBinding;
import com.midanor.samvat.samvat.binding.ActivityProPurchaseBinding;
import com.midanor.samvat.samvat.binding.FestivalItemBindingImpl;
import com.midanor.samvat.samvat.binding.FragmentMapImageBinding;
import com.midanor.samvat.samvat.binding.RiseSetLayoutBinding;
import com.midanor.samvat.samvat.binding.BirthDetailsBindingImpl;
import com.midanor.samvat.samvat.binding.SearchBindingImpl;
import com.midanor.samvat.samvat.binding.ForceUpdateDialogBindingImpl;
import com.midanor.samvat.samvat.binding.FragmentMatchAstroDetailsBinding;
import com.midanor.samvat.samvat.binding.FragmentPoojaSuggestionBindingImpl;
import com.midanor.samvat.samvat.binding.HomeBirthChartPdfLayoutBinding;
import com.midanor.samvat.samvat.binding.OptionalUpdateDialogBindingImpl;
import com.midanor.samvat.samvat.binding.SelectedDayPanchangLayoutBinding;
import com.midanor.samvat.samvat.binding.ActivityKundali99PreBuyBinding;
import com.midanor.samvat.samvat.binding.ActivityRadioBindingImpl;
import com.midanor.samvat.samvat.binding.FragmentAscendentReportBinding;
import com.midanor.samvat.samvat.binding.FragmentMatchDashKootBinding;
import com.midanor.samvat.samvat.binding.FragmentProfileSelectionBinding;
import com.midanor.samvat.samvat.binding.HomeFragAstrologyLayoutBinding;
import com.midanor.samvat.samvat.binding.PanchangSubRecycleItemBinding;
import com.midanor.samvat.samvat.binding.ShubhItemBinding;
import com.samvat.marathicalander.BR;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree with one another: the local numbers in layoutIdMap, the case labels in
 * the three bind methods, and the tag keys in InnerLayoutIdLookup. Adding a layout takes five
 * steps: a new import, a map entry with the next free number, a case in the method whose block
 * covers that number, and a matching tag entry. If any of these is left out, binding that layout
 * either returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to its local number. Every value lies in 1..105 and none is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a layout
   * handled here". The initial capacity of 105 is enough to hold all the entries put below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(105);

  static {
    // Numbers follow the alphabetical order of the layout names, starting at 1, and the number,
    // not the resource id, selects the switch case. For example, R.layout.activity_astro gets 4
    // here, and case 4 in bindLayoutGroupOne builds ActivityAstroBindingImpl. If an entry is
    // renumbered without moving its case, the tag check in whichever case it lands on fails. A
    // number past 150 falls outside every block and yields null.
    layoutIdMap.put(R.layout.activity_about_profile, 1);
    layoutIdMap.put(R.layout.activity_ad_free, 2);
    layoutIdMap.put(R.layout.activity_add_profile, 3);
    layoutIdMap.put(R.layout.activity_astro, 4);
    layoutIdMap.put(R.layout.activity_birth_chart_download, 5);
    layoutIdMap.put(R.layout.activity_birth_pdfpre, 6);
    layoutIdMap.put(R.layout.activity_fasting, 7);
    layoutIdMap.put(R.layout.activity_holiday, 8);
    layoutIdMap.put(R.layout.activity_horoscope, 9);
    layoutIdMap.put(R.layout.activity_horoscope_dosha, 10);
    layoutIdMap.put(R.layout.activity_know_about_add_profile, 11);
    layoutIdMap.put(R.layout.activity_know_about_kundali_pre_buy, 12);
    layoutIdMap.put(R.layout.activity_kundali, 13);
    layoutIdMap.put(R.layout.activity_kundali99_pre_buy, 14);
    layoutIdMap.put(R.layout.activity_language_selection, 15);
    layoutIdMap.put(R.layout.activity_main, 16);
    layoutIdMap.put(R.layout.activity_match_profile, 17);
    layoutIdMap.put(R.layout.activity_match_profile_pre_buy, 18);
    layoutIdMap.put(R.layout.activity_match_profile_premium, 19);
    layoutIdMap.put(R.layout.activity_panchang, 20);
    layoutIdMap.put(R.layout.activity_panchang_sub, 21);
    layoutIdMap.put(R.layout.activity_place_search, 22);
    layoutIdMap.put(R.layout.activity_premium_sale, 23);
    layoutIdMap.put(R.layout.activity_pro_purchase, 24);
    // activity_profile_listing takes 25, so its tag is checked in case 25, and that case
    // constructs SearchBindingImpl.
    layoutIdMap.put(R.layout.activity_profile_listing, 25);
    layoutIdMap.put(R.layout.activity_radio, 26);
    layoutIdMap.put(R.layout.activity_sample, 27);
    layoutIdMap.put(R.layout.activity_search, 28);
    layoutIdMap.put(R.layout.activity_shubh_muhurtham, 29);
    layoutIdMap.put(R.layout.activity_suggestion, 30);
    layoutIdMap.put(R.layout.bottom_sheet_content, 31);
    layoutIdMap.put(R.layout.bottom_sheet_controller, 32);
    layoutIdMap.put(R.layout.calendar_day_layout, 33);
    layoutIdMap.put(R.layout.calendar_head_layout, 34);
    layoutIdMap.put(R.layout.calender_grid_info, 35);
    layoutIdMap.put(R.layout.emoji_layout, 36);
    layoutIdMap.put(R.layout.festival_item, 37);
    layoutIdMap.put(R.layout.force_update_dialog, 38);
    layoutIdMap.put(R.layout.fragment_ascendent_report, 39);
    layoutIdMap.put(R.layout.fragment_ashta_koot, 40);
    layoutIdMap.put(R.layout.fragment_astro_detail, 41);
    layoutIdMap.put(R.layout.fragment_basic_gem_suggestion, 42);
    layoutIdMap.put(R.layout.fragment_birth_details, 43);
    layoutIdMap.put(R.layout.fragment_choose_profiles, 44);
    layoutIdMap.put(R.layout.fragment_holiday, 45);
    layoutIdMap.put(R.layout.fragment_horoscope, 46);
    layoutIdMap.put(R.layout.fragment_kala_sarpa_dosha, 47);
    layoutIdMap.put(R.layout.fragment_kundali_dash_board, 48);
    layoutIdMap.put(R.layout.fragment_mangalika, 49);
    layoutIdMap.put(R.layout.fragment_map_image, 50);
    layoutIdMap.put(R.layout.fragment_match_astro_details, 51);
    layoutIdMap.put(R.layout.fragment_match_dash_koot, 52);
    layoutIdMap.put(R.layout.fragment_match_details, 53);
    layoutIdMap.put(R.layout.fragment_match_making, 54);
    layoutIdMap.put(R.layout.fragment_match_mangalik, 55);
    layoutIdMap.put(R.layout.fragment_match_percentage, 56);
    layoutIdMap.put(R.layout.fragment_match_profile, 57);
    layoutIdMap.put(R.layout.fragment_match_report, 58);
    layoutIdMap.put(R.layout.fragment_numeric_table, 59);
    layoutIdMap.put(R.layout.fragment_obstructions, 60);
    layoutIdMap.put(R.layout.fragment_papa_samayam, 61);
    layoutIdMap.put(R.layout.fragment_partner_report, 62);
    layoutIdMap.put(R.layout.fragment_pitra_dosha, 63);
    layoutIdMap.put(R.layout.fragment_pooja_suggestion, 64);
    layoutIdMap.put(R.layout.fragment_profile_selection, 65);
    layoutIdMap.put(R.layout.fragment_rudraksha_suggestion, 66);
    layoutIdMap.put(R.layout.fragment_sadhesati_current_status, 67);
    layoutIdMap.put(R.layout.fragment_sadhesati_life_details, 68);
    layoutIdMap.put(R.layout.fragment_sadhesati_remedis, 69);
    layoutIdMap.put(R.layout.fragment_shub_muhurth, 70);
    layoutIdMap.put(R.layout.fragment_simple_report, 71);
    layoutIdMap.put(R.layout.grid_recycler_view, 72);
    layoutIdMap.put(R.layout.head_layout, 73);
    layoutIdMap.put(R.layout.head_layout_fragment, 74);
    layoutIdMap.put(R.layout.help_dialog, 75);
    layoutIdMap.put(R.layout.holiday_item, 76);
    layoutIdMap.put(R.layout.home_birth_chart_pdf_layout, 77);
    layoutIdMap.put(R.layout.home_frag_astrology_layout, 78);
    layoutIdMap.put(R.layout.home_frag_festivals_layout, 79);
    layoutIdMap.put(R.layout.home_frag_head_layout, 80);
    layoutIdMap.put(R.layout.home_frag_holiday_layout, 81);
    layoutIdMap.put(R.layout.home_frag_home_shub_layout, 82);
    layoutIdMap.put(R.layout.home_frag_lizard_layout, 83);
    layoutIdMap.put(R.layout.home_frag_names_layout, 84);
    layoutIdMap.put(R.layout.kundali_head, 85);
    layoutIdMap.put(R.layout.layout_banner_slider, 86);
    layoutIdMap.put(R.layout.layout_bottom_nav, 87);
    layoutIdMap.put(R.layout.main_head, 88);
    // offer_dailog is spelled here exactly as the resource name is, and that same spelling appears
    // in the tag literal of case 89 and in InnerLayoutIdLookup. The tag is compared as an exact
    // string, so the three spellings must stay identical.
    layoutIdMap.put(R.layout.offer_dailog, 89);
    layoutIdMap.put(R.layout.optional_update_dialog, 90);
    layoutIdMap.put(R.layout.panchang_sub_recycle_item, 91);
    layoutIdMap.put(R.layout.panchang_sub_recycle_item_sub, 92);
    layoutIdMap.put(R.layout.papasyam, 93);
    layoutIdMap.put(R.layout.place_search_item, 94);
    layoutIdMap.put(R.layout.player_view, 95);
    layoutIdMap.put(R.layout.pooja_suggestion, 96);
    layoutIdMap.put(R.layout.premium_head, 97);
    layoutIdMap.put(R.layout.profile_search_item, 98);
    layoutIdMap.put(R.layout.progress_dialog, 99);
    layoutIdMap.put(R.layout.rate_5_layout, 100);
    layoutIdMap.put(R.layout.remove_emoji_layout, 101);
    layoutIdMap.put(R.layout.rise_set_layout, 102);
    layoutIdMap.put(R.layout.selected_day_panchang_layout, 103);
    layoutIdMap.put(R.layout.shubh_item, 104);
    // 105 is the highest number, so (105 - 1) / 50 = 2 routes it to bindLayoutGroupThree, the only
    // method covering numbers above 100.
    layoutIdMap.put(R.layout.theme_dialog, 105);
  }

  /**
   * The returned list names the mapper of the androidx base adapters library as this mapper's
   * single dependency. The data binding runtime can therefore also resolve the layouts and BR ids
   * that the library knows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library mapper is built on every call; nothing is held in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for one inflated root view in four steps: translate the resource id,
   * insist on a tag, pick the block of 50 that contains the local number, and let that block's
   * method verify the tag and construct the class. It returns null when the resource id is not in
   * layoutIdMap. It throws when a known layout's view carries no tag, or carries a tag that does
   * not match its case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a resource id that was never put into layoutIdMap, this is 0, the SparseIntArray
    // default.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only ids from the table pass this test. A 0 skips all tag handling and ends in the null
    // below, so views of unrelated layouts never trigger the "view must have a tag" exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any case. This path throws
      // rather than returning null, so a caller can tell it apart from a layout this mapper does
      // not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids each
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked values: number 1 gives (1 - 1) / 50 = 0, and 50 gives 49 / 50 = 0. Number 51 gives
      // 50 / 50 = 1, 100 gives 99 / 50 = 1, and 101 gives 100 / 50 = 2. Integer division
      // truncates, so subtracting 1 first keeps 50 and 100 at the top of their blocks instead of
      // starting new ones.
      if(groupIndex == 0) {
        return bindLayoutGroupOne(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block index 1 covers local numbers 51 to 100.
      if(groupIndex == 1) {
        return bindLayoutGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
      // Block index 2 covers 101 to 150, though only 101 to 105 are in use. A number above 150
      // would give an index of 3 or more, pass none of the three tests and reach the null below.
      if(groupIndex == 2) {
        return bindLayoutGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for resource ids absent from layoutIdMap, and for any local number whose block index
    // has no method.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the root tag with the one string expected
   * for its layout. On a match it constructs the binding from the given component and view;
   * otherwise it throws an IllegalArgumentException that names the layout and echoes the received
   * tag. The comparison calls equals on the string literal, so a tag that is not a String always
   * fails, as does a String belonging to another layout. The caller has already excluded a null
   * tag.
   */
  private final ViewDataBinding bindLayoutGroupOne(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Case 1 shows the pattern that every case in the three methods repeats. The literal
      // "layout/" plus the resource name plus "_0" must equal the tag exactly, with no trimming or
      // case folding; a tag with any other suffix lands on the throw.
      case  1: {
        if ("layout/activity_about_profile_0".equals(tag)) {
          return new ActivityAboutProfileBinding(bindingComponent, view);
        }
        // The message embeds the received tag through string concatenation, which uses its
        // toString. A mismatch report therefore shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about_profile is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_ad_free_0".equals(tag)) {
          return new ActivityAdFreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_free is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_add_profile_0".equals(tag)) {
          return new ActivityAddProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_astro_0".equals(tag)) {
          return new ActivityAstroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_astro is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_birth_chart_download_0".equals(tag)) {
          return new ActivityBirthChartDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birth_chart_download is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_birth_pdfpre_0".equals(tag)) {
          return new ActivityBirthPdfpreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birth_pdfpre is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_fasting_0".equals(tag)) {
          return new ActivityFastingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fasting is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_holiday_0".equals(tag)) {
          return new ActivityHolidayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_horoscope_0".equals(tag)) {
          return new ActivityHoroscopeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_horoscope_dosha_0".equals(tag)) {
          return new ActivityHoroscopeDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope_dosha is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_know_about_add_profile_0".equals(tag)) {
          return new ActivityKnowAboutAddProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_know_about_add_profile is invalid. Received: " + tag);
      }
      // The tag literal and the message both use activity_know_about_kundali_pre_buy, matching
      // local number 12 in layoutIdMap, while the object built is BirthDetailsBindingImpl. Which
      // layout a case accepts is decided by the tag string alone.
      case  12: {
        if ("layout/activity_know_about_kundali_pre_buy_0".equals(tag)) {
          return new BirthDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_know_about_kundali_pre_buy is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_kundali_0".equals(tag)) {
          return new ActivityKundaliBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_kundali99_pre_buy_0".equals(tag)) {
          return new ActivityKundali99PreBuyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali99_pre_buy is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_language_selection_0".equals(tag)) {
          return new ActivityLanguageSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_match_profile_0".equals(tag)) {
          return new ActivityMatchProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_profile is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_match_profile_pre_buy_0".equals(tag)) {
          return new ActivityMatchProfilePreBuyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_profile_pre_buy is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_match_profile_premium_0".equals(tag)) {
          return new ActivityMatchProfilePremiumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_profile_premium is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_panchang_0".equals(tag)) {
          return new ActivityPanchangBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_panchang is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_panchang_sub_0".equals(tag)) {
          return new ActivityPanchangSubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_panchang_sub is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_place_search_0".equals(tag)) {
          return new ActivityPlaceSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_premium_sale_0".equals(tag)) {
          return new ActivityPremiumSaleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_sale is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_pro_purchase_0".equals(tag)) {
          return new ActivityProPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_purchase is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_profile_listing_0".equals(tag)) {
          // Built for the activity_profile_listing tag, matching local number 25 in layoutIdMap.
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_listing is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_radio_0".equals(tag)) {
          return new ActivityRadioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_sample_0".equals(tag)) {
          return new ActivitySampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_shubh_muhurtham_0".equals(tag)) {
          return new ActivityShubhMuhurthamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shubh_muhurtham is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new ActivitySuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/bottom_sheet_content_0".equals(tag)) {
          return new BottomSheetContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_content is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/bottom_sheet_controller_0".equals(tag)) {
          return new BottomSheetControllerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_controller is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/calendar_day_layout_0".equals(tag)) {
          return new CalendarDayLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/calendar_head_layout_0".equals(tag)) {
          return new CalendarHeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_head_layout is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/calender_grid_info_0".equals(tag)) {
          return new CalenderGridInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calender_grid_info is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/emoji_layout_0".equals(tag)) {
          return new EmojiLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_layout is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/festival_item_0".equals(tag)) {
          return new FestivalItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for festival_item is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/force_update_dialog_0".equals(tag)) {
          return new ForceUpdateDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for force_update_dialog is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_ascendent_report_0".equals(tag)) {
          return new FragmentAscendentReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ascendent_report is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_ashta_koot_0".equals(tag)) {
          return new FragmentAshtaKootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ashta_koot is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_astro_detail_0".equals(tag)) {
          return new FragmentAstroDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_astro_detail is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_basic_gem_suggestion_0".equals(tag)) {
          return new FragmentBasicGemSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_gem_suggestion is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_birth_details_0".equals(tag)) {
          return new FragmentBirthDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birth_details is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_choose_profiles_0".equals(tag)) {
          return new FragmentChooseProfilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_profiles is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_holiday_0".equals(tag)) {
          return new FragmentHolidayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_horoscope_0".equals(tag)) {
          return new FragmentHoroscopeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_kala_sarpa_dosha_0".equals(tag)) {
          return new FragmentKalaSarpaDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kala_sarpa_dosha is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_kundali_dash_board_0".equals(tag)) {
          return new FragmentKundaliDashBoardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kundali_dash_board is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_mangalika_0".equals(tag)) {
          return new FragmentMangalikaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangalika is invalid. Received: " + tag);
      }
      // 50 is the last number in this block. The next layout in alphabetical order,
      // fragment_match_astro_details at 51, is handled in bindLayoutGroupTwo.
      case  50: {
        if ("layout/fragment_map_image_0".equals(tag)) {
          return new FragmentMapImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_image is invalid. Received: " + tag);
      }
    }
    // getDataBinder calls this method only with local numbers 1 to 50, and each of those has a
    // case above. This return is therefore reached only if a number in that range loses its case.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, using the same tag check and constructor pattern as
   * bindLayoutGroupOne. Splitting the cases by block caps each switch at 50 cases.
   */
  private final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // The first number of this block, since (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/fragment_match_astro_details_0".equals(tag)) {
          return new FragmentMatchAstroDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_astro_details is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_match_dash_koot_0".equals(tag)) {
          return new FragmentMatchDashKootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_dash_koot is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new FragmentMatchDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_match_making_0".equals(tag)) {
          return new FragmentMatchMakingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_making is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_match_mangalik_0".equals(tag)) {
          return new FragmentMatchMangalikBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_mangalik is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_match_percentage_0".equals(tag)) {
          return new FragmentMatchPercentageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_percentage is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_match_profile_0".equals(tag)) {
          return new FragmentMatchProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_profile is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_match_report_0".equals(tag)) {
          return new FragmentMatchReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_report is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_numeric_table_0".equals(tag)) {
          return new FragmentNumericTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_numeric_table is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_obstructions_0".equals(tag)) {
          return new FragmentObstructionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_obstructions is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_papa_samayam_0".equals(tag)) {
          return new FragmentPapaSamayamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_papa_samayam is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_partner_report_0".equals(tag)) {
          return new FragmentPartnerReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_report is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_pitra_dosha_0".equals(tag)) {
          // fragment_pitra_dosha is bound by PitraDoshaBindingImpl; as in every case, the
          // constructor receives the component and the root view unchanged.
          return new PitraDoshaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pitra_dosha is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_pooja_suggestion_0".equals(tag)) {
          return new FragmentPoojaSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pooja_suggestion is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_profile_selection_0".equals(tag)) {
          return new FragmentProfileSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_rudraksha_suggestion_0".equals(tag)) {
          return new FragmentRudrakshaSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rudraksha_suggestion is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_sadhesati_current_status_0".equals(tag)) {
          return new FragmentSadhesatiCurrentStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_current_status is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_sadhesati_life_details_0".equals(tag)) {
          return new FragmentSadhesatiLifeDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_life_details is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_sadhesati_remedis_0".equals(tag)) {
          return new FragmentSadhesatiRemedisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_remedis is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_shub_muhurth_0".equals(tag)) {
          return new FragmentShubMuhurthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shub_muhurth is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_simple_report_0".equals(tag)) {
          return new FragmentSimpleReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_report is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/grid_recycler_view_0".equals(tag)) {
          return new GridRecyclerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_recycler_view is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/head_layout_0".equals(tag)) {
          return new HeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_layout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/head_layout_fragment_0".equals(tag)) {
          return new HeadLayoutFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_layout_fragment is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/help_dialog_0".equals(tag)) {
          return new HelpDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for help_dialog is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/holiday_item_0".equals(tag)) {
          return new HolidayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holiday_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/home_birth_chart_pdf_layout_0".equals(tag)) {
          return new HomeBirthChartPdfLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_birth_chart_pdf_layout is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/home_frag_astrology_layout_0".equals(tag)) {
          return new HomeFragAstrologyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_astrology_layout is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/home_frag_festivals_layout_0".equals(tag)) {
          return new HomeFragFestivalsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_festivals_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/home_frag_head_layout_0".equals(tag)) {
          return new HomeFragHeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_head_layout is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/home_frag_holiday_layout_0".equals(tag)) {
          return new HomeFragHolidayLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_holiday_layout is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/home_frag_home_shub_layout_0".equals(tag)) {
          return new HomeFragHomeShubLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_home_shub_layout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/home_frag_lizard_layout_0".equals(tag)) {
          return new HomeFragLizardLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_lizard_layout is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/home_frag_names_layout_0".equals(tag)) {
          return new HomeFragNamesLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_names_layout is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/kundali_head_0".equals(tag)) {
          return new KundaliHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kundali_head is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/layout_banner_slider_0".equals(tag)) {
          return new LayoutBannerSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_slider is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/layout_bottom_nav_0".equals(tag)) {
          return new LayoutBottomNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/main_head_0".equals(tag)) {
          return new MainHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_head is invalid. Received: " + tag);
      }
      // Case 89 checks the offer_dailog tag and builds DiscountDialogBindingImpl. The tag literal,
      // the message and the InnerLayoutIdLookup key must stay spelled alike so that getLayoutId
      // and this case agree on the layout.
      case  89: {
        if ("layout/offer_dailog_0".equals(tag)) {
          return new DiscountDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_dailog is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/optional_update_dialog_0".equals(tag)) {
          return new OptionalUpdateDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for optional_update_dialog is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/panchang_sub_recycle_item_0".equals(tag)) {
          return new PanchangSubRecycleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/panchang_sub_recycle_item_sub_0".equals(tag)) {
          return new PanchangSubRecycleItemSubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item_sub is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/papasyam_0".equals(tag)) {
          return new PapasyamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for papasyam is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/place_search_item_0".equals(tag)) {
          return new PlaceSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for place_search_item is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/player_view_0".equals(tag)) {
          return new PlayerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/pooja_suggestion_0".equals(tag)) {
          return new PoojaSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pooja_suggestion is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/premium_head_0".equals(tag)) {
          return new PremiumHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for premium_head is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/profile_search_item_0".equals(tag)) {
          return new ProfileSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_search_item is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      // 100 is the last number here, since (100 - 1) / 50 = 1; number 101 moves to the next
      // method.
      case  100: {
        if ("layout/rate_5_layout_0".equals(tag)) {
          return new Rate5LayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rate_5_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 51 to 100 here, so this return is reached only if one of
    // them has lost its case.
    return null;
  }

  /**
   * Handles the block that starts at 101. Only five layouts fall in it, so its switch has five
   * cases, and any other number from 106 to 150 returns null.
   */
  private final ViewDataBinding bindLayoutGroupThree(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // The same tag check as in the other blocks applies here; (101 - 1) / 50 = 2 is what routes
      // this number to this method.
      case  101: {
        if ("layout/remove_emoji_layout_0".equals(tag)) {
          return new RemoveEmojiLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remove_emoji_layout is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/rise_set_layout_0".equals(tag)) {
          return new RiseSetLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rise_set_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/selected_day_panchang_layout_0".equals(tag)) {
          return new SelectedDayPanchangLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_day_panchang_layout is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/shubh_item_0".equals(tag)) {
          return new ShubhItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shubh_item is invalid. Received: " + tag);
      }
      // 105 is the highest local number in layoutIdMap. A layout added after theme_dialog would
      // take 106 and still belong to this method, up to 150.
      case  105: {
        if ("layout/theme_dialog_0".equals(tag)) {
          return new ThemeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for theme_dialog is invalid. Received: " + tag);
      }
    }
    // Reached for numbers 106 to 150, none of which layoutIdMap currently yields.
    return null;
  }

  /**
   * The variant that takes an array of root views. It returns null for a null or empty array and
   * for resource ids not in layoutIdMap. For known ids it requires the first view to have a tag
   * and throws if it has none. After that check it also returns null, since no path here
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 for unknown ids.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag, such as "layout/activity_main_0", to its resource id, here
   * R.layout.activity_main. It answers 0 both for a null tag and for a tag with no entry, so 0
   * means "not known here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also avoids touching InnerLayoutIdLookup, so a null tag does not force that
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills all its entries; later
    // calls only look up. A tag must match a key exactly, including the "_0" suffix, or the result
    // is null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing an absent value directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name, for example BR.clickHandler into "clickHandler". An id not among
   * the five entries gives null, the SparseArray default, rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the BR names. As a static nested class it is initialized on the first access to sKeys,
   * so this table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are int fields of BR from the imported package, and each value is that field's own
      // name, so every entry maps an id back to the identifier it came from.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.pitraDosha, "pitraDosha");
      sKeys.put(BR.holiday, "holiday");
      sKeys.put(BR.text, "text");
    }
  }

  /**
   * Holds the tag-to-resource table used by getLayoutId, with one entry per layout in layoutIdMap.
   * As a separate static nested class, it is built the first time getLayoutId reads it with a
   * non-null tag, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the bind methods compare against, and values are
     * R.layout ids. Each key must be spelled like the literal in its case, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Entries follow the same alphabetical order as layoutIdMap, so the n-th put here describes
      // the layout that layoutIdMap numbers n. This first key, for example, pairs with local
      // number 1 and case 1.
      sKeys.put("layout/activity_about_profile_0", R.layout.activity_about_profile);
      sKeys.put("layout/activity_ad_free_0", R.layout.activity_ad_free);
      sKeys.put("layout/activity_add_profile_0", R.layout.activity_add_profile);
      sKeys.put("layout/activity_astro_0", R.layout.activity_astro);
      sKeys.put("layout/activity_birth_chart_download_0", R.layout.activity_birth_chart_download);
      sKeys.put("layout/activity_birth_pdfpre_0", R.layout.activity_birth_pdfpre);
      sKeys.put("layout/activity_fasting_0", R.layout.activity_fasting);
      sKeys.put("layout/activity_holiday_0", R.layout.activity_holiday);
      sKeys.put("layout/activity_horoscope_0", R.layout.activity_horoscope);
      sKeys.put("layout/activity_horoscope_dosha_0", R.layout.activity_horoscope_dosha);
      sKeys.put("layout/activity_know_about_add_profile_0", R.layout.activity_know_about_add_profile);
      sKeys.put("layout/activity_know_about_kundali_pre_buy_0", R.layout.activity_know_about_kundali_pre_buy);
      sKeys.put("layout/activity_kundali_0", R.layout.activity_kundali);
      sKeys.put("layout/activity_kundali99_pre_buy_0", R.layout.activity_kundali99_pre_buy);
      sKeys.put("layout/activity_language_selection_0", R.layout.activity_language_selection);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_profile_0", R.layout.activity_match_profile);
      sKeys.put("layout/activity_match_profile_pre_buy_0", R.layout.activity_match_profile_pre_buy);
      sKeys.put("layout/activity_match_profile_premium_0", R.layout.activity_match_profile_premium);
      sKeys.put("layout/activity_panchang_0", R.layout.activity_panchang);
      sKeys.put("layout/activity_panchang_sub_0", R.layout.activity_panchang_sub);
      sKeys.put("layout/activity_place_search_0", R.layout.activity_place_search);
      sKeys.put("layout/activity_premium_sale_0", R.layout.activity_premium_sale);
      sKeys.put("layout/activity_pro_purchase_0", R.layout.activity_pro_purchase);
      sKeys.put("layout/activity_profile_listing_0", R.layout.activity_profile_listing);
      sKeys.put("layout/activity_radio_0", R.layout.activity_radio);
      sKeys.put("layout/activity_sample_0", R.layout.activity_sample);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_shubh_muhurtham_0", R.layout.activity_shubh_muhurtham);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/bottom_sheet_content_0", R.layout.bottom_sheet_content);
      sKeys.put("layout/bottom_sheet_controller_0", R.layout.bottom_sheet_controller);
      sKeys.put("layout/calendar_day_layout_0", R.layout.calendar_day_layout);
      sKeys.put("layout/calendar_head_layout_0", R.layout.calendar_head_layout);
      sKeys.put("layout/calender_grid_info_0", R.layout.calender_grid_info);
      sKeys.put("layout/emoji_layout_0", R.layout.emoji_layout);
      sKeys.put("layout/festival_item_0", R.layout.festival_item);
      sKeys.put("layout/force_update_dialog_0", R.layout.force_update_dialog);
      sKeys.put("layout/fragment_ascendent_report_0", R.layout.fragment_ascendent_report);
      sKeys.put("layout/fragment_ashta_koot_0", R.layout.fragment_ashta_koot);
      sKeys.put("layout/fragment_astro_detail_0", R.layout.fragment_astro_detail);
      sKeys.put("layout/fragment_basic_gem_suggestion_0", R.layout.fragment_basic_gem_suggestion);
      sKeys.put("layout/fragment_birth_details_0", R.layout.fragment_birth_details);
      sKeys.put("layout/fragment_choose_profiles_0", R.layout.fragment_choose_profiles);
      sKeys.put("layout/fragment_holiday_0", R.layout.fragment_holiday);
      sKeys.put("layout/fragment_horoscope_0", R.layout.fragment_horoscope);
      sKeys.put("layout/fragment_kala_sarpa_dosha_0", R.layout.fragment_kala_sarpa_dosha);
      sKeys.put("layout/fragment_kundali_dash_board_0", R.layout.fragment_kundali_dash_board);
      sKeys.put("layout/fragment_mangalika_0", R.layout.fragment_mangalika);
      sKeys.put("layout/fragment_map_image_0", R.layout.fragment_map_image);
      sKeys.put("layout/fragment_match_astro_details_0", R.layout.fragment_match_astro_details);
      sKeys.put("layout/fragment_match_dash_koot_0", R.layout.fragment_match_dash_koot);
      sKeys.put("layout/fragment_match_details_0", R.layout.fragment_match_details);
      sKeys.put("layout/fragment_match_making_0", R.layout.fragment_match_making);
      sKeys.put("layout/fragment_match_mangalik_0", R.layout.fragment_match_mangalik);
      sKeys.put("layout/fragment_match_percentage_0", R.layout.fragment_match_percentage);
      sKeys.put("layout/fragment_match_profile_0", R.layout.fragment_match_profile);
      sKeys.put("layout/fragment_match_report_0", R.layout.fragment_match_report);
      sKeys.put("layout/fragment_numeric_table_0", R.layout.fragment_numeric_table);
      sKeys.put("layout/fragment_obstructions_0", R.layout.fragment_obstructions);
      sKeys.put("layout/fragment_papa_samayam_0", R.layout.fragment_papa_samayam);
      sKeys.put("layout/fragment_partner_report_0", R.layout.fragment_partner_report);
      sKeys.put("layout/fragment_pitra_dosha_0", R.layout.fragment_pitra_dosha);
      sKeys.put("layout/fragment_pooja_suggestion_0", R.layout.fragment_pooja_suggestion);
      sKeys.put("layout/fragment_profile_selection_0", R.layout.fragment_profile_selection);
      sKeys.put("layout/fragment_rudraksha_suggestion_0", R.layout.fragment_rudraksha_suggestion);
      sKeys.put("layout/fragment_sadhesati_current_status_0", R.layout.fragment_sadhesati_current_status);
      sKeys.put("layout/fragment_sadhesati_life_details_0", R.layout.fragment_sadhesati_life_details);
      sKeys.put("layout/fragment_sadhesati_remedis_0", R.layout.fragment_sadhesati_remedis);
      sKeys.put("layout/fragment_shub_muhurth_0", R.layout.fragment_shub_muhurth);
      sKeys.put("layout/fragment_simple_report_0", R.layout.fragment_simple_report);
      sKeys.put("layout/grid_recycler_view_0", R.layout.grid_recycler_view);
      sKeys.put("layout/head_layout_0", R.layout.head_layout);
      sKeys.put("layout/head_layout_fragment_0", R.layout.head_layout_fragment);
      sKeys.put("layout/help_dialog_0", R.layout.help_dialog);
      sKeys.put("layout/holiday_item_0", R.layout.holiday_item);
      sKeys.put("layout/home_birth_chart_pdf_layout_0", R.layout.home_birth_chart_pdf_layout);
      sKeys.put("layout/home_frag_astrology_layout_0", R.layout.home_frag_astrology_layout);
      sKeys.put("layout/home_frag_festivals_layout_0", R.layout.home_frag_festivals_layout);
      sKeys.put("layout/home_frag_head_layout_0", R.layout.home_frag_head_layout);
      sKeys.put("layout/home_frag_holiday_layout_0", R.layout.home_frag_holiday_layout);
      sKeys.put("layout/home_frag_home_shub_layout_0", R.layout.home_frag_home_shub_layout);
      sKeys.put("layout/home_frag_lizard_layout_0", R.layout.home_frag_lizard_layout);
      sKeys.put("layout/home_frag_names_layout_0", R.layout.home_frag_names_layout);
      sKeys.put("layout/kundali_head_0", R.layout.kundali_head);
      sKeys.put("layout/layout_banner_slider_0", R.layout.layout_banner_slider);
      sKeys.put("layout/layout_bottom_nav_0", R.layout.layout_bottom_nav);
      sKeys.put("layout/main_head_0", R.layout.main_head);
      sKeys.put("layout/offer_dailog_0", R.layout.offer_dailog);
      sKeys.put("layout/optional_update_dialog_0", R.layout.optional_update_dialog);
      sKeys.put("layout/panchang_sub_recycle_item_0", R.layout.panchang_sub_recycle_item);
      sKeys.put("layout/panchang_sub_recycle_item_sub_0", R.layout.panchang_sub_recycle_item_sub);
      sKeys.put("layout/papasyam_0", R.layout.papasyam);
      sKeys.put("layout/place_search_item_0", R.layout.place_search_item);
      sKeys.put("layout/player_view_0", R.layout.player_view);
      sKeys.put("layout/pooja_suggestion_0", R.layout.pooja_suggestion);
      sKeys.put("layout/premium_head_0", R.layout.premium_head);
      sKeys.put("layout/profile_search_item_0", R.layout.profile_search_item);
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/rate_5_layout_0", R.layout.rate_5_layout);
      sKeys.put("layout/remove_emoji_layout_0", R.layout.remove_emoji_layout);
      sKeys.put("layout/rise_set_layout_0", R.layout.rise_set_layout);
      sKeys.put("layout/selected_day_panchang_layout_0", R.layout.selected_day_panchang_layout);
      sKeys.put("layout/shubh_item_0", R.layout.shubh_item);
      // The last of the 105 keys, pairing with local number 105 in layoutIdMap and case 105 in
      // bindLayoutGroupThree.
      sKeys.put("layout/theme_dialog_0", R.layout.theme_dialog);
    }
  }
}
