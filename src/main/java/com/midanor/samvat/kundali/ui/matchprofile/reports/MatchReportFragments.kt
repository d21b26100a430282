/*
 * These are the report tabs for a chosen pair. Each tab inflates its binding and, in
 * onViewCreated, gives loadReport four things: the loader, the LiveData to watch, the view model's
 * fetch method and a lambda that puts the result on the binding. loadReport registers the observer
 * and then starts the fetch. withPair puts the pair into the arguments for every newInstance.
 * CustomMatchFragment binds the pair straight from its arguments with no request, and
 * PapaSamyamFragment chains two fetches.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam
import com.midanor.samvat.kundali.ui.adapter.DoshaAdapter
import com.midanor.samvat.samvat.binding.FragmentAshtaKootBinding
import com.midanor.samvat.samvat.binding.FragmentBirthDetailsBinding
import com.midanor.samvat.samvat.binding.FragmentMatchReportBinding
import com.midanor.samvat.samvat.binding.FragmentPapaSamayamBinding
import com.midanor.samvat.samvat.binding.FragmentPartnerReportBinding
import com.midanor.samvat.samvat.binding.FragmentSimpleReportBinding
import com.midanor.samvat.samvat.binding.PapasyamBinding

/** Shows the loader, asks for the pair's report, and binds it when it arrives. */
private fun <T> BaseMatchFragment.loadReport(binding: ViewDataBinding, loader: LinearLayout, data: LiveData<T>,
                                             load: (Profile, Profile) -> Unit, bind: (T) -> Unit) {
    // If either profile is missing from the arguments, nothing is observed or loaded and the
    // loader is never shown.
    val male = maleProfile ?: return
    val female = femaleProfile ?: return
    showProgress(loader)
    // Observed with the view's lifecycle owner, so a recreated view gets a new observer. Every
    // emission hides the loader before binding, including one that carries no data.
    data.observe(viewLifecycleOwner) {
        hideProgress(loader)
        bind(it)
        // Applies the new variable at once instead of on the next frame.
        binding.executePendingBindings()
    }
    // The fetch runs with the pair already checked as non-null above.
    load(male, female)
}

/**
 * Returns the same fragment, so newInstance can construct it and attach the arguments in one
 * expression.
 */
private fun <F : BaseMatchFragment> F.withPair(male: Profile, female: Profile): F =
    apply { arguments = BaseMatchFragment.COMPANION.createArguments(male, female) }

class AshtakootFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentAshtaKootBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAshtaKootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method reference matches load's (Profile, Profile) shape, so it is passed as it is.
        loadReport(binding, binding.loader, viewModel.ashtakootDetailsLiveData, viewModel::matchAshtakootDetails) { binding.setAshtakootDetails(it) }
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = AshtakootFragment().withPair(male, female)
    }
}

class BirthDetailsFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentBirthDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBirthDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadReport(binding, binding.loader, viewModel.matchBirthDetailsLiveData, viewModel::matchBirthDetails) { binding.setMatchBirthDetails(it) }
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = BirthDetailsFragment().withPair(male, female)
    }
}

class MatchSimpleReportFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentSimpleReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSimpleReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadReport(binding, binding.loader, viewModel.matchSimpleReportLiveData, viewModel::matchSimpleReport) { binding.setMatchSimpleReport(it) }
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = MatchSimpleReportFragment().withPair(male, female)
    }
}

class PartnerDetailsFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentPartnerReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPartnerReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadReport(binding, binding.loader, viewModel.partnerDetailsLiveData, viewModel::matchPartnerDetails) { binding.setPartnerDetails(it) }
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = PartnerDetailsFragment().withPair(male, female)
    }
}

/** The pair the reports are about: both profiles' names and birth data. */
class CustomMatchFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentMatchReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatchReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either profile may be null if the arguments are missing. The binding receives them as
        // they are, with no loader and no request.
        binding.setMaleProfile(maleProfile)
        binding.setFemaleProfile(femaleProfile)
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = CustomMatchFragment().withPair(male, female)
    }
}

/**
 * Papa points of both persons: the first person's (isAlt) is fetched first and the second's once
 * it has arrived, so both land in the same cached row.
 */
class PapaSamyamFragment : BaseMatchFragment() {
    private lateinit var binding: FragmentPapaSamayamBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPapaSamayamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first fetch passes true and is watched through papaSamyamAltLiveData. Its result
        // fills the male section.
        loadReport(binding, binding.loader, viewModel.papaSamyamAltLiveData, { m, f -> viewModel.fetchPapasyam(m, f, true) }) {
            bindPerson(binding.malePapa, maleProfile, it)
            // The second fetch (false) starts only inside the first fetch's observer, so the two
            // requests run one after the other. It runs again on every emission of the alt data.
            viewModel.fetchPapasyam(maleProfile, femaleProfile, false)
        }
        // This result does not go through loadReport, so it never touches the loader. It fills the
        // female section.
        viewModel.papaSamyamLiveData.observe(viewLifecycleOwner) {
            bindPerson(binding.femalePapa, femaleProfile, it)
            binding.executePendingBindings()
        }
    }

    private fun bindPerson(section: PapasyamBinding, profile: Profile?, papa: PapaSamyam?) {
        section.setProfile(profile)
        section.setPapaSamyam(papa)
        // A null result, or a result with no papa list, gives the adapter an empty list instead of
        // null.
        section.papaList.adapter = DoshaAdapter(requireContext(), papa?.papa ?: ArrayList())
    }

    companion object {
        fun newInstance(male: Profile, female: Profile) = PapaSamyamFragment().withPair(male, female)
    }
}
