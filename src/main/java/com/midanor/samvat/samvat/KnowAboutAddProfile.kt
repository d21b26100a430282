/*
 * Screen that collects a birth profile (name, gender, date, time and place) and saves it. onCreate
 * inflates the data-bound layout and decides the mode: if the intent carries a "profile" extra,
 * that profile is edited and shown in the views; otherwise a new Profile is started. Clicks, the
 * date and time dialogs, the gender radio group and the place search result all write into the one
 * shared profile field. saveUserDetails checks that profile and then either makes it the selected
 * profile and navigates by the "to" extra, or updates the stored profile when editing.
 */
package com.midanor.samvat.samvat

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.midanor.samvat.ViewClickListener
import com.midanor.samvat.ads.AdController
import com.midanor.samvat.base.BaseViewModelFactory
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.ui.BaseKundaliActivity
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileActivity
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel
import com.midanor.samvat.samvat.binding.KnowAboutAddProfileBinding
import com.midanor.samvat.utills.LocaleHelper
import com.midanor.samvat.utills.PreferenceUtills
import com.google.android.material.snackbar.Snackbar
import com.samvat.marathicalander.R
import java.util.Calendar
import kotlinx.coroutines.runBlocking

/**
 * The class implements the click, date-set and time-set listener interfaces itself, so it passes
 * `this` to the data binding and to both picker dialogs.
 */
