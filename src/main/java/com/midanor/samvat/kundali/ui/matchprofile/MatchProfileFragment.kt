/*
 * Shows a tabbed pager of report pages for a pair of profiles. newInstance stores the two profiles
 * in the arguments under "param1" and "param2", and onCreate reads them back. onCreateView
 * inflates the binding, then onViewCreated builds the pager adapter, gives it both profiles and
 * the tab titles from a string array, and links the tab strip to the pager. The binding must exist
 * before setupViewPager runs, since that method reads its pager and tab layout.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.ui.adapter.ReportPagerAdapter
import com.midanor.samvat.samvat.binding.FragmentMatchProfileBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.samvat.marathicalander.R

class MatchProfileFragment : Fragment() {

    private lateinit var binding: FragmentMatchProfileBinding
    private var maleProfile: Profile? = null
    private var femaleProfile: Profile? = null
    private lateinit var mAdapter: ReportPagerAdapter

    private fun setupViewPager() {
        // The cast throws if the host activity is not an AppCompatActivity.
        mAdapter = ReportPagerAdapter(activity as AppCompatActivity)
        val tabTitles = resources.getStringArray(R.array.matchprofilesFragment)
        mAdapter.setProfiles(maleProfile, femaleProfile)
        mAdapter.setTitles(tabTitles.asList())
        binding.viewPager.adapter = mAdapter
        // Keeps one page on each side of the current page built while off screen.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(PageChangeLogger())
        // Each tab takes the title at its position, so a pager with more pages than the array has
        // titles makes configureTab index past the array's end.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> configureTab(tabTitles, tab, position) }.attach()
    }

    private fun configureTab(tabs: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When no arguments were set, both profiles stay null and the adapter receives nulls.
            maleProfile = it.getParcelable("param1")
            femaleProfile = it.getParcelable("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewPager()

    }

    companion object {
        fun newInstance(male: Profile, female: Profile) =
            MatchProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", male)
                    putParcelable("param2", female)
                }
            }
    }
}
