/*
 * Drives the home screen of a panchang calendar app. It builds a month grid from MainViewModel,
 * shows panchang, festival, holiday and shubh muhurat details for a chosen day, and routes taps to
 * feature screens, dialogs and purchases. onCreate runs checkNewYear, then init, observeViewModel
 * and refreshCalendar; the day callback onDaySelected feeds applyDayData, which posts the header,
 * festival, holiday and muhurat updates to the looper. The calendar field is shared state: month
 * navigation, widget intents and day selection all move it, and most dialogs and feature launches
 * read their date from it. Counters gate interstitial and rewarded ads around tab changes and
 * premium features, while remote config decides banners, update prompts, ad priority and offers.
 */
package com.midanor.samvat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.ads.StatusListener;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.banner.BannerImages;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.panchang.PanchangUtils;
import com.midanor.samvat.premium.PremiumSaleActivity;
import com.midanor.samvat.promotion.ExitPramotionDialog;
import com.midanor.samvat.promotion.pramotion;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.radio.RadioActivity;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.SearchActivity;
import com.midanor.samvat.samvat.ShubMuhurthFragment;
import com.midanor.samvat.samvat.binding.ActivityMainBinding;
import com.midanor.samvat.samvat.binding.BannerSliderBinding;
import com.midanor.samvat.samvat.binding.DayDetailBinding;
import com.midanor.samvat.samvat.binding.DiscountDialogBinding;
import com.midanor.samvat.samvat.binding.EmojiDialogBinding;
import com.midanor.samvat.samvat.binding.EmojiPickerDialogBinding;
import com.midanor.samvat.samvat.binding.ForceUpdateDialogBinding;
import com.midanor.samvat.samvat.binding.OptionalUpdateDialogBinding;
import com.midanor.samvat.samvat.binding.ThemeDialogBinding;
import com.midanor.samvat.slider.SliderIndicator;
import com.midanor.samvat.slider.SliderItemFragment;
import com.midanor.samvat.slider.SliderPagerAdapter;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.UiUtils;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.navigation.NavigationView;
import com.samvat.marathicalander.R;

