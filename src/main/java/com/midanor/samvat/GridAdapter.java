/*
 * Binds GridItem labels and icons into a RecyclerView grid and forwards taps on each cell's
 * container to a listener as a position.
 */
package com.midanor.samvat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridViewHolder> {


    GridItemClickListener listener;
    ArrayList<GridItem> items;

    public GridAdapter(ArrayList<GridItem> items, GridItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onGridItemClicked(final int position, View view) {
        listener.onGridItemClick(position);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // iconRes must be a drawable resource id, because it is set directly with
        // setImageResource.
        holder.iconView.setImageResource(items.get(position).iconRes);
        holder.titleView.setText(items.get(position).label);
        // The click target is the container layout, not the icon or text, so the whole cell
        // reacts; the position is fixed at bind time.
        holder.container.setOnClickListener(view -> onGridItemClicked(position, view));
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_grid_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The host gets the tapped index into items and looks up the GridItem itself.
     */
    interface GridItemClickListener {
        void onGridItemClick(int position);
    }

}
