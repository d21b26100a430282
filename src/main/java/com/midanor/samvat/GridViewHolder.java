/*
 * Caches the icon, title and container views of one grid cell, found by id in the inflated row
 * layout.
 */
package com.midanor.samvat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

class GridViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView iconView;
    AppCompatTextView titleView;
    LinearLayout container;


    public GridViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvGrid);
        iconView = itemView.findViewById(R.id.ivGrid);
        // container is the view that GridAdapter attaches its click listener to.
        container = itemView.findViewById(R.id.linLayout);
    }
}
