/*
 * Lets the user pick two saved profiles to match. onViewCreated observes the profile list, fills
 * both spinners with names, then calls getPreviousrofiles. Its results arrive through the male and
 * female LiveData, and each moves its spinner to the profile with the same id. Loading starts with
 * loadProfiles only after all observers are in place. Pressing the match button stores the chosen
 * ids in preferences and passes the pair to the activity, if that activity implements
 * MatchProfileListener.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.midanor.samvat.base.BaseViewModelFactory
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider
import com.midanor.samvat.samvat.binding.FragmentChooseProfilesBinding
import com.midanor.samvat.utills.PreferenceUtills
import com.samvat.marathicalander.R

/**
 * Chooses the pair to match: each side offers the saved profiles, the last matched pair is
 * preselected, and the chosen pair is remembered and handed to the host (a MatchProfileListener).
 */
class MatchProfileFormFragment : Fragment() {

    private lateinit var binding: FragmentChooseProfilesBinding
    /**
     * Kept in the same order as the spinner rows, so a spinner position indexes this list
     * directly.
     */
    private var profiles: List<Profile> = emptyList()
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliViewModelProvider.provideMatchProfileViewModel() })
            .get(MatchProfileViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseProfilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hosted by the per-pair purchase, the button buys the report.
        if (arguments?.getBoolean(ARG_PURCHASE) == true) binding.btnMatch.setText(R.string.match_buy)
        viewModel.profilesLiveData.observe(viewLifecycleOwner) { list ->
            profiles = list
            // A profile without a name shows as a blank row, which keeps row positions aligned
            // with profiles.
            val names = list.map { it.name ?: "" }
            binding.maleSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
            binding.femaleSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
            // The default picks two different people when possible: row 0 for male, row 1 for
            // female.
            if (list.size > 1) binding.femaleSpinner.setSelection(1)
            // This is requested only after profiles and both adapters are set, because select
            // looks the pair up in profiles.
            viewModel.getPreviousrofiles()
        }
        viewModel.maleProfileLiveData.observe(viewLifecycleOwner) { select(binding.maleSpinner, it) }
        viewModel.femaleProfileLiveData.observe(viewLifecycleOwner) { select(binding.femaleSpinner, it) }
        binding.btnMatch.setOnClickListener { onMatch() }
        viewModel.loadProfiles()
    }

    private fun select(spinner: Spinner, profile: Profile) {
        // Profiles are matched by id. A profile not in the list gives index -1 and leaves the
        // spinner where it is.
        val index = profiles.indexOfFirst { it.id == profile.id }
        if (index >= 0) spinner.setSelection(index)
    }

    private fun onMatch() {
        // Nothing happens if a spinner has no selection (position -1) or the list is empty.
        val male = profiles.getOrNull(binding.maleSpinner.selectedItemPosition) ?: return
        val female = profiles.getOrNull(binding.femaleSpinner.selectedItemPosition) ?: return
        val prefs = PreferenceUtills.getInstance(requireContext())
        // A missing id is stored as 0.
        prefs.setMaleProfileID(male.id ?: 0)
        prefs.setFemaleProfileID(female.id ?: 0)
        (activity as? MatchProfileListener)?.onProfilesSelected(male, female)
    }

    companion object {
        private const val ARG_PURCHASE = "purchase"

        /**
         * In the code shown, purchase only changes the button label; onMatch behaves the same
         * either way.
         */
        fun newInstance(purchase: Boolean) = MatchProfileFormFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_PURCHASE, purchase) }
        }
    }
}
