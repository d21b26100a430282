/*
 * Shows a searchable list of saved profiles, lets the user pick, edit or delete one, and shows a
 * banner ad. Text typed in the search view feeds a StateFlow that is debounced, de-duplicated and
 * switched to the latest query, and each query loads either every profile or the matching ones
 * from the view model into the adapter. A separate LiveData observer on allProfiles replaces the
 * adapter contents whenever that data changes. Coroutines run on the main dispatcher under a job
 * made in onCreate and cancelled in onDestroy, so the adapter and job must exist before the search
 * flow starts.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midanor.samvat.ViewClickListener
import com.midanor.samvat.ads.AdController
import com.midanor.samvat.base.BaseViewModelFactory
import com.midanor.samvat.kundali.data.local.models.Profile
import com.midanor.samvat.kundali.ui.BaseKundaliActivity
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter
import com.midanor.samvat.samvat.ViewIds
import com.midanor.samvat.samvat.binding.BaseSearchBinding
import com.midanor.samvat.utills.Utility
import com.samvat.marathicalander.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

class ProfileListingActivity : BaseKundaliActivity(), ViewClickListener,
    ProfileAdapter.Listener, CoroutineScope {
    /**
     * Built on first access through the factory, so the same instance is reused for the rest of
     * the activity's life.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliViewModelProvider.provideProvideProfileVewModel()
        }).get(ProfileViewModel::class.java)
    }
    private lateinit var binding: BaseSearchBinding
    private lateinit var adapter: ProfileAdapter
    /**
     * coroutineContext reads this, so any launch before it is assigned in onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    /**
     * Every launch in this class runs on the main thread and stops when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_profile_listing)
        binding.searchView.requestFocus()
        binding.clickHandler = this
        // Must come before the search flow and the observer, because both write to adapter.
        setupRecyclerView()
        job = Job()
        setupSearchFlow()
        observeProfiles()
        val bannerAd = AdController(this)
        bannerAd.showBannerAd()
    }

    /**
     * A cold flow: each collection first clears the adapter on the UI thread, then emits one list.
     * For example, "" emits provideAllProfile() and "ra" emits provideProfilesFor("ra").
     */
    private fun fetchProfiles(query: String): Flow<List<Profile>> {
        return flow {
            runOnUiThread {
                adapter.clear()
                adapter.notifyDataSetChanged()
            }
            if(TextUtils.isEmpty(query)){
                emit(viewModel.provideAllProfile())
            }else{
                emit(viewModel.provideProfilesFor(query))
            }
        }
    }

    private fun setupBackButton() {
        binding.appBar.findViewById<ImageView>(ViewIds.ID_BACK).setOnClickListener(::onBackClicked)
    }
    private fun onBackClicked(vw: View){
        onBackPressed()
    }
    @OptIn(FlowPreview::class)
    @FlowPreview
    private fun setupSearchFlow() {
        launch {
            val searchView = findViewById<SearchView>(ViewIds.ID_SEARCH)

            // The StateFlow starts at "", so all profiles load 300 ms after start. Typing "r" then
            // "ra" within 300 ms sends only "ra" on, and flatMapLatest cancels a fetch still
            // running when a newer query arrives.
            searchView.searchQueryFlow().debounce(300L)
                .onEach {
                    if(it.isEmpty()){
                        runOnUiThread {

                        }
                    }
                }
                .distinctUntilChanged()
                // Errors of a single query are dropped so the search keeps running
                .flatMapLatest { fetchProfiles(it).catch { } }
                .flowOn(Dispatchers.Main)
                .collect { profiles ->
                    adapter.addProfiles(profiles.toMutableArrayList())
                }
        }
    }

    /**
     * Copies the list into a new ArrayList, the type addProfiles is given here.
     */
    fun <T> List<T>.toMutableArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    /**
     * Only text changes push values into the flow; a submit is consumed without changing it.
     */
    class SearchQueryListener(private val queryFlow: MutableStateFlow<String>) :
        SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            queryFlow.value = newText
            return true
        }
    }

    /**
     * Replaces any query listener already set on this view, and each call makes a new flow
     * starting at "".
     */
    fun SearchView.searchQueryFlow(): StateFlow<String> {
        val queryFlow = MutableStateFlow("")

        this.setOnQueryTextListener(SearchQueryListener(queryFlow))
        return queryFlow
    }



    private fun observeProfiles() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.allProfiles.observe(this, ::updateProfileList)
    }

    /**
     * A null list is ignored; a non-null one replaces the adapter contents entirely.
     */
    private fun updateProfileList(resourceHolder: List<Profile>?) {
        resourceHolder?.let {
            adapter.clear()
            adapter.addProfiles(it.toMutableArrayList())
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Also sets the toolbar title and back button, which read binding, so this runs only after
     * setContentView.
     */
    private fun setupRecyclerView() {
        setToolbarTitle()
        setupBackButton()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.ID_RECYCLERVIEW).layoutManager = layoutManager
        adapter = ProfileAdapter(false)
        adapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.ID_RECYCLERVIEW).adapter = adapter
    }

    private fun setToolbarTitle() {
        binding.appBar.findViewById<TextView>(ViewIds.ID_TITLE).text =
            resources.getString(R.string.lbl_profile_list)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Cancelling job also ends the search collection started in setupSearchFlow.
        job.cancel()
        super.onDestroy()
    }


    override fun onProfileSelected(profile: Profile) {
        // Sets the selected value to 1 and saves it before this screen closes, so the save is not
        // cancelled with job at destroy.
        profile.isSelected = 1
        // Blocks the main thread until updateSelectedProfile returns.
        runBlocking {
            viewModel.updateSelectedProfile(profile)
        }
        finish()
    }

    override fun onProfileDeleted(profile: Profile) {
        val alertDialog = AlertDialog.Builder(this).create()
        // Nothing changes unless the user confirms; then the row is removed from the adapter's
        // list in place so it disappears at once.
        Utility.takeConfirmation(alertDialog, getString(R.string.delete_confirm),
            object : Utility.ConfirmationDialogListner {
                override fun onclickYes() {
                    viewModel.deleteProfile(profile)
                    adapter.getProfiles().remove(profile)
                    adapter.notifyDataSetChanged()
                }

                override fun onclickNo() {

                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Reloads profiles after any result, whatever requestCode or resultCode is.
        viewModel.provideAllProfileSynchronously()

    }

    override fun onProfileEdited(profile: Profile) {
        val intent = Intent(this, AddProfileActivity::class.java)
        val bundle = Bundle()
        // The edit screen reads the profile under the key "profile"; request code 101 brings the
        // result back to onActivityResult.
        bundle.putParcelable("profile", profile)
        intent.putExtras(bundle)
        startActivityForResult(intent, 101)
    }

    override fun onClick(v: View?) {
        // Only the iv_back id is handled; clicks on any other view do nothing.
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
        }
    }
}
