/*
 * Names the view ids that screens look up by role, all as constants read from R.id. Several names
 * point at the same id, so a screen may use whichever name fits its code; the class cannot be
 * made.
 */
package com.midanor.samvat.samvat;

import com.samvat.marathicalander.R;

/** Ids of views that screens look up by role. */
public final class ViewIds {
    // settings
    public static final int notificationSwitch = R.id.notificationSwitch;
    /**
     * Settings ids: each name maps to one view of the settings screen.
     */
    public static final int backButton = R.id.set_btnBack;
    public static final int changeLanguage = R.id.tv_change_language;
    // toolbars
    public static final int ID_BACK = R.id.iv_back;
    /**
     * ID_BACK, ivBack, backIcon and backImage are all iv_back; changing one leaves the others on
     * the old id.
     */
    public static final int ivBack = R.id.iv_back;
    public static final int backIcon = R.id.iv_back;
    public static final int backImage = R.id.iv_back;
    public static final int ID_TITLE = R.id.tv_title;
    /**
     * ID_TITLE, titleText, toolbarTitle and tvTitle all resolve to tv_title.
     */
    public static final int titleText = R.id.tv_title;
    public static final int toolbarTitle = R.id.tv_title;
    public static final int tvTitle = R.id.tv_title;
    // lists and search
    public static final int ID_SEARCH = R.id.searchText;
    /**
     * ID_SEARCH and searchText are both searchText.
     */
    public static final int searchText = R.id.searchText;
    public static final int ID_RECYCLERVIEW = R.id.searchResult;
    public static final int placeList = R.id.placeList;
    public static final int candidateAddress = R.id.candidateAddress;
    public static final int profileContainer = R.id.profileContainer;
    public static final int deleteIcon = R.id.deleteIcon;
    public static final int editIcon = R.id.editIcon;
    // profile forms
    public static final int maleButton = R.id.male;
    /**
     * maleButton and genderMale share male; femaleButton and genderFemale share female.
     */
    public static final int genderMale = R.id.male;
    public static final int femaleButton = R.id.female;
    public static final int genderFemale = R.id.female;
    public static final int birthPlaceText = R.id.edit_birth_place;
    /**
     * birthPlaceText and placeName both point at edit_birth_place.
     */
    public static final int placeName = R.id.edit_birth_place;
    public static final int spinner_chart_style = R.id.spinner_chart_style;
    // pagers
    public static final int viewPager = R.id.viewPager;
    public static final int tabLayout = R.id.tabLayout;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ViewIds() {
    }
}