class KnowAboutAddProfile : BaseKundaliActivity(), ViewClickListener, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Set only by loadProfileFromIntent; when true, saving updates the existing profile instead of
     * making it the selected one.
     */
    private var isEditMode: Boolean = false
    private lateinit var binding: KnowAboutAddProfileBinding
    /**
     * Shared working copy that every picker, listener and the save path change;
     * loadProfileFromIntent must assign it before any listener or click handler reads it.
     */
    lateinit var profile: Profile
    lateinit var adSupportClass: AdController
    /**
     * Value of the "to" extra; when it is null, saving in new mode just finishes without opening
     * another screen.
     */
    private var returnTo: String ?= null
    /**
     * Passed with the place search request, but onActivityResult never compares it.
     */
    private val placeRequestCode =  100

    /**
     * Because of lazy, the ViewModel is first obtained when first used, which is in observeProfile
     * during onResume or in a save.
     */
    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliViewModelProvider.provideProvideProfileVewModel() }).get(
            ProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_know_about_add_profile)

        adSupportClass = AdController(this)
        adSupportClass.showBannerAd()

        binding.onClickHandler = this
        readReturnTo()
        // Runs before setupGenderListener, so the radio button that bindProfile checks does not
        // fire the listener, and the loaded gender stays as it is.
        loadProfileFromIntent()
        setupGenderListener()
        setTitle()
        setupBackButton()
        LocaleHelper.onAttach(this)

    }


    override fun onClick(mView: View?) {
        when (mView?.id) {
            R.id.edit_date -> showDatePicker()
            R.id.time_picker -> showTimePicker()
            R.id.edit_birth_place -> openPlaceSearch()
            R.id.iv_back -> onBackPressed()
            R.id.btn_confirm -> saveUserDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        observeProfile()
    }

    private fun readReturnTo() {
        returnTo = intent.getStringExtra("to")
    }

    private fun observeProfile(){
        // The observer only sets selected to true when a non-null profile arrives;
        // provideSelectedProfile is called after the observer is registered.
        profileViewModel.selectedProfile.observe(this, Observer<Profile> {
            profile ->
            profile?.let {
                // a profile is selected, mark it
                profileViewModel.selected = true
            }
        })
        profileViewModel.provideSelectedProfile()
    }

    private fun setupBackButton() {
        binding.toolbar.findViewById<ImageView>(ViewIds.backIcon).setOnClickListener {
            onBackPressed()
        }
    }

    private fun saveUserDetails(){
        // mProfile refers to the same object as profile, so the name written here is what
        // isProfileValid checks.
        val mProfile = this.profile
        mProfile.name = binding.editName.text.toString()
        if(isProfileValid()){
            if(!isEditMode){
                updateSelectedProfile(mProfile)

                // A value starting with "knowAbout" opens AboutProfileActivity, one starting with
                // "kundali" opens the dashboard, and anything else opens nothing; finish runs in
                // every case.
                returnTo?.let {
                    if(it.startsWith("knowAbout")){
                        openAboutProfile()
                    } else if(it.startsWith("kundali")){
                        openDashboard()
                    }
                }

                finish()
            }else {
                // runBlocking holds the main thread until updateProfile returns, and finish runs
                // inside the block after it.
                runBlocking {
                    profileViewModel.updateProfile(profile = mProfile)
                    finish()
                }
            }
        } else {
            showValidationError()
        }
    }

    private fun setupGenderListener() {
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            profile.gender = if (checkedId == R.id.male)
                "male"
            else "female"
        }
    }

    private fun bindProfile(profile:Profile) {
        // "female" does not start with "male", so it selects the female button, as does a null
        // gender.
        val genderId = if(profile.gender?.startsWith("male") == true)
            ViewIds.genderMale
        else
            ViewIds.genderFemale

        val radioButton = binding.genderGroup.findViewById<RadioButton>(genderId)

        radioButton.setChecked(true)
        binding.editName.setText(profile.name, TextView.BufferType.EDITABLE)
        // Values are shown without zero padding, for example 5/3/1990 and 7:5 for five past seven.
        binding.editDate.setText("${profile.day}/${profile.month}/${profile.year}")
        binding.editBirthPlace.text = profile.geoname?.formatted_address
        binding.timePicker.setText("${profile.hour}:${profile.min}")
    }

    private fun loadProfileFromIntent(){
        intent?.extras?.let {
            if(it.containsKey("profile")){
                isEditMode = true
                // The !! throws if the "profile" key is present but holds null.
                profile = it.getParcelable<Profile>("profile")!!
                bindProfile(profile)
                return
            }
        }
        profile = Profile()
    }

    private fun isProfileValid(): Boolean{
        // A day or hour of -1 counts as unset, as does a null geoname or an empty name or gender.
        if(TextUtils.isEmpty(profile.name) ||
            TextUtils.isEmpty(profile.gender) ||
            profile.day == -1 || profile.hour == -1 ||
            profile.geoname == null)
            return false
        return true
    }

    private fun setTitle() {
        binding.toolbar.findViewById<TextView>(ViewIds.toolbarTitle).setText(resources.getString(R.string.lbl_add_profile))
    }

    private fun openPlaceSearch(){
        // The place search opens only after a date of birth is set; otherwise a snackbar asks for
        // the date.
        if (profile.day != -1){
            startActivityForResult(
                Intent(this, PlaceSearchActivity::class.java),
                placeRequestCode
            )
        } else {
            val msg = resources.getString(R.string.select_dob)
            showSnackbar(msg)
        }
    }

    private fun showDatePicker(){
        // Get Current Date
        val c = Calendar.getInstance()
        // The dialog opens on today's date; Calendar.MONTH is zero-based, like the month that
        // onDateSet receives.
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this,this, mYear, mMonth, mDay)
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        // Opens at 00:00 in 24-hour mode, no matter which time is already stored.
        val picker = TimePickerDialog(this, this, 0, 0, true)
        picker.show()
    }

    private fun showValidationError(){
        // Checks run in the order gender, name, date, place, time, and the first one that fails
        // chooses the message; if none fails, the method returns without showing a snackbar.
        var msg = ""
        if(TextUtils.isEmpty(profile.gender))
            msg = resources.getString(R.string.select_gender)
        else if(TextUtils.isEmpty(profile.name))
            msg = resources.getString(R.string.enter_name)
        else if (profile.day == -1)
            msg = resources.getString(R.string.select_dob)
        else if (profile.geoname == null)
            msg = resources.getString(R.string.select_place)
        else if (profile.hour == -1)
            msg = resources.getString(R.string.kundali_select_time)
        else
            return

        showSnackbar(msg)
    }

    private fun showSnackbar(msg: String){
        val snackbar = Snackbar
            .make(binding.root, msg, 500)
        snackbar.show()


    }

    private fun openDashboard() {
        val dashBoard = Intent(this, KundaliDashBoardActivity::class.java)
        startActivity(dashBoard)
    }

    fun openAboutProfile() {
        /////////one time purchase update//////////////////
        PreferenceUtills.getInstance(this).setOneTimeKnowAboutPurchase(false)
        val aboutProfile = Intent(this, AboutProfileActivity::class.java)
        startActivity(aboutProfile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK result with extras is treated as a place, whatever the request code, and
        // the "place" extra is cast to Candidate.
        if(data != null && data.extras != null){
            if(resultCode == Activity.RESULT_OK){
                val candidate = data!!.extras!!.get("place") as Candidate

                findViewById<TextView>(ViewIds.placeName).setText(candidate.formatted_address)
                // Setting geoname here is what satisfies the geoname check in isProfileValid.
                profile.geoname = candidate
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        profile.day = dayOfMonth
        profile.year = year
        // DatePicker months run from 0 to 11, so picking March gives month 2, which is stored as
        // 3.
        profile.month = month+1

        binding.editDate.setText("$dayOfMonth/${month + 1}/$year")
    }

    override fun onTimeSet(v: TimePicker?, hourOfDay: Int, minute: Int) {
        // hourOfDay ranges from 0 to 23 because the dialog uses 24-hour mode.
        profile.hour = hourOfDay
        profile.min = minute
        binding.timePicker.setText("$hourOfDay:$minute")
    }

    fun updateSelectedProfile(mProfile: Profile) {
        // Blocks the calling thread, which is the main thread when called from saveUserDetails,
        // until the ViewModel call returns.
        runBlocking {
            profileViewModel.updateSelectedProfile(mProfile)
        }
    }
}
