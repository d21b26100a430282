/*
 * Binds a list of label strings to SearchViewHolder rows and reports taps to a ValueCallback as
 * the row's position. The list reference passed in is stored as is, so later changes to it appear
 * only after the adapter is notified.
 */
package com.midanor.samvat.samvat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.ValueCallback;
import com.samvat.marathicalander.R;

import java.util.ArrayList;

public final class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    private ArrayList<String> items;
    private ValueCallback clickListener;

    public SearchAdapter(ArrayList<String> list, ValueCallback click) {
        super();
        items = list;
        clickListener = click;
    }

    private static void onItemClicked(SearchAdapter adapter, int pos, View it) {
        adapter.getClickListener().onValue(pos);
    }

    public final ValueCallback getClickListener() {
        return clickListener;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.getTextView().setText(items.get(position));
        // The position captured at bind time is what onValue receives, so it matches the label's
        // index in items.
        holder.getTextView().setOnClickListener(it -> onItemClicked(this, position, it));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_search_layout, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
