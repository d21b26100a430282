/*
 * Shows one place search result as a line of address text and reports a tap on that text to the
 * adapter's listener. setListener has to run before the row is tapped, because the click handler
 * in bind calls the listener directly.
 */
package com.midanor.samvat.kundali.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.ui.adapter.PlaceSearchAdapter;
import com.midanor.samvat.samvat.ViewIds;

public final class CandidateViewHolder extends RecyclerView.ViewHolder {

    private PlaceSearchAdapter.Listener listener;

    public CandidateViewHolder(View itemView) {
        super(itemView);
    }

    public final void setListener(PlaceSearchAdapter.Listener listner) {
        this.listener = listner;
    }

    public final void bind(Candidate geonames) {
        ((TextView) itemView.findViewById(ViewIds.candidateAddress)).setText(geonames.getFormatted_address());

        itemView.findViewById(ViewIds.candidateAddress).setOnClickListener(v -> listener.onPlaceSelected(geonames));
    }
}
