/*
 * RecyclerView adapter that lists Suggestion items. addSuggestions appends items and refreshes the
 * list, and each row is inflated through SuggestionItemBinding and bound by a
 * SuggestionViewHolder. It has no clear method, so the list only grows for the life of the
 * adapter, and it passes no listener to the rows.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Suggestion;
import com.midanor.samvat.kundali.ui.adapter.viewholder.SuggestionViewHolder;
import com.midanor.samvat.samvat.binding.SuggestionItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {


    /**
     * Backing list indexed directly by adapter position; it is empty until the first
     * addSuggestions, giving 0 rows.
     */
    private ArrayList<Suggestion> suggestions = new ArrayList<>();

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public void addSuggestions(ArrayList<Suggestion> suggestionList) {
        Intrinsics.checkNotNullParameter(suggestionList, "poojaSuggestion");
        // Appends, so passing the same 2 suggestions twice shows 4 rows; notifyDataSetChanged then
        // rebinds every visible row.
        suggestions.addAll(suggestionList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SuggestionItemBinding binding = SuggestionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        // The message text is used only in the NullPointerException thrown when inflate returns
        // null.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n" +
                "                LayoutInflater.from(parent.context),\n" +
                "                parent,\n" +
                "                false)");
        return new SuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Suggestion suggestion = suggestions.get(position);
        Intrinsics.checkNotNullExpressionValue(suggestion, "mPoojaSuggestion.get(position)");
        // Binding is the row's only setup, since this adapter holds no listener to pass on.
        holder.bind(suggestion);

    }
}
