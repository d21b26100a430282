package com.midanor.samvat.kundali.ui.matchprofile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.samvat.ViewIds
import com.midanor.samvat.samvat.binding.ActivityMatchProfileBinding
import com.midanor.samvat.utills.PreferenceUtills
import com.samvat.marathicalander.R

/**
 * Match making: the pair form first, then the report tabs for the chosen pair. Opened from the
 * kundali dashboard, and after the one-time purchase with extra from=oneTime.
 */
class MatchProfileActivity : AppCompatActivity(), MatchProfileListener {

    private lateinit var binding: ActivityMatchProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_profile)
        binding.toolbar.findViewById<TextView>(ViewIds.titleText).setText(R.string.match_profile)
        binding.toolbar.findViewById<View>(ViewIds.backButton).setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.lyt_match_profile, MatchProfileFormFragment.newInstance(false)).commit()
        }
    }

    override fun onProfilesSelected(male: Profile, female: Profile) {
        // The one-time purchase (a consumable) pays for one match: it is used up here.
        if (intent.getStringExtra("from") == "oneTime") {
            PreferenceUtills.getInstance(this).setMatchMakingPurchase(false)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.lyt_match_profile, MatchProfileFragment.newInstance(male, female))
            .addToBackStack(null).commit()
    }
}
