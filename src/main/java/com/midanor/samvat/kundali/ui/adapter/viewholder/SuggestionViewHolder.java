/*
 * Binds one suggestion row by handing the suggestion to its data binding and flushing it
 * immediately, so a recycled row shows the new values at once.
 */
package com.midanor.samvat.kundali.ui.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Suggestion;
import com.midanor.samvat.samvat.binding.SuggestionItemBinding;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    private SuggestionItemBinding binding;

    public SuggestionViewHolder(SuggestionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(Suggestion pooja) {
        binding.setSuggestion(pooja);
        binding.executePendingBindings();
    }
}
