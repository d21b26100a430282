/*
 * RecyclerView adapter that lists place Candidate results. addPlaces appends results and refreshes
 * the list, each row is inflated from place_search_item and bound through a CandidateViewHolder,
 * and the listener set here is handed to every row bound after it is set. Results accumulate, so
 * clear is called before showing a new search.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.ui.adapter.viewholder.CandidateViewHolder;
import com.samvat.marathicalander.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlaceSearchAdapter extends RecyclerView.Adapter<CandidateViewHolder> {
    /**
     * Backing list that adapter positions index directly; it starts empty, so getItemCount is 0
     * until the first addPlaces.
     */
    private ArrayList<Candidate> places = new ArrayList<>();
    private Listener listener;

    @Override
    public int getItemCount() {
        return places.size();
    }

    public void addPlaces(ArrayList<Candidate> placeList) {
        Intrinsics.checkNotNullParameter(placeList, "placeList");
        // Appends rather than replaces, e.g. 4 existing and 3 new places give 7 rows.
        places.addAll(placeList);
        notifyDataSetChanged();
    }

    public final void clear() {
        // Empties the list without notifying; the rows refresh on the next addPlaces through its
        // notifyDataSetChanged.
        places.clear();
    }

    @NonNull
    @Override
    public CandidateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_search_item, parent, false);
        return new CandidateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Candidate candidate = places.get(position);
        Intrinsics.checkNotNullExpressionValue(candidate, "mPlaceList.get(position)");
        holder.bind(candidate);
        // Rows bound before setListener is called get no listener until they are bound again.
        if (listener != null) {
            holder.setListener(listener);
        }
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listner");
        this.listener = listener;
    }


    public interface Listener {
        void onPlaceSelected(Candidate place);
    }

}
