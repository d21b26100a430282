/*
 * Collects a name, gender, birth date, birth time and birth place into a Profile, then saves it
 * through ProfileViewModel. The Profile is either a fresh one or the one passed in the "profile"
 * extra for editing. Clicks from the bound layout reach onClick, which opens the date dialog, the
 * time dialog or PlaceSearchActivity, or saves. The dialog callbacks and the place result write
 * straight into the shared profile field and copy the value into the views. saveProfile checks the
 * fields, treating -1 in day or hour as not chosen, and isEditMode picks between insert and
 * update.
 */
package com.midanor.samvat.kundali.ui.profiles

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
import com.midanor.samvat.ads.AdController
import com.midanor.samvat.base.BaseViewModelFactory
import com.midanor.samvat.ViewClickListener
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.ui.BaseKundaliActivity
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider
import com.midanor.samvat.samvat.ViewIds
import com.midanor.samvat.samvat.binding.ActivityAddProfileBinding
import com.midanor.samvat.utills.LocaleHelper
import com.google.android.material.snackbar.Snackbar
import com.samvat.marathicalander.R
import kotlinx.coroutines.runBlocking
import java.util.Calendar

class AddProfileActivity : BaseKundaliActivity(), ViewClickListener,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    /**
     * Set to true only in loadProfileFromIntent when a "profile" extra exists; saveProfile then
     * updates instead of inserting.
     */
    private var isEditMode: Boolean = false
    /**
     * Request code passed when PlaceSearchActivity is started for a result.
     */
    private val placeRequestCode = 100
    lateinit var adSupportClass: AdController
    /**
     * Single mutable model edited by the gender listener, the date and time callbacks and the
     * place result; the name is copied in at save time. It is assigned in onCreate before any of
     * these can run.
     */
    lateinit var profile: Profile
    private lateinit var binding: ActivityAddProfileBinding

    /**
     * Built on first access, in onResume or saveProfile; the factory lambda supplies the instance
     * and ViewModelProvider keeps it across configuration changes.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliViewModelProvider.provideProvideProfileVewModel()
        }).get(ProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_add_profile
        )
        adSupportClass = AdController(this)
        adSupportClass.showBannerAd()
        // Routes clicks from the layout to onClick.
        binding.listener = this
        // Runs before setupGenderListener, so checking the radio button in bindProfile does not
        // fire the listener and the loaded gender is kept as is.
        loadProfileFromIntent()
        setupGenderListener()
        setToolbarTitle()
        setupBackButton()
        LocaleHelper.onAttach(this)
        AdController(this).showBannerAd()
    }


    private fun loadProfileFromIntent() {
        // The !! means a "profile" key holding null throws instead of falling back to a new
        // Profile.
        if (intent != null && intent?.extras != null && intent?.extras?.containsKey("profile") == true) {
            isEditMode = true
            profile = intent?.extras?.getParcelable("profile")!!
            bindProfile(profile)
        } else {
            profile = Profile()
        }
    }

    private fun bindProfile(profile: Profile) {
        // Any value other than "male", including null or empty, checks the female button.
        val genderId =
            if (profile.gender.equals("male")) ViewIds.maleButton else ViewIds.femaleButton
        binding.genderGroup.findViewById<RadioButton>(genderId).isChecked = true
        binding.editName.setText(profile.name, TextView.BufferType.EDITABLE)
        // Month is stored 1-based by onDateSet, so 5 March 2020 shows as 5/3/2020.
        binding.editDate.setText("${profile.day}/${profile.month}/${profile.year}")
        binding.editBirthPlace.setText(profile.geoname?.formatted_address)
        binding.timePicker.setText("${profile.hour}:${profile.min}")
    }

    /**
     * All five checks must pass; an unchosen date or time is detected only through day and hour
     * being -1.
     */
    private fun isProfileValid(): Boolean {
        return (!TextUtils.isEmpty(profile.name)
                && !TextUtils.isEmpty(profile.gender)
                && profile.geoname != null
                && profile.day != -1
                && profile.hour != -1)
    }

    private fun setupBackButton() {
        val iv_back: ImageView = binding.toolbar.findViewById(ViewIds.backButton) as ImageView
        iv_back.setOnClickListener { onBackPressed() }
    }


    /**
     * DatePicker months are 0-based, so January arrives as 0 and is stored and shown as 1.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        profile.day = dayOfMonth
        profile.year = year
        profile.month = month + 1
        binding.editDate.text = ("$dayOfMonth/${month + 1}/$year")
    }

    override fun onResume() {
        super.onResume()
        observeViewModel()
    }


    private fun observeViewModel() {
        // Removing earlier observers stops each onResume from stacking another one on the same
        // LiveData.
        viewModel.selectedProfile.removeObservers(this)
        viewModel.selectedProfile
            .observe(this, Observer { profile ->
                if (profile != null) {
                    viewModel.selected = true
                }
            })
        // Called after observing so the new observer receives the result.
        viewModel.provideSelectedProfile()
    }

    /**
     * Values come from the 24-hour dialog, so 2:30 pm is stored as hour 14, min 30.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        profile.hour = hourOfDay
        profile.min = minute
        binding.timePicker.text = ("$hourOfDay:$minute")
    }

    private fun saveProfile() {
        // The name is read from the field only here, not as the user types.
        profile.name = binding.editName.text.toString()
        if (isProfileValid()) {
            if (!isEditMode) {
                viewModel.saveProfile(profile)
                // The screen closes right after the save call, without waiting for a result.
                finish()
            } else {
                // the update is done blocking before the screen closes
                runBlocking {
                    viewModel.updateProfile(profile)
                    finish()
                }
            }
        } else {
            showValidationError()
        }
    }

    private fun setupGenderListener() {
        // Any checked id other than R.id.male stores "female".
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            profile.gender = if (checkedId == R.id.male)
                "male"
            else
                "female"
        }
    }

    private fun showValidationError() {
        // Checks run in a fixed order (gender, name, date, time, place), so only the first missing
        // field is reported. When nothing is missing, the else branch returns without showing
        // anything.
        val message = when {
            TextUtils.isEmpty(profile.gender) ->
                resources.getString(R.string.select_gender)
            TextUtils.isEmpty(profile.name) ->
                resources.getString(R.string.enter_name)
            profile.day == -1 ->
                resources.getString(R.string.select_dob)
            profile.hour == -1 ->
                resources.getString(R.string.kundali_select_time)
            profile.geoname == null ->
                resources.getString(R.string.select_place)
            else -> return
        }
        showSnackbar(message)
    }

    private fun openPlaceSearch() {
        // Place search opens only after a date is chosen; otherwise it shows the same message as
        // validation.
        if (profile.day != -1) {
            val intent = Intent(this, PlaceSearchActivity::class.java)
            startActivityForResult(intent, placeRequestCode)
        } else {
            val message = resources.getString(R.string.select_dob)
            showSnackbar(message)
        }
    }

    private fun showSnackbar(message: String) {
        // The 500 is used as a custom duration in milliseconds.
        Snackbar.make(
            binding.root,
            message,
            500
        ).show()
    }

    private fun showDatePicker() {
        // Opens at today's date whatever date the profile already holds.
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            this,
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    private fun showTimePicker() {
        // Opens at 00:00 in 24-hour mode.
        val timePickerDialog = TimePickerDialog(
            this,
            this,
            0,
            0,
            true
        )
        timePickerDialog.show()
    }

    private fun setToolbarTitle() {
        val localizedTitle = resources.getString(R.string.lbl_add_profile)
        val tv_title_filter_time = binding.toolbar.findViewById(ViewIds.titleText) as TextView
        tv_title_filter_time.text = localizedTitle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is used only with RESULT_OK and extras; the cast means a missing or
        // differently typed "place" value throws.
        if (data != null && data.extras != null && resultCode == Activity.RESULT_OK) {
            val selectedGeoname = data.extras?.get("place") as Candidate
            findViewById<TextView>(ViewIds.birthPlaceText).setText(selectedGeoname.formatted_address)
            // Storing the Candidate is what lets the place check in isProfileValid pass.
            profile.geoname = selectedGeoname
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        // Ids not listed are ignored.
        when (view?.id) {
            R.id.edit_date -> showDatePicker()
            R.id.time_picker -> showTimePicker()
            R.id.edit_birth_place -> openPlaceSearch()
            R.id.iv_back -> onBackPressed()
            R.id.btn_confirm -> saveProfile()
        }
    }
}
