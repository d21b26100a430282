/*
 * Wraps one inflated row and casts its tvSearch child to AppCompatTextView once, so SearchAdapter
 * can set text and click listeners without repeating the lookup; a tvSearch of another type throws
 * ClassCastException here.
 */
package com.midanor.samvat.samvat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView textView;

    public SearchViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.tvSearch);
        textView = (AppCompatTextView) findViewById;
    }

    public final AppCompatTextView getTextView() {
        return textView;
    }
}
