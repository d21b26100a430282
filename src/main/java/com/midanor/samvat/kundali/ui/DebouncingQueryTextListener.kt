/*
 * Delivers search text to a callback only after typing pauses: each change cancels the pending
 * coroutine and launches one that waits debounceMillis first. Both the coroutine scope and the
 * ON_DESTROY cancellation come from the constructor's Lifecycle, so it must be non-null.
 */
package com.midanor.samvat.kundali.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A helper OnQueryTextListener class that sleeps for a preset amount of time between the last query that was input and
 * submitting the query.
 *
 * Currently only works for onQueryChange
 *
 * @see [SearchView.OnQueryTextListener]
 */
class DebouncingQueryTextListener : SearchView.OnQueryTextListener, LifecycleObserver {
    var debounceMillis : Long = 0
    private var queryCallback : (String) -> Unit
    private var scope :  CoroutineScope
    private var pendingJob: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        pendingJob?.cancel()
    }

    constructor(lifecycle: Lifecycle?, debounceMillis: Long = 500,
                queryCallback: (String) -> Unit) {
        this.debounceMillis = debounceMillis
        this.queryCallback = queryCallback
        lifecycle?.addObserver(this)
        // A null lifecycle skips registration, and then this !! throws NullPointerException.
        scope = lifecycle?.coroutineScope!!
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // With the default 500 ms, typing "a" then "ab" 200 ms apart cancels the first job, so
        // only "ab" is delivered, 500 ms after the last change.
        pendingJob?.cancel()

        pendingJob = scope.launch {
            // Null text still cancels the earlier job but delivers nothing.
            newText?.let { text ->
                delay(debounceMillis)
                queryCallback(text)
            }
        }

        // Returning false lets the SearchView run its default handling.
        return false
    }


}
