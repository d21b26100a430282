/*
 * Shows a list of radio station records as RecyclerView rows inflated from fm_item. Each bind
 * fills a row's texts and icon from the station at that position, and row taps are passed by
 * position to the listener given at construction. FmViewHolder finds the row's views once, and the
 * adapter reaches them through its getters. The list is held by reference, so its contents when a
 * row is bound decide what that row shows.
 */
package com.midanor.samvat.radio.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.radio.data.JsonRadioData;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.List;
import java.util.Locale;

public final class FmAdapter extends RecyclerView.Adapter<FmViewHolder>{
    private List<JsonRadioData> stations;
    private ItemClickListener clickListener;

   public FmAdapter(List<JsonRadioData> stations, ItemClickListener clickListener) {
       this.stations = stations;
       this.clickListener = clickListener;

   }

    public final ItemClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FmViewHolder fmViewHolder, int i) {
        // The station's channel goes into the fmName view and its frequency into the channelName
        // view.
        fmViewHolder.getFmName().setText(this.stations.get(i).getChannel());
        fmViewHolder.getChannelName().setText(this.stations.get(i).getFrequency());
        TextView place = fmViewHolder.getPlace();
        // The place text is the same for every row: the server language code for argument 1,
        // upper-cased with Locale.ROOT so the result does not depend on the device locale.
        String languageForServer = Utility.getLanguageForServer(1);
        String upperCase = languageForServer.toUpperCase(Locale.ROOT);
        place.setText(upperCase);
        fmViewHolder.getImage().setImageDrawable(Utility.getDrawable(this.stations.get(i).getImage_name()));
        // The lambda captures the bind-time position i, and the listener receives that index into
        // stations.
        fmViewHolder.getLinMain().setOnClickListener(view -> onItemClicked(this, i, view));
    }


    private static void onItemClicked(FmAdapter fmAdapter, int i, View view) {
        fmAdapter.getClickListener().onItemClick(i);
    }

    @NonNull
    @Override
    public FmViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fm_item, viewGroup, false);
        return new FmViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    public interface ItemClickListener {
        void onItemClick(int i);
    }
}
