/*
 * RecyclerView adapter for saved Profile rows. The compact flag fixed in the constructor is passed
 * to every bind, so one adapter shows all rows in the same style. Rows are inflated through
 * ProfileItemBinding and bound by ProfileViewHolder, which also receives the listener for select,
 * edit and delete actions. addProfiles appends and refreshes. clear empties the list without
 * notifying. getProfiles exposes the backing list.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.adapter.viewholder.ProfileViewHolder;
import com.midanor.samvat.samvat.binding.ProfileItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {

    private ArrayList<Profile> profiles;
    private Listener listener;
    /**
     * Chosen once at construction and applied identically to every row.
     */
    private boolean compact;

    public ProfileAdapter(boolean compact) {
        this.compact = compact;
        profiles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    public final void clear() {
        // No notify here; the view updates when addProfiles next calls notifyDataSetChanged.
        profiles.clear();
    }

    public void addProfiles(ArrayList<Profile> placeList) {
        Intrinsics.checkNotNullParameter(placeList, "placeList");
        // Appends to what is already there, so adding the same 3 profiles twice shows 6 rows.
        profiles.addAll(placeList);
        notifyDataSetChanged();
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listner");
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProfileItemBinding binding = ProfileItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n" +
                "                LayoutInflater.from(parent.context),\n" +
                "                parent,\n" +
                "                false)");
        // The holder keeps the binding so bind can fill views without looking them up.
        return new ProfileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Profile profile = profiles.get(position);
        Intrinsics.checkNotNullExpressionValue(profile, "mProfileList[position]");
        holder.bind(profile, compact);
        // Only rows bound after setListener get the listener; earlier ones receive it when they
        // are bound again.
        if (listener != null) {
            holder.setListener(listener);
        }
    }

    public final ArrayList<Profile> getProfiles() {
        // Returns the backing list itself, so changes made through it alter what positions index
        // without any notify call.
        return profiles;
    }

    /**
     * Row actions for a profile: select, edit and delete.
     */
    public interface Listener {
        void onProfileEdited(Profile profile);

        void onProfileDeleted(Profile profile);

        void onProfileSelected(Profile profile);
    }
}
