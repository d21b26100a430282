/*
 * Lets the user search for a place by typing, lists the matching candidates, and returns the
 * chosen one, with a time zone, to the calling activity. Text typed into the SearchView goes into
 * a MutableStateFlow through QueryTextListener. It is then debounced and filtered, and each
 * non-empty query runs a view model search whose result replaces the adapter's contents. Tapping a
 * row comes back through the adapter listener into selectCandidate, which asks the view model for
 * a time zone and finishes with the candidate in the result Intent. Coroutines run on the main
 * dispatcher under a Job that onCreate creates and onDestroy cancels.
 */
package com.midanor.samvat.kundali.ui.profiles

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midanor.samvat.base.BaseViewModelFactory
import com.midanor.samvat.kundali.data.network.KundaliNetworkConstants
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.data.network.models.response.Either
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel
import com.midanor.samvat.kundali.data.network.models.response.KundaliTimeZone
import com.midanor.samvat.kundali.data.network.models.response.LocationData
import com.midanor.samvat.kundali.ui.BaseKundaliActivity
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider
import com.midanor.samvat.kundali.ui.adapter.PlaceSearchAdapter
import com.midanor.samvat.samvat.ViewIds
import com.midanor.samvat.samvat.binding.ActivityPlaceSearchBinding
import com.midanor.samvat.utills.LocaleHelper
import com.samvat.marathicalander.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PlaceSearchActivity : BaseKundaliActivity(), CoroutineScope, PlaceSearchAdapter.Listener {

    private lateinit var adapter: PlaceSearchAdapter

    private lateinit var binding: ActivityPlaceSearchBinding

    private lateinit var job: Job

    /**
     * Reads the lateinit job on every access, so launching before onCreate assigns it would throw.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onPlaceSelected(place: Candidate) {
        selectCandidate(place)
    }

    private val viewModelDelegate: PlaceViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory {
                KundaliViewModelProvider.providePlaceViewModel()
            }
        ).get(PlaceViewModel::class.java)
    }

    private val viewModel: PlaceViewModel
        get() = viewModelDelegate

    /**
     * Wraps the single search result in a cold flow, so flatMapLatest can drop a running search
     * when a newer query arrives.
     */
    private fun dataFromNetwork(x: String): Flow<Either<ErrorModel, LocationData>> =
        flow {
            emit(viewModel.searchLocation(x))
        }

    private fun setupBackButton() {
        binding.toolbar.findViewById<ImageView>(ViewIds.backButton)
            .also { imageView ->
                imageView.setOnClickListener {
                    onBackPressed()
                }
            }
    }

    private fun observeLocations() {
        viewModel.locationData.observe(this, Observer { locationData ->
            adapter.run {
                // A null response or null candidates leaves the current list as it is.
                locationData?.candidates?.let { candidates ->
                    clear()
                    addPlaces(candidates)
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The caller reads the selected candidate back as a Parcelable under the key "place".
     */
    private fun returnCandidate(candidate: Candidate) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("place", candidate)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setSearchListenerUsingFlow() {
        launch {
            val searchView = findViewById<SearchView>(ViewIds.searchText)
            // Text must stay unchanged for 500 ms to pass the debounce. An empty query clears the
            // list and is dropped, so no search runs, and this includes the initial empty value of
            // the state flow. Exceptions from a search are swallowed by catch, so that query
            // yields nothing and collection goes on.
            createQueryFlow(searchView)
                .debounce(500)
                .filter { query ->
                    if (query.isEmpty())
                        runOnUiThread {
                            adapter.clear()
                            adapter.notifyDataSetChanged()
                        }
                    query.isNotEmpty()
                }
                .flatMapLatest { query ->
                    dataFromNetwork(query).catch { }
                }
                .flowOn(Dispatchers.Main)
                .collect { either: Either<ErrorModel, LocationData> ->
                    when (either) {
                        is Either.Right -> {
                            // A successful response always clears the list first, so a response
                            // with no candidates leaves it empty.
                            val locationData = either.response
                            adapter.run {
                                clear()
                                locationData.candidates?.let { candidates ->
                                    addPlaces(candidates)
                                }
                                notifyDataSetChanged()
                            }
                        }
                        is Either.Left -> {
                            // Only the no-network error code raises the dialog here. Other errors
                            // leave the list untouched.
                            if (KundaliNetworkConstants.NO_NETWORK == either.error.errorCode)
                                showErrorDialog(either.error)
                        }
                    }
                }
        }

    }

    /**
     * Each text change is pushed into the state flow, which emits it only if it differs from the
     * current value. Submitting returns true without doing anything else.
     */
    class QueryTextListener(private val state: MutableStateFlow<String>) : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            state.value = newText
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }
    }

    private fun createQueryFlow(searchView: SearchView): StateFlow<String> {
        val queryFlow = MutableStateFlow("")
        searchView.setOnQueryTextListener(QueryTextListener(queryFlow))
        return queryFlow
    }

    private fun setupRecyclerView() {
        binding.searchBox.requestFocus()
        val layoutManger = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.placeList).apply {
            layoutManager = layoutManger
            adapter = PlaceSearchAdapter().also {
                this@PlaceSearchActivity.adapter = it
                it.setListener(this@PlaceSearchActivity)
            }
        }
    }

    /**
     * Shows the message both as a toast and as a dialog that cannot be cancelled, and its only
     * button finishes the activity.
     */
    private fun showErrorDialog(error: ErrorModel?) {
        Toast.makeText(this, error?.errorMessage, Toast.LENGTH_SHORT).show()
        val builder = AlertDialog.Builder(this)
        builder.setMessage(error?.errorMessage)
        builder.setCancelable(false)
        builder.setNegativeButton(resources?.getString(R.string.cancel)) { _, _ ->
            finish()
        }
        builder.show()
    }

    /**
     * Both observers are registered before provideTimeZone is called, so either outcome is
     * received, and whichever fires calls returnCandidate and finishes. An error also reaches the
     * observer set in onCreate, which shows the error dialog as well.
     */
    private fun selectCandidate(candidate: Candidate) {
        viewModel.errorLiveData.observe(this, Observer { errorModel ->
            // Fall back to UTC+5:30 when the time zone lookup fails
            candidate.timeZone = "5.5"
            returnCandidate(candidate)
        })
        viewModel.timeZoneData.observe(this, Observer { timeZone: KundaliTimeZone ->
            candidate.timeZone = timeZone.timezone
            returnCandidate(candidate)
        })
        viewModel.provideTimeZone(candidate)
    }

    private fun setupTitle() {
        binding.toolbar.findViewById<TextView>(ViewIds.toolbarTitle)
            .also { textView ->
                textView.text = resources.getString(R.string.kundali)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search)
        // Must run before the search flow and the locations observer start, because both use the
        // lateinit adapter.
        setupRecyclerView()
        // Must be assigned before setSearchListenerUsingFlow calls launch, which reads
        // coroutineContext.
        job = Job()
        setSearchListenerUsingFlow()
        observeLocations()
        setupTitle()
        setupBackButton()
        // Shows any view model error for the life of the screen, on top of the observers that
        // selectCandidate adds.
        viewModel.errorLiveData.observe(this, Observer { errorModel ->
            showErrorDialog(errorModel)
        })
        LocaleHelper.onAttach(this)
    }

    override fun onDestroy() {
        // Cancelling the job stops collecting the query flow and any search still running under
        // it.
        job.cancel()
        super.onDestroy()
    }
}