import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * MainActivity holds the current month's calendar view and
 * reflects various user actions on the grid view of calendar dates.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ExitPramotionDialog.failBack, View.OnClickListener,
        FullAdFailureListener, CalendarGridAdapter.DayClickListener, ViewClickListener, TutorialHelper.TutorialCallback, StatusListener, GridAdapter.GridItemClickListener, EmojiAdapter.EmojiClickListener, EmojiListListener, CalendarDateListener, SliderItemFragment.OnLinkClickListener, BillingErrorListener {
    /**
     * Set in onCreate only when isBlocked is false; nearly every method dereferences it, so code
     * that can run while blocked has to test isBlocked first.
     */
    ActivityMainBinding binding ;
    /**
     * Created in init with no days and filled later through updateData by refreshCalendar and
     * onEmojisLoaded.
     */
    CalendarGridAdapter calendarAdapter ;
    GridAdapter gridAdapter ;
    /**
     * calendar is both the displayed month and the day last applied: onClick adds or subtracts a
     * month, applyDayData sets its date, and widget intents replace it. selectedCalendar only
     * mirrors the applied day for the muhurat date text.
     */
    Calendar calendar, selectedCalendar;
    /**
     * Created in init, so init has to run before refreshCalendar or the remote config callback
     * uses it.
     */
    MainViewModel viewModel ;
    Intent screenIntent ;
    private TextView headerTitle ;
    private ImageView headerImage ;
    private TextView headerDescription ;
    private Button installButton ;
    View navHeaderView ;
    /**
     * One slot shared by the day detail, force update and optional update dialogs; each show
     * overwrites it, so the dismiss handlers close whichever of these was opened last.
     */
    private androidx.appcompat.app.AlertDialog currentDialog ;
    AnalyticsLogger analytics ;
    /**
     * Holds the persisted language code; onCreate creates it before init so setLanguage can update
     * it.
     */
    ObservableText languageText ;
    ViewGroup mainLayout ;
    SliderIndicator sliderIndicator ;
    /**
     * Read from the launch intent's local_Notification extra; the value fasting opens
     * FastingActivity at start-up.
     */
    private String localNotification = null ;
    /**
     * Last day shown in the panchang card by updateCalendarHeader; onCalendarClicked reopens the
     * detail dialog for it, so it stays null until the first header update has run.
     */
    CalendarDay selectedDay ;
    /**
     * selectedNavId is the bottom navigation item restored when a tab change is cancelled or the
     * screen resumes; selectedDayIndex is the grid position of the last tapped day and is stored
     * inside each new EmojiBean.
     */
    int selectedNavId, selectedDayIndex;
    ArrayList<GridItem> gridItems = new ArrayList<>() ;
    ArrayList<EmojiBean> emojis = new ArrayList<>() ;
    /**
     * Set once, by the first applyDayData call, to the first day delivered; openPanchang opens
     * this day rather than the displayed month.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Tab order used throughout is 0 vehicle, 1 property, 2 house, 3 marriage, as set by onClick
     * and drawn by updateShubTabBackground; it indexes shubMuhuruthLists.
     */
    private int shubTabIndex = 0;
    /**
     * Holds the emoji picker or emoji view dialog, separate from currentDialog so the day detail
     * dialog can stay open underneath the picker.
     */
    androidx.appcompat.app.AlertDialog dayDialog ;

    /**
     * Set just before an interstitial is shown so the onResume that follows the ad skips
     * checkPromotions once and then clears the flag.
     */
    boolean skipResumeCheck = false ;
    /**
     * fullAdCounter gates interstitials on navigation in showFullAd; horoscopeAdCounter does the
     * same for day detail dialogs in incrementAdCounter; promotionCounter counts resumes in
     * checkPromotions; calendarInitCount stays 0 until the first applyDayData call.
     */
    int fullAdCounter = 0, horoscopeAdCounter = 0 , promotionCounter = 0, calendarInitCount = 0;
    /**
     * Drawable ids in a fixed order; an emoji value saved in an EmojiBean is an index into this
     * list, so reordering the adds in onCreate changes the mark drawn for days already saved.
     */
    ArrayList<Integer> emojiIcons = new ArrayList<>() ;
    /**
     * True when the horoscope was reached from the bottom navigation, so a rewarded ad success
     * shows HoroscopeFragment in place instead of launching HoroscopeActivity.
     */
    boolean horoscopeFlow = false ;

    RemoteConfigUtil remoteConfigUtil ;

    private static final String rc_banner_enabled = "banner_enabled" ;
    /**
     * Kept between calls; a language code matching neither case in updateLocalMonthNames shows the
     * previous month's values again.
     */
    private String monthStart = "", monthEnd = "" ;
    /**
     * Set when remote config enables offers and cleared by checkPromotions when it subscribes to
     * the discount data, so each fetch leads to at most one subscription.
     */
    private boolean discountPending = false ;
    /**
     * When true, onCreate skips all layout setup and binding stays null; onResume and
     * onBackPressed test it before touching views.
     */
    Boolean isBlocked = Boolean.FALSE ;
    /**
     * Bottom navigation item waiting to be opened by navigateToTab; 0 means nothing is pending.
     */
    int pendingNavId = 0 ;
    /**
     * Rebuilt inside the runnable posted by postHolidayText; appendHolidayNames appends to it, so
     * it must only be called after that reset.
     */
    StringBuilder holidayText ;
    /**
     * One list per muhurat tab, indexed by shubTabIndex and replaced on each applyDayData.
     */
    List<List<ShubMuhuruthBean>> shubMuhuruthLists = new ArrayList<>() ;
    BannerSliderBinding bannerSliderBinding ;
    /**
     * Panchang text of the first day applied, sent to WhatsApp by the linShare click.
     */
    String shareText ;



    /**
     * Fills the panchang card from the first entry of each panchang list. The day, month and year
     * text come from calendar, which applyDayData has already moved to this day before the post
     * runs. A day without panchang data only updates selectedDay and leaves the card as it was.
     */
    @SuppressLint("SetTextI18n")
    private void updateCalendarHeader(CalendarDay day) {

        PanchangBeen panchang = day.getPanchang() ;
        selectedDay = day ;
        if(panchang!=null){
            binding.layoutCalendar.layoutPanchang.tvDate.setText(Utility.getDate(
                    calendar,"dd", LocaleHelper.getPersistedData(this)));
            binding.layoutCalendar.layoutPanchang.tvMonth.setText(Utility.getDate(calendar,"MMMM",LocaleHelper.getPersistedData(this)));
            binding.layoutCalendar.layoutPanchang.tvYear.setText(Utility.getDate(calendar,"yyyy",LocaleHelper.getPersistedData(this)));
            binding.layoutCalendar.layoutPanchang.tvSunrise.setText(getString(R.string.sunrise)+ " : "+panchang.getSunrise().get(0));
            binding.layoutCalendar.layoutPanchang.tvSunset.setText(getString(R.string.sunset)+ " : "+panchang.getSunset().get(0));
            binding.layoutCalendar.layoutPanchang.tvMoonrise.setText(getString(R.string.moonrise)+ " : "+panchang.getMoonrise().get(0));
            binding.layoutCalendar.layoutPanchang.tvMoonset.setText(getString(R.string.moonset)+ " : "+panchang.getMoonset().get(0));
            binding.layoutCalendar.layoutPanchang.tvChandramasa.setText(panchang.getChandramasa().get(0));
            binding.layoutCalendar.layoutPanchang.tvTithi.setText(panchang.getTithi().get(0));
            binding.layoutCalendar.layoutPanchang.tvPaksha.setText(panchang.getPaksha().get(0));
            binding.layoutCalendar.layoutPanchang.tvShakaSamvat.setText(panchang.getShakaSamvat().get(0));
            updatePanchangIcon();
        }

    }

    /**
     * Shows the first muhurat for the current tab on the selected date. Content appears only if
     * the tab exists, its list is non-empty and its first muhurat is not the na string; a missing
     * first muhurat returns without changing any view. Every other case falls through to the empty
     * message, for example shubTabIndex 3 when only three lists were delivered.
     */
    @SuppressLint("SetTextI18n")
    private void updateShubMuhurthView() {
        Log.e("setshubdata","in in ") ;
        Log.e("setshubdata","year : "+selectedCalendar.get(Calendar.YEAR)) ;
        if(shubMuhuruthLists.size()>shubTabIndex){
            Log.e("setshubdata","in2") ;
            List<ShubMuhuruthBean> lists = shubMuhuruthLists.get(shubTabIndex);

            if(lists.size() >0 ) {
                binding.layoutShub.lyShubContent.setVisibility(View.VISIBLE);
                binding.layoutShub.tvShubEmpty.setVisibility(View.GONE);
                binding.layoutShub.lyShubLoading.setVisibility(View.GONE);
                Log.e("setshubdata", "in3");
                ShubMuhuruthBean shubMuhuruthBean = lists.get(0);
                if(shubMuhuruthBean.getMuhurat()==null || shubMuhuruthBean.getMuhurat().get(0)==null) {
                    return;
                }
                if (!shubMuhuruthBean.getMuhurat().get(0).equalsIgnoreCase(getString(R.string.na))) {
                    Log.e("setshubdata", "in4"+shubMuhuruthBean.getNakshatra());
                    binding.layoutShub.tvShubDate.setText(Utility.getDate(selectedCalendar, "dd MMMM yyyy"));
                    binding.layoutShub.tvMuhurat.setText(shubMuhuruthBean.getMuhurat().get(0));
                    binding.layoutShub.tvNakshatra.setText(shubMuhuruthBean.getNakshatra().get(0));
                    binding.layoutShub.tvShubTithi.setText(shubMuhuruthBean.getTithi().get(0));
                    return;
                }
            }
        }

            // Reached when the tab is absent, its list is empty, or the first muhurat equals the
            // na string; the loading view is left as it is here.
            binding.layoutShub.tvShubEmpty.setVisibility(View.VISIBLE);
            binding.layoutShub.lyShubContent.setVisibility(View.GONE);

    }
    /**
     * Reached when the exit promotion dialog reports failure through OnExitPramotionFail.
     */
    private void showExitDialog() {
        UiUtils.showExit(this,this);
    }


    /**
     * BannerSlider view binding
     * @param slots list of banner data for slider items
     */
    private void populateBannerSlider(List<BannerData> slots) {
        // Builds one slider page per non-empty image field of each slot, up to three per slot; for
        // example slots with three images and with one image give four pages and four indicator
        // dots. A null or empty slot list leaves the placeholder visible and only logs.
        if(slots!=null &&slots.size()>0) {
            bannerSliderBinding.lySlider.setVisibility(View.VISIBLE);
            bannerSliderBinding.ivPlaceholder.setVisibility(View.GONE);
            List<Fragment> fragments = new ArrayList<>();
            // For each slot in the list of slots
            for (BannerData slot : slots) {
                // Check if the slot has images
                BannerImages images = slot.image;
                // A slot without an image object adds no pages, so its title and link are not
                // shown either.
                if (images != null) {
                    // Create fragments for each image name if not null
                   if (images.getImage1() != null && !"".equals(images.getImage1())) {
                        fragments.add(SliderItemFragment.newInstance(images.getImage1(), slot.title, slot.description, slot.link ,slot.issharable));
                    }
                    if (images.getImage2() != null && !"".equals(images.getImage2())) {
                        fragments.add(SliderItemFragment.newInstance(images.getImage2(), slot.title, slot.description, slot.link,slot.issharable));
                    }
                    if (images.getImage3() != null && !"".equals(images.getImage3())) {
                        fragments.add(SliderItemFragment.newInstance(images.getImage3(), slot.title, slot.description, slot.link, slot.issharable));
                    }
                }
            }

            // Create the adapter and set it to the ViewPager
            SliderPagerAdapter adapter = new SliderPagerAdapter(getSupportFragmentManager(), fragments);
            // Pages are hosted by the activity's fragment manager, and the adapter is replaced
            // each time new banner data arrives.
            bannerSliderBinding.vpSlider.setAdapter(adapter);

            // Set up the slider indicator
            int indicatorCount = fragments.size();
            // The indicator gets the page count of the fragments just made and is moved to the
            // first page before start is called; onLinkClick calls stop on it.
            sliderIndicator = new SliderIndicator(getApplicationContext(), bannerSliderBinding.lyIndicator, bannerSliderBinding.vpSlider);
            sliderIndicator.setPageCount(indicatorCount);
            sliderIndicator.goToPage(0);
            sliderIndicator.start();
        } else {
            Log.e("setupBannerSlider", "null");
        }
    }

    /**
     * Inflates the slider layout without a parent and adds it to bannerContainer, then subscribes
     * to banner data so populateBannerSlider runs on each update while this activity is started.
     */
    private void showBannerSlider() {
        Log.e("setupBannerSlider", "in");
        bannerSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),
                R.layout.layout_banner_slider, null, false);
        binding.bannerContainer.addView(bannerSliderBinding.getRoot());
        // bannerSliderBinding is assigned above, before the observer is registered, because
        // populateBannerSlider writes into it.
        viewModel.bannerLiveData.observe(this, this::populateBannerSlider);
    }


    /**
     * Initializing navigation, view model, calendar instance and grid view for calendar
     */
    private void init() {
        // Applies the stored theme choice; the system setting is checked last, so when it is set
        // it overrides dark or light.
        if(PreferenceUtills.getInstance(this).IsThememeDark()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else if(PreferenceUtills.getInstance(this).IsThememeLight()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if(PreferenceUtills.getInstance(this).IsThemeSystem()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // On the first home launch the language is stored as mr; setLanguage needs languageText,
        // which onCreate creates before calling init.
        if (PreferenceUtills.getInstance(this).IsHomeFirst()){
            setLanguage("mr");
            PreferenceUtills.getInstance(this).setIsHomeFirst(false);
        }

        // Grid order matters: position 0 is the map and 1 the radio, matching onGridItemClick.
        gridItems.add(new GridItem(getString(R.string.map)+"\n", R.drawable.ic_baseline_my_location_24));
        gridItems.add(new GridItem(getString(R.string.fm_radio), R.drawable.ic_baseline_radio_24));

        viewModel = new MainViewModel();

        // Starts empty; refreshCalendar later passes the real days, month, year and emojis.
        calendarAdapter = new CalendarGridAdapter(null, 0, 0, this, this);
        binding.layoutCalendar.rvCalendar.setAdapter(calendarAdapter) ;
        gridAdapter = new GridAdapter(gridItems, this);
        binding.layoutGrid.rvGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.layoutGrid.rvGrid.setAdapter(gridAdapter);
        // Both start at the current date and time; later setters change only the date fields, so
        // the time of day stays from this moment.
        calendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();
        updateMonthTitle();
        // The drawer header stays hidden until showPromotionBanner receives promotion data.
        navHeaderView = binding.navView.getHeaderView(0);
        navHeaderView.setVisibility(View.GONE);
        headerTitle = navHeaderView.findViewById(R.id.tv_name);
        headerDescription = navHeaderView.findViewById(R.id.tv_des);
        installButton = navHeaderView.findViewById(R.id.bt_install);
        // Initial click handler; showPromotionBanner replaces it once promotion data arrives.
        installButton.setOnClickListener(this::onInstallClick);
        navHeaderView.findViewById(R.id.bt_removeads).setOnClickListener(this);
        navHeaderView.findViewById(R.id.bt_kundaliPro).setOnClickListener(this);
        headerImage = navHeaderView.findViewById(R.id.iv_image);
        binding.navView.setNavigationItemSelectedListener(this);
        remoteConfigUtil = new RemoteConfigUtil() ;
        // The fetch runs asynchronously, and onRemoteConfigFetched runs on completion whether or
        // not the fetch succeeded, reading whatever values the config holds then.
        remoteConfigUtil.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onRemoteConfigFetched(task));

        if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES){
            // Night mode is active, we're using dark theme
            f.c.a.a.c(this).e(true);
        } else{
            // Night mode is not active, we're using the light theme
            f.c.a.a.c(this).e(false);
        }
    }

    /**
     * Applies remote config after the fetch: banner slider, update prompts, ad priority, discount
     * offer and a final call with the config's API key. Optional update alone shows the optional
     * dialog when the version is above the fixed threshold and either no date is stored or IsDateA
     * holds; force update, with or without optional, shows the blocking dialog above the same
     * threshold; neither flag shows nothing.
     */
    private void onRemoteConfigFetched(Task task) {
        setupRemoteConfig(remoteConfigUtil);
        if(remoteConfigUtil.remoteConfig.getBoolean(rc_banner_enabled)) {
            Log.e("setBanners", "in2");
            showBannerSlider();
            viewModel.fetchBanners(CalendarApplication.getAppContext(), Utility.getLangForServer(), CalendarApplication.getAppContext().getPackageName());
        }
        if (remoteConfigUtil.isOptionalUpdate() && !remoteConfigUtil.isForceUpdate()) {
            // The current time is stored as Date.toString text before the dialog shows, so IsDateA
            // decides when the optional prompt may return.
            if(remoteConfigUtil.getUpdateVersion() > 327.0 && (PreferenceUtills.getInstance(MainActivity.this).getDateA().equals("")|| PreferenceUtills.getInstance(this).IsDateA())){
                PreferenceUtills.getInstance(MainActivity.this).setDateA(Calendar.getInstance().getTime().toString());
                showAppUpdateDialog();
            }
        } else if( !remoteConfigUtil.isOptionalUpdate() && remoteConfigUtil.isForceUpdate()){
            if (remoteConfigUtil.getUpdateVersion() > 327.0) {
                showUpgradeDialog();
            }
        } else if (remoteConfigUtil.isOptionalUpdate() && remoteConfigUtil.isForceUpdate()) {
            if (remoteConfigUtil.getUpdateVersion() > 327.0) {
                showUpgradeDialog();
            }
        }

        // A priority of 0 keeps the stored value; a nonzero value is saved for showFullAd and
        // incrementAdCounter, where 2 or 4 select the Fb network string and anything else Google.
        if(remoteConfigUtil.getAdPriority() != 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreferenceUtills preferenceUtills = PreferenceUtills.getInstance(MainActivity.this);
                    preferenceUtills.setAdPriority(remoteConfigUtil.getAdPriority());
                    Log.d("rc", String.valueOf(remoteConfigUtil.getAdPriority()));
                    Log.d("rc", String.valueOf(PreferenceUtills.getInstance(MainActivity.this).getAdPriority()));
                }
            });
            Log.d("remoteconfig", String.valueOf(remoteConfigUtil.getAdPriority()));
            Log.d("addPriority", String.valueOf(PreferenceUtills.getInstance(this).getAdPriority()));
        }

        // The offer is not shown here: discountPending lets checkPromotions subscribe to the
        // fetched discount on a later resume.
        if(remoteConfigUtil.isOffers()){
            discountPending = true ;
            viewModel.fetchDiscount(this);
        }

        f.c.a.a.c(this).d(f.c.a.b.b(remoteConfigUtil.getApiKey()));
    }

    private void setupRemoteConfig(RemoteConfigUtil remoteConfigUtil) {
    }

    /**
     * Display various view for different month data
     */
    private void refreshCalendar() {

        // Loads the month held in calendar into the grid. A Calendar in the widgetExtra of
        // screenIntent, which only onLinkClick sets, replaces calendar on every call for as long
        // as that intent is kept.
        Calendar passedCal = screenIntent!=null && screenIntent.getSerializableExtra("widgetExtra")!=null ? (Calendar)screenIntent.getSerializableExtra("widgetExtra") : null ;
        calendar = passedCal != null ? passedCal : calendar ;
        updateMonthTitle();
        // Cells whose day of month is 0 are treated as padding by updateLocalMonthNames, which
        // reads only the first and last seven cells.
        ArrayList<CalendarDay> calDays = viewModel.getCalendarGrid(calendar);

        if(calDays.size()>0){
            updateLocalMonthNames(calDays);
        }

        // Emoji marks are reloaded for the shown month and year before the adapter update, so the
        // grid draws marks that belong to this month.
        emojis.clear();
        emojis.addAll(viewModel.getEmojis(this,calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        calendarAdapter.updateData(calDays, calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR),  emojis);
        // Waits for the grid to lay out so child 8 exists for the tutorial, then removes itself so
        // it fires once per refresh; the tutorial itself runs 100 ms later through a new Handler.
        binding.layoutCalendar.rvCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new Handler().postDelayed(this::runTutorial,100) ;
                binding.layoutCalendar.rvCalendar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            void runTutorial(){
                showHomeTutorial();
            }
        });

    }

    /**
     * Runs only while the home tutorial flag is set; it highlights the ninth visible grid cell and
     * the panchang card. The flag is cleared after the first day dialog is dismissed, in
     * onCalendarDialogDismissed.
     */
    private void showHomeTutorial() {
        if (PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            View[] views = {binding.layoutCalendar.rvCalendar.getChildAt(8), binding.layoutCalendar.layoutPanchang.cardPanchang};
            int[] title = {R.string.calendar};
            int[] des = {R.string.calendar_des};
            String[] collectionString = {"calendar", "shub_murth", "holiday"};
            String[] events = {"Calendar Clicked", "Shub Muhurth  Clicked", "Holiday Clicked"};
            TutorialHelper.showTutorial(MainActivity.this,
                    MainActivity.this,
                    views,
                    events,
                    collectionString,
                    title,des
            );
        }
    }

    /**
     * Observe live data from view models and call various view update operations.
     */
    private void observeViewModel()
    {
        // Promotion data drives the drawer header through showPromotionBanner; null hides it.
        viewModel.observePromotions().observe(this,this::showPromotionBanner);
    }


    /**
     * Show the local month names for the displayed month
     */
    @SuppressLint("SetTextI18n")
    private void updateLocalMonthNames(
            ArrayList<CalendarDay> calendarDays){

        // Shows the lunar month names at the start and end of the month. The first loop finds the
        // first real day among the first seven cells, the second the last real day among the last
        // seven; each keeps the text before the first hyphen of the chandramasa entry, so "A-B" at
        // the start and "C-D" at the end show "A - C". Index 0 of the chandramasa list serves or,
        // en, hi, bn, ta and ml; index 1 serves mr, gu, kn and te.
        String tempDateString;
        switch(Utility.getLanguageForServer(0).toLowerCase()){
            case "or":
            case "en":
            case "hi":
            case "bn":
            case "ta":
            case "ml":{
                for(int i = 0 ; i< 7 ;i++){
                    if(calendarDays.get(i).getDayOfMonth() != 0){
                        tempDateString = calendarDays.get(i).getPanchang().getChandramasa().get(0);
                        monthStart = tempDateString.split("-")[0];
                        break;
                    }
                }


                for(int i = 0 ; i< 7 ;i++){
                    // Walks back from the end: i = 0 reads the last cell and i = 6 the seventh
                    // from last, so 42 cells give indices 41 down to 35.
                    int index = calendarDays.size()-1-i ;
                    if(calendarDays.get(index).getDayOfMonth() != 0){
                        tempDateString = calendarDays.get(index).getPanchang().getChandramasa().get(0);
                        monthEnd = tempDateString.split("-")[0];
                        break;
                    }
                }

                break;
            }
            case "mr":
            case "gu":
            case "kn":
            case "te":{
                for(int i = 0 ; i< 7 ;i++){
                    if(calendarDays.get(i).getDayOfMonth() != 0){
                        tempDateString = calendarDays.get(i).getPanchang().getChandramasa().get(1);
                        monthStart = tempDateString.split("-")[0];
                        break;
                    }
                }


                for(int i = 0 ; i< 7 ;i++){
                    int index = calendarDays.size()-1-i ;
                    if(calendarDays.get(index).getDayOfMonth() != 0){
                        tempDateString = calendarDays.get(index).getPanchang().getChandramasa().get(1);
                        monthEnd = tempDateString.split("-")[0];
                        break;
                    }
                }
                break;
            }

        }

        // Languages in neither case reach this line with the values from the previous call, or
        // empty text on the first call.
        binding.layoutCalendar.layoutMonth.tvLocalMonth.setText(monthStart+" - "+monthEnd);
        Log.e("setLocalMontNames",monthStart+" : "+monthEnd);
    }


    /**
     * Show promotion banner data for promotional app.
     */
    private void showPromotionBanner(final AppPromotionData data) {
        // Non-null data shows the drawer header with title, description, icon and an install
        // button that opens the promoted app; null hides the header.
        if (data!=null) {
            navHeaderView.setVisibility(View.VISIBLE);
            headerTitle.setText(data.getTitle());
            headerDescription.setText(data.getDescription());
            installButton.setText(getString(R.string.install));
            Glide.with(this.getApplicationContext()).load(data.getIconURL()).into(headerImage);
            installButton.setOnClickListener(view->onPromotionInstallClicked(data,view));
        } else {
            navHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the drawer, then opens a link formed by concatenating the app URL and bundle id from
     * the promotion data.
     */
    private void onPromotionInstallClicked(AppPromotionData data, View view) {
        closeDrawer();
        Utility.gotoLink(data.getAppURL() + data.getBundleId(), this);
    }

    private void onInstallClick(View view) {
        Toast.makeText(getApplicationContext(), "hi", Toast.LENGTH_LONG).show();
    }


    private void openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }


    /**
     * Opens the full day dialog for calendarDays[dayIndex] in the given style. Inside this method
     * binding is the dialog's DayDetailBinding, which hides the activity field of the same name.
     * The window is sized to 97% by 87% of the screen, so 1080 by 2400 pixels gives 1047 by 2088,
     * and each opening counts toward the interstitial in incrementAdCounter.
     */
    public void showDayDetailDialog(int dayIndex, ArrayList<CalendarDay> calendarDays, int theme) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, theme);
        DayDetailBinding binding = DayDetailBinding.inflate(getLayoutInflater());
        binding.setPanchang(calendarDays.get(dayIndex).panchang);

        builder.setView(binding.getRoot());

        currentDialog = builder.create();
        currentDialog.setContentView(binding.getRoot());
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.97);
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.87);
        currentDialog.getWindow().setLayout(width, height);
        currentDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        currentDialog.getWindow().setDimAmount(0.5f);
        currentDialog.show();
        incrementAdCounter();
        int j=0 ;
        // Any emoji saved for this day, month and year swaps the add icon for the delete icon; j
        // only makes the swap happen on the first match.
        for(int i = 0;i<emojis.size();i++){

            if(emojis.get(i).getDay() == calendarDays.get(dayIndex).getDayOfMonth()
                    && emojis.get(i).getMonth() == calendarDays.get(dayIndex).getMonth() &&
                    emojis.get(i).getYear() == calendarDays.get(dayIndex).getYear())
            {

                j++;
                if(j==1) {
                    binding.ivEmojiDelete.setVisibility(View.VISIBLE);
                    binding.ivEmojiAdd.setVisibility(View.GONE);
                }

            }
        }

         binding.tvPakshaTitle.setText(getString(R.string.paksha)+getString(R.string.new_line));
        // The icon and the month-year text use calendar, not the day at dayIndex, so they show
        // whatever date calendar holds when the dialog opens.
        binding.ivPanchangIcon.setImageDrawable(ContextCompat.getDrawable(this,
                PanchangUtils.setPanchangIcon(calendar)));
        binding.ivPanchangIcon.refreshDrawableState();
       binding.tvYear.setText(String.valueOf(calendarDays.get(dayIndex).getYear()));
       binding.tvDay.setText(String.valueOf(calendarDays.get(dayIndex).getDayOfMonth()));
       binding.tvMonthYear.setText(Utility.getDate(calendar,"MMMM yyyy"
                ,LocaleHelper.getPersistedData(this)));

        CalendarDay he = calendarDays.get(dayIndex);
        // Festival names are joined with a leading space each, so [X, Y] becomes " X Y", and
        // UiUtils.getFestType classifies that text; types 7, 6, 12 and 10 show an icon, and any
        // other value leaves the icon view as the layout defines it.
        StringBuilder sb = new StringBuilder();

        if(he.getPanchang().getFestivals().size()>0){
            for(int i = 0;i<he.getPanchang().getFestivals().size();i++) {
                sb.append(" ");
                sb.append(he.getPanchang().getFestivals().get(i));
            }
        }

        int festy = UiUtils.getFestType(sb.toString()) ;
        switch(festy) {
            case 7: {
                binding.ivFestivalIcon.setVisibility(View.VISIBLE);
                binding.ivFestivalIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_karthigai));
                break;
            }
            case 6: {
                binding.ivFestivalIcon.setVisibility(View.VISIBLE);
                binding.ivFestivalIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_pradosh));
                break;
            }
            case 12: {
                binding.ivFestivalIcon.setVisibility(View.VISIBLE);
                binding.ivFestivalIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_sankranti));
                break;
            }
            case 10: {
                binding.ivFestivalIcon.setVisibility(View.VISIBLE);
                binding.ivFestivalIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_shivaratri));
                break;
            }
        }

        binding.tvChandramasa.setText(he.getPanchang().getChandramasa().get(0));


        // Tithi types 1, 5, 4 and 8 pick an icon; any other type makes the icon invisible while
        // keeping its space.
        switch(UiUtils.getTithyType((he.getPanchang().getTithi().get(0)))){
            case 1:{
                binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_ekadashi));
                break;
            }
            case 5:{
                binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_chaturthi));
                break;
            }
            case 4:{
                binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_ashtami));
                break;
            }
            case 8:{
                binding.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_sashti));
                break;
            }
            default: {
                binding.ivTithiIcon.setVisibility(View.INVISIBLE);
                break;
            }
        }


        // Each holiday category lists its titles in the mylist row layout; an empty category hides
        // its list.
        if(calendarDays.get(dayIndex).getHolidays().getPublicHolidays().size() != 0) {
            List<String> sampleList = new ArrayList<>();
            for (int i = 0; i < calendarDays.get(dayIndex).getHolidays().getPublicHolidays().size(); i++) {
                sampleList.add(calendarDays.get(dayIndex).getHolidays().getPublicHolidays().get(i).title);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, sampleList);
            binding.lvPublicHolidays.setAdapter(adapter);
        } else{
            binding.lvPublicHolidays.setVisibility(View.GONE);
        }


        binding.ivEmojiAdd.setOnClickListener(v->
                {
                     onSelectionCleared();
                }

              );
        binding.ivEmojiDelete.setOnClickListener(v->
                {
                    onCalendarLoaded();
                }

        );

        // A festival list whose first entry is NA counts as empty and is hidden.
        if(calendarDays.get(dayIndex).getPanchang().getFestivals().size() != 0 && !calendarDays.get(dayIndex).getPanchang().getFestivals().get(0).equals("NA"))
        {
            List<String> sampleList = calendarDays.get(dayIndex).getPanchang().getFestivals();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, sampleList);
            binding.lvFestivals.setAdapter(adapter);
        }
        else {
            binding.lvFestivals.setVisibility(View.GONE);
        }

        List<String> sampleList2 = new ArrayList<>();
        if(calendarDays.get(dayIndex).getHolidays().getOptionalHolidays().size() != 0)
        {
            for(int i = 0;i<calendarDays.get(dayIndex).getHolidays().getOptionalHolidays().size();i++) {
                sampleList2.add(calendarDays.get(dayIndex).getHolidays().getOptionalHolidays().get(i).title);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, sampleList2);
            binding.lvOptionalHolidays.setAdapter(adapter);
        }
        else {
            binding.lvOptionalHolidays.setVisibility(View.GONE);
        }

        List<String> sampleList3 = new ArrayList<>();
        if(calendarDays.get(dayIndex).getHolidays().getRegionalHolidays().size() != 0)
        {
            for(int i = 0;i<calendarDays.get(dayIndex).getHolidays().getRegionalHolidays().size();i++) {
                sampleList3.add(calendarDays.get(dayIndex).getHolidays().getRegionalHolidays().get(i).title);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, sampleList3);
            binding.lvRegionalHolidays.setAdapter(adapter);
        }
        else {
            binding.lvRegionalHolidays.setVisibility(View.GONE);
        }

        List<String> sampleList4 = new ArrayList<>();
        if(calendarDays.get(dayIndex).getHolidays().getBankHolidays().size() != 0)
        {
            for(int i = 0;i<calendarDays.get(dayIndex).getHolidays().getBankHolidays().size();i++) {
                sampleList4.add(calendarDays.get(dayIndex).getHolidays().getBankHolidays().get(i).title);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, sampleList4);
            binding.lvBankHolidays.setAdapter(adapter);
        }
        else {
            binding.lvBankHolidays.setVisibility(View.GONE);
        }

        // Captured once when the dialog opens, so list clicks keep this year and month even if
        // calendar changes while the dialog is up.
        int yearx = calendar.get(Calendar.YEAR);
        int monthx = calendar.get(Calendar.MONTH);
        int dayx = calendar.get(Calendar.DAY_OF_MONTH);



        // Each holiday list opens HolidayActivity through its own listener method with its own
        // code in the name extra: public 3, optional 0, regional 1, bank 2; the tapped row
        // position is not passed.
        binding.lvPublicHolidays.setOnItemClickListener((parent, view, position, id) -> {
                    onDateSelected(yearx,monthx,3);

                }
        );

        binding.lvOptionalHolidays.setOnItemClickListener((parent, view, position, id) -> {
                    onDateLongPressed(yearx,monthx,0);

                }
        );

        binding.lvRegionalHolidays.setOnItemClickListener((parent, view, position, id) -> {
                    onDateTapped(yearx,monthx,1);

                }
        );

        binding.lvBankHolidays.setOnItemClickListener((parent, view, position, id) -> {
                    onDateHighlighted(yearx,monthx,2);

                }
        );
        binding.ivClose.setOnClickListener(this::dismissCalendarDialog);
        binding.btnClose.setOnClickListener(this::dismissPopup);
        // Opens PanchangActivity; onDateUnselected reads calendar rather than these captured
        // values.
        binding.tvOpenPanchang.setOnClickListener(v -> onDateUnselected(yearx,monthx,dayx));

        binding.lvFestivals.setOnItemClickListener((parent, view, position, id) -> {
                    onPageChanged(yearx,monthx);
                }
        );

        // Dismissing runs the next tutorial step while the tutorial is active.
        currentDialog.setOnDismissListener(dialog -> onCalendarDialogDismissed(dialog));
    }

    /**
     * While the home tutorial flag is set, the first dismissed day dialog shows the panchang
     * tutorial step, scrolls the page to the top and clears the flag, so later dismissals skip the
     * step.
     */
    private void onCalendarDialogDismissed(DialogInterface dialog) {
        if (PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            View[] views = {binding.layoutCalendar.layoutPanchang.cardPanchang};
            int[] title = {R.string.panchang};
            int[] des = {R.string.panchang_des};
            String[] collectionString = {"shub_murth", "holiday"};
            String[] events = {"Shub Muhurth  Clicked", "Holiday Clicked"};
            TutorialHelper.showTutorial(MainActivity.this,
                    MainActivity.this,
                    views,
                    events,
                    collectionString,
                    title,des
            );
            binding.scrollView.scrollTo(0,0);
            PreferenceUtills.getInstance(this).setIsHomeTutorial(false);
        }
        currentDialog.dismiss();
    }

    /**
     * Blocking update prompt: not cancelable, and both buttons finish the activity, Update after
     * opening the store listing.
     */
    private void showUpgradeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        ForceUpdateDialogBinding updateBinding = ForceUpdateDialogBinding.inflate(getLayoutInflater());
        builder.setView(updateBinding.getRoot());
        currentDialog = builder.create();
        currentDialog.setContentView(updateBinding.getRoot());
        currentDialog.show();
        updateBinding.btnUpdate.setOnClickListener(this::onUpdateClick);
        updateBinding.btnExit.setOnClickListener(this::exitApp);
    }

    /**
     * Optional update prompt: not cancelable, yet close, later and update all dismiss it, and only
     * update opens the store listing.
     */
    private void showAppUpdateDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        OptionalUpdateDialogBinding updateBinding = OptionalUpdateDialogBinding.inflate(getLayoutInflater());
        builder.setView(updateBinding.getRoot());
        currentDialog = builder.create();
        currentDialog.setContentView(updateBinding.getRoot());
        currentDialog.show();
        updateBinding.btnClose.setOnClickListener(this::dismissAppUpdateDialog);
        updateBinding.btnUpdate.setOnClickListener(this::openPlayStoreLink);
        updateBinding.btnLater.setOnClickListener(this::dismissAppUpdateDialogLater);
    }

    /**
     * Closes the prompt, then finishes this activity.
     */
    private void exitApp(View view) {
        currentDialog.dismiss();
        finish();
    }

    private void openPlayStoreLink(View view) {
        Utility.gotoLink("https://play.google.com/store/apps/details?id=com.samvat.marathicalander",this);
        currentDialog.dismiss();
    }

    private void dismissPopup(View view) {
        currentDialog.dismiss();
    }
    private void dismissAppUpdateDialog(View view) {
        currentDialog.dismiss();
    }
    private void dismissCalendarDialog(View view) {
        currentDialog.dismiss();
    }
    private void onUpdateClick(View view) {
        Utility.gotoLink("https://play.google.com/store/apps/details?id=com.samvat.marathicalander",this);
        currentDialog.dismiss();
        finish();
    }
    private void dismissAppUpdateDialogLater(View view) {
        currentDialog.dismiss();
    }

    /**
     * Opens BirthPDFPre only when online, logging the click first; offline shows the no-network
     * toast.
     */
    private void openBirthPdf() {
        if(Utility.isOnline(this)){
            analytics.logClickEvent(0, "pdf_home_buy_click") ;
            Intent intent = new Intent(this, BirthPDFPre.class);
            startActivity(intent);
        }  else {
            Toast.makeText(this, getString(R.string.no_net_des),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Counts navigations and shows an interstitial on every fourth step after the first ad. From
     * 0, calls one to four see 0 to 3 and navigate, raising the count to 4; call five sees 4,
     * resets to 0, shows the ad and leaves 1 after the increment, so the next ad comes on call
     * nine. When the ad branch runs, navigateToTab is not called here and pendingNavId stays set.
     */
    private void showFullAd() {
        if(fullAdCounter ==4){
            fullAdCounter=0;
            // Set before the ad so the resume that follows it skips checkPromotions.
            skipResumeCheck = true ;
            int adPriority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            AdController.showInterstitialAd(
                    MainActivity.this,
                    adPriority ==2 || adPriority == 4 ? "Fb" : "Google",
                    this);
        } else {
            navigateToTab();
        }
        fullAdCounter++;
    }

    /**
     * A non-empty reason is passed back to AdController.loadInterstitialAd as the network to try;
     * an empty reason drops the ad and runs the pending navigation.
     */
    @Override
    public void full_Ad_failed(String errorReason){
        if(!errorReason.equals("")){
            AdController.loadInterstitialAd(
                    MainActivity.this,
                    errorReason,
                    this);
        } else {
         navigateToTab();
        }
    }

    /**
     * Acts on pendingNavId and clears it after a handled tab; an unknown id returns early and
     * leaves it pending. Horoscope and more do not change selectedNavId, so a later restore goes
     * back to the earlier tab. Horoscope needs ad-free status or a valid paid date; otherwise
     * online users get the reward dialog and offline users have the selection restored.
     */
    public void navigateToTab(){
        if(pendingNavId!=0) {
            switch (pendingNavId) {
                case R.id.horoscope:
                    horoscopeFlow = true ;
                    if(!AdPreferences.getInstance(this).isAdFree()&&!PreferenceUtills.getInstance(this)
                            .IsValidDate()){
                        if(Utility.isOnline(getApplicationContext())) {
                            showHoroscopeRewardDialog();
                        } else {
                            // setSelectedItemId runs onNavItemSelected again, whose showFullAd
                            // adds one to fullAdCounter; decrementing first keeps the restore from
                            // counting as a navigation. The same pairing appears wherever the
                            // selection is restored.
                            fullAdCounter--;
                            binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_net_des),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        binding.layoutHome.setVisibility(View.GONE);
                        binding.frmMain.setVisibility(View.VISIBLE);
                        replaceFragment(new HoroscopeFragment());
                    }
                    break;
                case R.id.shubh_muhurth:
                    binding.layoutHome.setVisibility(View.GONE);
                    binding.frmMain.setVisibility(View.VISIBLE);
                    selectedNavId = R.id.shubh_muhurth ;
                    // The muhurat fragment opens on tab 0 for the shown year and month.
                    replaceFragment(ShubMuhurthFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 0));
                    break;
                case R.id.home_nav:
                    binding.layoutHome.setVisibility(View.VISIBLE);
                    binding.frmMain.setVisibility(View.GONE);
                    selectedNavId = R.id.home_nav ;
                    break;
                case R.id.more:
                    openPremiumSale() ;
                    break;
                case R.id.holiday:
                    binding.layoutHome.setVisibility(View.GONE);
                    binding.frmMain.setVisibility(View.VISIBLE);
                    selectedNavId = R.id.holiday ;
                    replaceFragment(HolidayFragment.newInstance(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)));
                    break;
                default:
                    return;
            }
            pendingNavId = 0 ;
        }
    }

    /**
     * Shows an interstitial on every fifth call: from 0 the count rises to 4 over four calls, and
     * the fifth resets it to 0 and shows the ad; unlike showFullAd, the ad call does not raise the
     * count.
     */
    void incrementAdCounter(){
        if(horoscopeAdCounter ==4){
            horoscopeAdCounter=0;
            int adPriority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            AdController.showInterstitialAd(
                    MainActivity.this,
                    adPriority ==2 || adPriority == 4 ? "Fb" : "Google",
                    this);
        } else {
            horoscopeAdCounter++;
        }
    }

    /**
     * Runs on resumes not preceded by an interstitial. While online and the promotion date is not
     * valid, the count rises to 5 and then each such resume creates the promotion. Once the
     * promotion date is valid, no offer date is valid and ads are not removed, the count goes on
     * to 6, after which one resume subscribes to the discount data if an offer is pending.
     */
    private void checkPromotions() {
        if(Utility.isOnline(this)&& !PreferenceUtills.getInstance(this).IsValidPramotionDate()){
            if(promotionCounter==5){
               new pramotion(this);
            }else {
                promotionCounter++;
            }
        }
        if(PreferenceUtills.getInstance(this).IsValidPramotionDate() && !PreferenceUtills.getInstance(this).IsValidOfferDate() && !AdPreferences.getInstance(this).isAdFree()){
            if(promotionCounter==6) {
                if (!PreferenceUtills.getInstance(this).IsValidOfferDate() && discountPending) {
                    discountPending = false ;
                    // The observer stays registered for the activity's lifetime, so any later
                    // active discount update also opens the dialog and rewrites the offer date as
                    // yyyy-MM-dd.
                    viewModel.discountLiveData.observe(this, response ->
                    {
                        if (response.getActive()) {
                            showDiscountDialog();
                            PreferenceUtills.getInstance(this).setOfferDate(Utility.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
                        }
                    });
                }
            }else {
                promotionCounter++;
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    private void setupNavigation()
    {
        // Every bottom navigation selection, including programmatic setSelectedItemId calls, goes
        // through onNavItemSelected and showFullAd.
        binding.layoutBottomNav.bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with the widgetData action and a Calendar extra switch the shown month;
        // other intents change nothing here.
        if("widgetData".equals(intent.getAction())) {
            Calendar cal = (Calendar) intent.getSerializableExtra("widgetExtra");
            if(cal!=null) {
                calendar = cal;
                refreshCalendar();
            }
        }
    }

    private boolean onNavItemSelected(MenuItem item) {

        // Records the tab and leaves opening it to showFullAd; returning true marks the item
        // selected at once, even when an ad or reward dialog comes first.
        pendingNavId = item.getItemId() ;
        showFullAd();
        return true;
    }

    private void openPremiumSale() {
        Intent intent = new Intent(this, PremiumSaleActivity.class);
        startActivity(intent);
    }


    private void replaceFragment(Fragment fragment){
        // Skips the transaction once the activity is finishing or destroyed; the fragment goes
        // into frmMain.
        if(!isFinishing()&&!isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frmMain, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The third argument travels as the name extra; onDateSelected, onDateLongPressed,
        // onDateHighlighted and onDateTapped launch the same screen and differ only in the code
        // their callers pass.
        Intent intent = new Intent(getApplicationContext(), HolidayActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("name", day);
        startActivity(intent);
    }

    @Override
    public void onDateLongPressed(int year, int month, int day) {
        Intent intent = new Intent(getApplicationContext(), HolidayActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("name", day);
        startActivity(intent);
    }

    @Override
    public void onDateUnselected(int year, int month, int day) {
        // Ignores its arguments and sends the date held in calendar.
        Intent intent = new Intent(this, PanchangActivity.class)
                .putExtra("day", calendar.get(Calendar.DATE))
                .putExtra("month", calendar.get(Calendar.MONTH))
                .putExtra("year", calendar.get(Calendar.YEAR));
        startActivity(intent);
    }


    @Override
    public void onDaySelected(CalendarDay calendarDay) {
        applyDayData(calendarDay);
    }

    @Override
    public void onDayClicked(int position, ArrayList<CalendarDay> calendarDays) {
        // Opens the day dialog unless the home tutorial is active or the day has no holiday
        // object, which String.valueOf turns into the text null. The dialog style follows the
        // tithi type: 1 red, 2 amavasya, 3 pournami, anything else default.
        if(position <= calendarDays.size() && !String.valueOf(calendarDays.get(position).getHolidays()).equals("null")
                && !PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            selectedDayIndex = position;
            showDayDetailDialog(position,calendarDays,UiUtils.getTithyType(calendarDays.get(position).getPanchang().getTithi().get(0))==1
                    ?R.style.CustomAlertDialogRed
                    : UiUtils.getTithyType(calendarDays.get(position).getPanchang().getTithi().get(0))==2
                    ?R.style.CustomAlertDialogAmavsya
                    :UiUtils.getTithyType(calendarDays.get(position).getPanchang().getTithi().get(0))==3
                    ?R.style.CustomAlertDialogPournami
                    :R.style.CustomAlertDialog);
        }
    }

    @Override
    public void onDateHighlighted(int year, int month, int day) {
        Intent intent = new Intent(getApplicationContext(), HolidayActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("name", day);
        startActivity(intent);
    }

    @Override
    public void onPageChanged(int year, int month) {
        // Opens fasting for the given year and month.
        Intent intent = new Intent(getApplicationContext(), FastingActivity.class)
                .putExtra("year", year)
                .putExtra("month", month);
        startActivity(intent);
    }

    @Override
    public void onDateTapped(int year, int month, int day) {
        Intent intent = new Intent(getApplicationContext(), HolidayActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("name", day);
        startActivity(intent);
    }

    private void updateMonthTitle() {
        binding.layoutCalendar.layoutMonth.tvMonthYear.setText(Utility.getDate(calendar,"MMMM yyyy",LocaleHelper.getPersistedData(this)));
    }

    private void updateNetworkIndicator() {
        binding.onlineContainer.setVisibility(Utility.isOnline(this)?View.VISIBLE:View.GONE);
    }

    private void updatePanchangIcon() {
        binding.layoutCalendar.layoutPanchang.ivPanchangIcon.setImageDrawable(ContextCompat.getDrawable(this,
                PanchangUtils.setPanchangIcon(calendar)));
    }

    /**
     * Moves calendar and selectedCalendar to the given day, then posts the festival, holiday and
     * muhurat updates. The header, today and shareText are set only for the first day received, so
     * later selections leave the panchang card on that first day.
     */
    private void applyDayData(CalendarDay day) {
        LocaleHelper.onAttach(this);
        calendar.set(day.getYear(),day.getMonth(),day.getDayOfMonth());
        selectedCalendar.set(day.getYear(),day.getMonth(),day.getDayOfMonth());
        if(calendarInitCount == 0){
            postHeaderUpdate(day);
            today.set(day.getYear(),day.getMonth(),day.getDayOfMonth());
            calendarInitCount += 1;
            // Uses the panchang's toString text as the WhatsApp share body.
            shareText = day.getPanchang().toString() ;

        }
        postFestivalText(day.getFestivals());
        postHolidayText(day.getHolidays());
        // The replaced lists are read by the posted updateShubMuhurthView, not immediately.
        shubMuhuruthLists = day.getShubMuhurth();
        Log.e("shubbeanlistsize",day.getShubMuhurth().size()+" , "+(day.getShubMuhurth().size()>shubTabIndex ? day.getShubMuhurth().get(shubTabIndex).size() : 0)) ;
        scheduleShubUpdate();
    }

    private void scheduleShubUpdate() {
        // Posted so the view update runs in a later message, with shubMuhuruthLists and
        // shubTabIndex as they stand then.
        new Handler().post(() -> updateShubMuhurthView());
    }

    /**
     * Changing tab also counts toward fullAdCounter; showFullAd's navigation branch does nothing
     * unless a tab id is still pending.
     */
    private void selectShubTab(int tabIndex) {
        shubTabIndex = tabIndex;
        updateShubTabBackground();
        showFullAd();
        scheduleShubUpdate();
    }

    /**
     * Highlights the selected tab with the day or night background and resets the other three; an
     * undefined night mode returns and leaves all four backgrounds unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateShubTabBackground() {
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int selectedBackground;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            selectedBackground = R.drawable.shub_tab_item_bg;
        } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            selectedBackground = R.drawable.shub_tab_item_bg_night;
        } else {
            return;
        }
        binding.layoutShub.ivHouse.setBackground(shubTabIndex == 2 ? getDrawable(selectedBackground)
                : getDrawable(R.drawable.shub_tab_item_unselected_bg));
        binding.layoutShub.ivVehicle.setBackground(shubTabIndex == 0 ? getDrawable(selectedBackground)
                : getDrawable(R.drawable.shub_tab_item_unselected_bg));
        binding.layoutShub.ivProperty.setBackground(shubTabIndex == 1 ? getDrawable(selectedBackground)
                : getDrawable(R.drawable.shub_tab_item_unselected_bg));
        binding.layoutShub.ivMarraige.setBackground(shubTabIndex == 3 ? getDrawable(selectedBackground)
                : getDrawable(R.drawable.shub_tab_item_unselected_bg));
    }

    /**
     * Offer dialog with an in-app purchase flow. Tapping the offer image or buy queries one
     * product whose id comes from offer_key_pro; on details the first product starts the purchase
     * and the dialog closes; a completed purchase is acknowledged, and a successful
     * acknowledgement runs onPurchaseSuccess. Being not cancelable, it closes only through the
     * close icon or the billing callbacks.
     */
    private void showDiscountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DiscountDialogBinding discountDialogBinding = DiscountDialogBinding
                .inflate(getLayoutInflater());
        builder.setView(discountDialogBinding.getRoot());
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        PurchaseAcknowledgeListener acknowledgeListener = new PurchaseAcknowledgeListener(){
            @Override
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                onPurchaseSuccess(purchase);
                dialog.dismiss();
            }

            @Override
            public void acknowledge_fail() {
                dialog.dismiss();
            }
        };
        BillingManager billingManager = new BillingManager(this);
        ProductQueryListener queryListener = new ProductQueryListener() {
            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Uses the first returned product; the query asks for a single id.
                billingManager.launchPurchaseFlow(MainActivity.this, skuDetailsList.get(0),this);
                dialog.dismiss();
            }

            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchaseList) {
                billingManager.acknowledgePurchase(purchaseList.get(0),acknowledgeListener);
            }

            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {
                dialog.dismiss();
            }
        };
        discountDialogBinding.ivClose.setOnClickListener(view -> onOfferQuitClicked(dialog, view));
        // Binds title, dates and image whenever discount data arrives while this activity is
        // started.
        viewModel.discountLiveData.observe(this, response -> bindDiscount(discountDialogBinding,response));

        discountDialogBinding.btnBuy.setOnClickListener(view -> onOfferPurchaseAltClicked(billingManager,queryListener,view));
        discountDialogBinding.ivOffer.setOnClickListener(view -> onOfferPurchaseClicked(billingManager,queryListener,view));

    }

    private void onOfferQuitClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        analytics.logClickEvent(1, "fa_festival_offer_quit");
    }

    /**
     * Same query as onOfferPurchaseClicked, wired to the buy button instead of the offer image.
     */
    private void onOfferPurchaseAltClicked(BillingManager billingManager, ProductQueryListener queryListener, View view) {
        analytics.logClickEvent(1, "fa_festival_offer_purchase");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(getString(R.string.offer_key_pro));
        billingManager.queryProductDetails("inapp", queryListener, this, skuList);
    }

    private void onOfferPurchaseClicked(BillingManager billingManager, ProductQueryListener queryListener, View view) {
        analytics.logClickEvent(1, "fa_festival_offer_purchase");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(getString(R.string.offer_key_pro));
        billingManager.queryProductDetails("inapp", queryListener, this, skuList);
    }

    /**
     * Shows the offer text, dates and first image. Each date is shifted forward by the default
     * time zone's offset at that instant, cast to int, and then printed as dd-MM-yy in
     * Asia/Kolkata; with a +05:30 default zone the shift is 19,800,000 ms.
     */
    private void bindDiscount(DiscountDialogBinding discountDialogBinding, DiscountResponse discountResponse) {
        discountDialogBinding.tvTitle.setText(discountResponse.getTitle());
        discountDialogBinding.tvDescription.setText(discountResponse.getDescription());
        TimeZone tz = TimeZone.getDefault();
        Date now = Utility.getDateFormatNew(discountResponse.getStartDate());
        Date end = Utility.getDateFormatNew(discountResponse.getEndDate());
        double offsetMs = tz.getOffset(now.getTime());
        double offsetEndMs = tz.getOffset(end.getTime());
        now.setTime(now.getTime()+(int)offsetMs);
        end.setTime(end.getTime()+(int)offsetEndMs);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "dd-MM-yy",Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String start = sdf.format(now);
        String endString = sdf.format(end) ;
        discountDialogBinding.tvStartDate.setText(getResources().getString(R.string.start_date).concat(start));
        discountDialogBinding.tvEndDate.setText(getResources().getString(R.string.end_date).concat(endString));
        // Only the first file's URL is loaded into the offer image.
        Glide.with(this).asDrawable().load(discountResponse.getFile().get(0).getUrl()).into(discountDialogBinding.ivOffer);
    }


    /**
     *  Handle payment response
     * @param purchase
     */
    private void onPurchaseSuccess(Purchase purchase) {
        // Records the purchase as bought and ad-free, shows the success toast and starts
        // MainActivity again so the screen is rebuilt with the new ad-free state.
        AdPreferences.getInstance(MainActivity.this).setAdFreeType(
                "buy");
        AdPreferences.getInstance(MainActivity.this).setAdFree(true);
        AdPreferences.getInstance(MainActivity.this).setFirstRun(false);
        Toast.makeText(MainActivity.this,
                getString(R.string.purchase_success), Toast.LENGTH_LONG)
                .show();
        Intent mStartActivity = new Intent(MainActivity.this,
                MainActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }


    /**
     * Post text update to UI thread by handler
     * @param festivalToday
     */
    private void postFestivalText(List<String> festivalToday) {
        // Posted to the calling thread's looper; an empty list or a first entry equal to the na
        // string shows the empty-text string. Otherwise names are joined with commas and the
        // trailing comma is dropped, so [A, B] builds A,B, and ends as A,B.
        Handler handler = new Handler();
        handler.post(() -> {
            StringBuilder sb = new StringBuilder() ;
            if(festivalToday.size()<=0) {
                sb = new StringBuilder(getBaseContext().getResources().getString(R.string.festival_today_empty_txt));
            } else if (festivalToday.get(0).equalsIgnoreCase(getString(R.string.na))) {
                sb = new StringBuilder(getBaseContext().getResources().getString(R.string.festival_today_empty_txt));
            } else {
                for(String s: festivalToday){
                    sb.append(s);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.toString().length()-1);
            }

            binding.layoutFestival.tvContent.setText(sb);

        });
    }

    /**
     * Post text update to UI thread by handler
     * @param holidays
     */
    private void postHolidayText(HolidayLists holidays) {
        // Joins public, optional, bank and regional holiday titles in that order; one public X and
        // one bank Y give X,Y. With no titles at all the empty-text string is shown instead.
        Handler handler = new Handler();
        handler.post(() -> {
            holidayText = new StringBuilder();
            appendHolidayNames(holidays.getPublicHolidays());
            appendHolidayNames(holidays.getOptionalHolidays());
            appendHolidayNames(holidays.getBankHolidays());
            appendHolidayNames(holidays.getRegionalHolidays());
            if(holidayText.toString().length()>0) {
                // Drop the trailing comma
                holidayText.deleteCharAt(holidayText.toString().length() - 1);
            } else {
                holidayText = new StringBuilder(getString(R.string.holiday_today_empty_txt));
            }

            binding.layoutHoliday.tvContent.setText(holidayText);
        });
    }

    /**
     * Append holiday text to stringBuilder
     * @param list
     */
    private void appendHolidayNames(List<HolidaysDaysBean> list) {
        // Null lists are skipped; each title gets a trailing comma, and postHolidayText removes
        // the one after the last title.
        if(list!=null){
            for(HolidaysDaysBean themeChangeBottomSheetFragment : list){
                holidayText.append(themeChangeBottomSheetFragment.getTitle()).append(",");
            }
        }
    }

    /**
     * Post header update to UI thread by handler.
     * @param day
     */
    @SuppressLint("SetTextI18n")
    private void postHeaderUpdate(CalendarDay day) {
        // Defers updateCalendarHeader to a later message on the calling thread's looper.
        Handler handler = new Handler();
        handler.post(() -> {
            updateCalendarHeader(day);
        });
    }


    @Override
    public void onCalendarClicked() {

        // Wraps selectedDay in a one-item list so showDayDetailDialog can use index 0; the style
        // choice matches onDayClicked.
        ArrayList<CalendarDay> listt = new ArrayList<>();
        listt.add(selectedDay);

        if(!listt.isEmpty()){
            showDayDetailDialog(0,listt,UiUtils.getTithyType(listt.get(0).getPanchang().getTithi().get(0))==1
                    ?R.style.CustomAlertDialogRed
                    : UiUtils.getTithyType(listt.get(0).getPanchang().getTithi().get(0))==2
                    ?R.style.CustomAlertDialogAmavsya
                    :UiUtils.getTithyType(listt.get(0).getPanchang().getTithi().get(0))==3
                    ?R.style.CustomAlertDialogPournami
                    :R.style.CustomAlertDialog);

        }
    }

    @Override
    public void onShubMuhurthClicked() {
        // Opens the panchang for today, not for the shown month.
        openPanchang();
    }

    @Override
    public void OnExitPramotionFail() {
        // Shows the exit dialog on the UI thread.
        runOnUiThread(this::showExitDialog);
    }



    @Override
    public void onSelectionCleared() {
        // Add-emoji icon tap: logs it and opens the picker over the day dialog.
        analytics.logClickEvent(10, "add_emoji");
        showEmojiPicker();
    }

    @Override
    public void onCalendarLoaded() {
        // Delete-emoji icon tap: closes the day dialog and shows the saved mark for the date in
        // calendar.
        analytics.logClickEvent(11, "delete_emoji");
        currentDialog.dismiss();
        showEmojiDialog();
    }

    private void dismissDayDialog(View view) {
        dayDialog.dismiss();
    }

    private void confirmEmojiDelete(EmojiListListener listener, ArrayList<EmojiBean> result, View view) {
        // Only a non-empty match list is passed on; the dialog closes in both cases.
        if(!result.isEmpty()) listener.onEmojisLoaded(result);
        dayDialog.dismiss();
    }

    @Override
    public void onEmojisLoaded(ArrayList<EmojiBean> result) {
        // Sends the date from calendar and the first matched emoji value to
        // viewModel.loadCalendarEvents, then reloads the month's emojis and grid and queues a grid
        // widget update.
        analytics.logClickEvent(12, "delete_confirm_emoji");
        viewModel.loadCalendarEvents(this, calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR),
                result.get(0).getEmoji());
        emojis.clear();
        emojis.addAll(viewModel.getEmojis(this,calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        calendarAdapter.updateData(viewModel.getCalendarGrid(calendar),
                calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR),emojis);
        updateWidgets();
    }


    @Override
    public void onEmojiSelected( int emojiIndex) {
        // Closes the picker and the day dialog, saves a mark with the date from calendar, the
        // chosen index into emojiIcons and selectedDayIndex, then redraws the month and queues a
        // widget update.
        analytics.logClickEvent(13, "select_confirm_emoji");
        dayDialog.dismiss();
        currentDialog.dismiss();
        viewModel.addEmoji(this,
                new EmojiBean( calendar.get(Calendar.DATE), emojiIndex,
                        selectedDayIndex,calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.DATE)));
        refreshCalendar();
        updateWidgets();
    }

    private void showEmojiPicker() {
        // Five-column picker over emojiIcons; the adapter gets this activity as its click
        // listener.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        EmojiPickerDialogBinding adBinding = EmojiPickerDialogBinding.inflate(getLayoutInflater());
        builder.setView(adBinding.getRoot());
        dayDialog = builder.create();
        dayDialog.show();
        adBinding.ivClose.setOnClickListener(this::dismissEmojiDialog);
        adBinding.rvEmojis.setLayoutManager(new GridLayoutManager(this,5));
        EmojiAdapter emojAdapter = new EmojiAdapter(emojiIcons,this);
        adBinding.rvEmojis.setAdapter(emojAdapter);

    }

    private void dismissEmojiDialog(View view) {
        dayDialog.dismiss();
    }

    private void showEmojiDialog() {
        // Shows the first mark saved for the date in calendar; tapping it hands all matches to
        // confirmEmojiDelete. With no match the icon stays as laid out and a tap only closes the
        // dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        EmojiDialogBinding adBinding = EmojiDialogBinding.inflate(getLayoutInflater());
        builder.setView(adBinding.getRoot());
        dayDialog = builder.create();
        dayDialog.show();
        ArrayList<EmojiBean> result = new ArrayList<>();
        if(emojis.size()>0){
            for(int i = 0;i<emojis.size();i++){

                if(calendar.get(Calendar.DATE) == emojis.get(i).getDay()
                        && calendar.get(Calendar.MONTH) == emojis.get(i).getMonth() &&
                        calendar.get(Calendar.YEAR) == emojis.get(i).getYear())
                    result.add(emojis.get(i));
            }
            if(!result.isEmpty()) {
                adBinding.ivEmoji.setImageDrawable(ContextCompat.getDrawable(this
                        , emojiIcons.get(result.get(0).getEmoji())));
            }
        }


        adBinding.ivClose.setOnClickListener(this::dismissDayDialog);
        adBinding.ivEmoji.setOnClickListener(v->confirmEmojiDelete(this,result,v));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handles drawer items; every item, known or not, closes the drawer and returns true so it
        // shows as selected.
        switch (item.getItemId()) {
            case R.id.nav_setting: {
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_share: {
                Utility.share(this);
                break;
            }
            case R.id.nav_rate: {
                Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
                break;
            }
            case R.id.nav_more: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Studio"));
                startActivity(intent);
                break;
            }
            case R.id.nav_contactUs: {
                // Email goes to the Gmail package through a chooser, with the subject from
                // resources and an empty body.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emai_id)});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_sub));
                email.putExtra(Intent.EXTRA_TEXT,"");
                email.putExtra(Intent.EXTRA_CC, "mailcc@example.com");
                email.setType("text/html");
                email.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(email,"Send mail"));
                break;
            }
            case R.id.nav_theme: {
                showThemeDialog();
                break;
            }
        }
        closeDrawer();
        return true;
    }

    private void handleLocalNotification() {
        // A local_Notification extra of fasting opens FastingActivity for the shown month right
        // after start-up.
        if (getIntent()!=null && getIntent().getStringExtra("local_Notification") != null)
            localNotification = getIntent().getStringExtra("local_Notification");
        if (localNotification != null && localNotification.equals("fasting"))
            startActivity(new Intent(this, FastingActivity.class).putExtra("year", calendar.get(Calendar.YEAR)).putExtra("month", calendar.get(Calendar.MONTH)));
    }

    private void showThemeDialog(){
        // Marks the current theme choice: with the system option the check icon colour follows the
        // current night mode, while dark or light get their own check. Each option stores exactly
        // one of the three flags as true, applies the matching night mode and schedules a widget
        // refresh.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,R.style.customTheme);
        ThemeDialogBinding adBinding = ThemeDialogBinding.inflate(getLayoutInflater());
        builder.setView(adBinding.getRoot());
        androidx.appcompat.app.AlertDialog cus_dialog = builder.create();
        cus_dialog.setContentView(adBinding.getRoot());
        cus_dialog.show();

        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (PreferenceUtills.getInstance(this).IsThemeSystem()) {
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    adBinding.ivSystemCheck
                            .setBackgroundResource(R.drawable.ic_baseline_done_24_w);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    adBinding.ivSystemCheck
                            .setBackgroundResource(R.drawable.ic_baseline_done_24);
                    break;
            }
        }
        if(PreferenceUtills.getInstance(this).IsThememeDark()){
            adBinding.ivDarkCheck
                    .setBackgroundResource(R.drawable.ic_baseline_done_24_w);
        }else if(PreferenceUtills.getInstance(this).IsThememeLight()){
            adBinding.ivLightCheck
                    .setBackgroundResource(R.drawable.ic_baseline_done_24);
        }
        adBinding.ivClose.setOnClickListener(v->cus_dialog.dismiss());
        adBinding.lyDark.setOnClickListener(v->applyDarkTheme(cus_dialog,v));
        adBinding.lyLight.setOnClickListener(v-> applyLightTheme(cus_dialog,v));
        adBinding.lySystem.setOnClickListener(v-> applySystemTheme(cus_dialog,v));

    }

    private void applySystemTheme(androidx.appcompat.app.AlertDialog dialog, View v) {

        PreferenceUtills.getInstance(this).setIsThemeSystem(true);
        PreferenceUtills.getInstance(this).setIsThemeLight(false);
        PreferenceUtills.getInstance(this).setIsThemeDark(false);

        AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        dialog.dismiss();
        scheduleWidgetUpdate();
    }

    private void applyDarkTheme(androidx.appcompat.app.AlertDialog dialog, View v) {

            PreferenceUtills.getInstance(this).setIsThemeDark(true);
            PreferenceUtills.getInstance(this).setIsThemeSystem(false);
            PreferenceUtills.getInstance(this).setIsThemeLight(false);
            AppCompatDelegate
                    .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        dialog.dismiss();
        scheduleWidgetUpdate();


    }

    private void applyLightTheme(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        PreferenceUtills.getInstance(this).setIsThemeDark(false);
        PreferenceUtills.getInstance(this).setIsThemeSystem(false);
        PreferenceUtills.getInstance(this).setIsThemeLight(true);
        AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        scheduleWidgetUpdate();

    }

    private void scheduleWidgetUpdate() {
        // Enqueues the panchang and grid widget workers together as the first step of one chain,
        // both with update_widget set, so theme changes reach both widget types; updateWidgets
        // queues only the grid worker.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("update_widget", true);
        OneTimeWorkRequest panWidgetUpdater = new OneTimeWorkRequest.Builder(PanWidgetUpdateWorker.class)
                .setInputData(dataBuilder.build())
                .build();
        OneTimeWorkRequest gridWidgetUpdater = new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class)
                .setInputData(dataBuilder.build())
                .build();
        WorkManager.getInstance(CalendarApplication.getAppContext())
                .beginWith(Arrays.asList(panWidgetUpdater, gridWidgetUpdater))
                .enqueue();
    }


    /**
     * Open panchang activity.
     */
    private void openPanchang() {
        // Uses today, the first day applied, and disables the panchang card until onResume enables
        // it again, which blocks repeat taps while the screen opens.
        Intent intent = new Intent(this, PanchangActivity.class)
                .putExtra("day",today.get(Calendar.DATE))
                .putExtra("month", today.get(Calendar.MONTH))
                .putExtra("year", today.get(Calendar.YEAR));
        startActivity(intent);
        binding.layoutCalendar.layoutPanchang.lyPanchang.setEnabled(false);
    }
    private void openHoroscope() {
        // The horoscope needs ad-free status or a valid paid date; otherwise online users get a
        // reward offer with horoscopeFlow false, so success launches HoroscopeActivity, and
        // offline users get a toast.
        if (!AdPreferences.getInstance(this).isAdFree()&&!PreferenceUtills.getInstance(this).IsValidDate()) {
            if(Utility.isOnline(getApplicationContext())) {
                horoscopeFlow = false ;
                showHoroscopeRewardDialog();
            } else {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_net_des),Toast.LENGTH_LONG).show();
            }

        } else {
            startActivity(new Intent(this, HoroscopeActivity.class));
        }
    }

    private void openKundali() {
        // Two modes from remote config. Without premium-only, a purchase opens the dashboard, a
        // valid kundali date opens the pro purchase page, and otherwise online users get the
        // reward offer. With premium-only, online buyers reach the dashboard and others the
        // purchase page. Offline paths restore the previous tab with the counter offset.
        if (!remoteConfigUtil.isKundaliPremiumOnly()) {
            if (AdPreferences.getInstance(this).isKundaliPurchased()) {
                startActivity(new Intent(this, KundaliDashBoardActivity.class));
                return;
            }
            if (PreferenceUtills.getInstance(this).IsValidKundaliDate()) {
                Intent intent = new Intent(this, ProPurchaseActivity.class);
                intent.putExtra("landingPage", "kundali");
                startActivity(intent);
                return;
            }
            if (Utility.isOnline(getApplicationContext())) {
                showKundaliRewardDialog();
                return;
            }
            fullAdCounter--;
            binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
        } else {
            if (Utility.isOnline(this)) {
                if (!AdPreferences.getInstance(this).isKundaliPurchased()) {
                    fullAdCounter--;
                    Intent intent = new Intent(this, ProPurchaseActivity.class);
                    intent.putExtra("landingPage", "kundali");
                    startActivity(intent);
                    binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
                    return;
                }
                startActivity(new Intent(this, KundaliDashBoardActivity.class));
                return;
            }
            fullAdCounter--;
            binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    public void showHoroscopeRewardDialog() {
        // Non-cancelable offer to watch a rewarded ad for the horoscope; button text is white in
        // night mode and black in day or undefined mode.
        LocaleHelper.onAttach(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.bt_horoscope));
        builder.setMessage(getResources().getString(R.string.rewardMessage));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), this::onHoroscopeRewardAccepted);
        builder.setNegativeButton(getResources().getString(R.string.lbl_no), this::onHoroscopeRewardDeclined);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags != Configuration.UI_MODE_NIGHT_UNDEFINED && nightModeFlags != Configuration.UI_MODE_NIGHT_NO) {
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                negativeButton.setTextColor(Color.WHITE);
                positiveButton.setTextColor(Color.WHITE);
            }
        } else {
            negativeButton.setTextColor(Color.BLACK);
            positiveButton.setTextColor(Color.BLACK);
        }
    }

    private void showKundaliRewardDialog() {
        // Same dialog for kundali; accepting shows the rewarded ad with request code 102.
        LocaleHelper.onAttach(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.kundali));
        builder.setMessage(getResources().getString(R.string.rewardMessageKundali));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), this::onKundaliRewardAccepted);
        builder.setNegativeButton(getResources().getString(R.string.lbl_no), this::onKundaliRewardDeclined);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags != Configuration.UI_MODE_NIGHT_UNDEFINED && nightModeFlags != Configuration.UI_MODE_NIGHT_NO) {
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                negativeButton.setTextColor(Color.WHITE);
                positiveButton.setTextColor(Color.WHITE);
            }
        } else {
            negativeButton.setTextColor(Color.BLACK);
            positiveButton.setTextColor(Color.BLACK);
        }
    }

    private void onHoroscopeRewardAccepted(DialogInterface dialog, int which) {
        // onStatusChanged and onError tell the features apart by request code, 101 for the
        // horoscope.
        dialog.dismiss();
        showHoroscopeRewardAd();
    }

    private void onHoroscopeRewardDeclined(DialogInterface dialog, int which) {
        // Declining restores the previous tab; the decrement offsets the count that the restore
        // adds.
        fullAdCounter--;
        binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
        dialog.dismiss();
    }

    private void onKundaliRewardAccepted(DialogInterface dialog, int which) {
        dialog.dismiss();
        showKundaliRewardAd();
    }

    private void onKundaliRewardDeclined(DialogInterface dialog, int which) {
        fullAdCounter--;
        binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
        dialog.dismiss();
    }

    private void showKundaliRewardAd() {
        AdController.showRewardedAd(this, AdController.defaultNetwork, this, 102);
    }

    private void showHoroscopeRewardAd() {
        AdController.showRewardedAd(this, AdController.defaultNetwork, this, 101);
    }


    private void checkNewYear(){
        // Past a fixed year the blocking update prompt opens and isBlocked is set, so onCreate
        // skips the normal setup.
        Calendar calx = Calendar.getInstance() ;
        if(calx.get(Calendar.YEAR) > 2024){
            showUpgradeDialog();
            isBlocked = true ;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null discards saved state, so fragments are not restored and the activity starts
        // from the home layout.
        super.onCreate(null);
        LocaleHelper.onAttach(this);
        // Runs before setContentView; when it blocks, the update prompt is the only content and
        // binding stays null.
        checkNewYear();
        if(!isBlocked) {
            selectedNavId = R.id.home_nav;
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            binding.setClickHandler(this);
            mainLayout = (ViewGroup) findViewById(R.id.layout_main_activity);
            // The order here defines the emoji values saved with each mark.
            emojiIcons.add(R.drawable.circle);
            emojiIcons.add(R.drawable.wrong);
            emojiIcons.add(R.drawable.square);
            emojiIcons.add(R.drawable.star);
            emojiIcons.add(R.drawable.tick);
            analytics = new AnalyticsLogger(this);
            Utility.setAlaram(this);
            Utility.setAlaram(this);
            languageText = new ObservableText();
            languageText.setText(LocaleHelper.getPersistedData(this));
            Utility.preventCapture(this);
            // init needs binding and languageText; refreshCalendar needs the view model and
            // calendar that init creates.
            init();
            observeViewModel();
            refreshCalendar();

            setupNavigation();
            updateNetworkIndicator();
            handleLocalNotification();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        com.androidsx.rateme.RateMeDialogTimer.onStart( this);
        // The rate prompt appears only while IsRateStatus holds and the timer allows it.
        if(PreferenceUtills.getInstance(this).IsRateStatus()) {
            if (com.androidsx.rateme.RateMeDialogTimer.shouldShowRateDialog(this, 2, 4)) {
                Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume: network badge, re-selection of the current tab, re-enabled panchang card
        // and ad refresh. The decrement offsets the count that the re-selection adds in
        // showFullAd; promotions are checked unless an interstitial just closed.
        if(!isBlocked) {
            updateNetworkIndicator();
            fullAdCounter--;
            binding.layoutBottomNav.bottomNavigation.setSelectedItemId(selectedNavId);
            binding.layoutCalendar.layoutPanchang.lyPanchang.setEnabled(true);
            updateAd();
            if (!skipResumeCheck) {
                checkPromotions();
            } else {
                skipResumeCheck = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first; on the home tab it opens the exit promotion dialog; on any
        // other tab it returns to home, with the counter offset for the re-selection.
        if (!isBlocked) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer();
            } else if (binding.layoutBottomNav.bottomNavigation.getSelectedItemId() == R.id.home_nav) {
                new ExitPramotionDialog(this, this);
            } else {
                fullAdCounter--;
                binding.layoutBottomNav.bottomNavigation.setSelectedItemId(R.id.home_nav);
                binding.layoutHome.setVisibility(View.VISIBLE);
                binding.frmMain.setVisibility(View.GONE);
            }
        }
    }

    public void updateWidgets(){
        // Queues a tagged grid widget worker after emoji changes.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("update_widget", true);

        OneTimeWorkRequest widgetUpdater =
                new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class)
                        .addTag("grid_widget_update")
                        .setInputData(dataBuilder.build())
                        .build();

        WorkManager.getInstance(CalendarApplication.getAppContext())
                .enqueue(widgetUpdater);
    }

    @Override
    public void onBillingServiceDisconnected(String warningText) {
        Toast.makeText(this,warningText,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void BillingError(String errorCode, String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChanged(int requestCode) {
        // Reward granted: the paid date becomes this time tomorrow, stored as Date.toString text.
        // Code 101 unlocks the horoscope as fragment or activity per horoscopeFlow; any other code
        // records the kundali date, raises the kundali count and opens the dashboard.
        Calendar paidCalender = Calendar.getInstance() ;
        paidCalender.add(Calendar.DATE,1);
        if(requestCode == 101){
            PreferenceUtills.getInstance(this).setValidDate(paidCalender.getTime().toString());
            if(horoscopeFlow) {
                replaceFragment(new HoroscopeFragment());
                binding.frmMain.setVisibility(View.VISIBLE);
                binding.layoutHome.setVisibility(View.GONE);
                return ;
            } else {
                startActivity(new Intent(this, HoroscopeActivity.class));
            }
        } else {
            PreferenceUtills.getInstance(this).setValidKundaliDate(paidCalender.getTime().toString());
            int count =  PreferenceUtills.getInstance(this).getKundaliCount() + 1 ;
            PreferenceUtills.getInstance(this).setKundaliCount(count);
            startActivity(new Intent(this, KundaliDashBoardActivity.class));
        }
    }

    @Override
    public void onError(String errorString, int requestCode) {
        // An error naming another network retries the rewarded ad there; when the default network
        // itself fails, the feature opens anyway and a toast reports the failed reward.
        if(!AdController.defaultNetwork
                .equals(errorString)){
            AdController.showRewardedAd(this,errorString,this,requestCode);
        } else {
            if(requestCode==102){
                startActivity(new Intent(this, KundaliDashBoardActivity.class));
            } else {
                startActivity(new Intent(this, HoroscopeActivity.class));
            }
            Toast.makeText(getApplicationContext(),getString(R.string.reward_fail),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGridItemClick(int position) {
        Intent intent ;
        // Positions follow gridItems from init: 0 map, 1 radio; other positions do nothing.
        switch (position) {
            case 0:
                intent = new Intent(this, MapImage.class);
                startActivity(intent);
                break;


            case 1: {
                analytics.logClickEvent(R.id.linLayout, "radio_click");
                intent = new Intent(this, RadioActivity.class);
                startActivity(intent);
                break;
            }
            default:{
                return;
            }
        }
    }

    @Override
    public void onLinkClick(String link, String title) {
        // Banner link handler. Links containing whatsapp are shared there; otherwise only the six
        // screen keywords start screenIntent and others return early. The slider stops after a
        // handled link, and screenIntent is kept, so refreshCalendar reads its widgetExtra later.
        LogUtils.d("TAG", "link:" + link);
        screenIntent = Utility.getScreenUri(link, "");
        // A null or empty link does nothing, not even stopping the slider.
        if (link != null && !"".equals(link)) {
            if (link.toLowerCase().contains("whatsapp")) {
                Utility.shareViaWhatsApp(this, Uri.parse(link));
            } else {
                if (!link.equals("Panchang") && !link.equals("Holiday") && !link.equals("Horoscope") && !link.equals("ShubMuhuruth")
                        && !link.equals("Festival") && !link.equals("Fasting")) {
                    return;
                }
                startActivity(screenIntent);
            }
            if (sliderIndicator != null) {
                sliderIndicator.stop();
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Routes clicks from views bound to this handler; feature screens receive the shown year
        // and month from calendar.
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_kundaliPro:
                openKundali();
                return;
            case R.id.bt_removeads:
                startActivity(new Intent(this, AdFreeActivity.class));
                closeDrawer();
                return;
            case R.id.cly_birth_buy_parent:
                openBirthPdf();
                return;
            case R.id.iv_house:
                selectShubTab(2);
                return;
            case R.id.iv_marraige:
                selectShubTab(3);
                return;
            case R.id.iv_menu:
                openDrawer();
                return;
            case R.id.iv_next:
                analytics.logClickEvent(14, "next_month_grid");
                // Next stops at a fixed last month and previous at a fixed first month; a move
                // refreshes the grid and counts toward the interstitial.
                if (calendar.get(Calendar.YEAR) == 2024 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    return;
                }
                calendar.add(Calendar.MONTH, 1);
                refreshCalendar();
                showFullAd();
                return;
            case R.id.iv_prev:
                if (calendar.get(Calendar.YEAR) == 2023 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                    return;
                }
                calendar.add(Calendar.MONTH, -1);
                refreshCalendar();
                showFullAd();
                return;
            case R.id.iv_property:
                selectShubTab(1);
                return;
            case R.id.iv_vehicle:
                selectShubTab(0);
                return;
            case R.id.linShare:
                Utility.openWhatsApp(this, shareText);
                return;
            case R.id.ly_astrolog:
                openHoroscope();
                return;
            case R.id.ly_festival:
                intent = new Intent(this, FastingActivity.class)
                        .putExtra("year", calendar.get(Calendar.YEAR))
                        .putExtra("month", calendar.get(Calendar.MONTH));
                startActivity(intent);
                return;
            case R.id.ly_holiday:
                intent = new Intent(this, HolidayActivity.class)
                        .putExtra("year", calendar.get(Calendar.YEAR))
                        .putExtra("month", calendar.get(Calendar.MONTH));
                startActivity(intent);
                return;
            case R.id.ly_lizard:
                startActivity(new Intent(this, LizardAstrologyActivity.class));
                return;
            case R.id.ly_panchang:
                openPanchang();
                return;
            case R.id.ly_rate_us:
            case R.id.rate:
                Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
                return;
            case R.id.ly_shub:
                intent = new Intent(this, ShubActivity.class)
                        .putExtra("year", calendar.get(Calendar.YEAR))
                        .putExtra("month", calendar.get(Calendar.MONTH));
                startActivity(intent);
                return;
            case R.id.ly_syllable:
                startActivity(new Intent(this, SyllablesActivity.class));
                return;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                return;
            case R.id.share:
                Utility.share(this);
                return;
            default:
                return;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the persisted locale to the base context before resources are read.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    public void setLanguage(String language){
        // Persists the language code and mirrors it in languageText.
        LocaleHelper.persist(this,language );
        languageText.setText(LocaleHelper.getPersistedData(this));
    }
}
