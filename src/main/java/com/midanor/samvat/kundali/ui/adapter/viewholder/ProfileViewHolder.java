/*
 * Fills one profile row. bind sends taps on the row and on its edit and delete icons to the
 * adapter's listener. It picks a border drawable from the profile's selected flag and the saved
 * theme, then pushes the profile into the data binding. setListener has to run before any handler
 * fires, since the handlers call the listener with no null check.
 */
package com.midanor.samvat.kundali.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.samvat.binding.ProfileItemBinding;
import com.samvat.marathicalander.R;

import app.common.prefs.AppPreferences;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {

    private ProfileAdapter.Listener listener;
    private ProfileItemBinding binding;

    public ProfileViewHolder(ProfileItemBinding itemViewBinder) {
        super(itemViewBinder.getRoot());
        this.binding = itemViewBinder;
    }

    public final void setListener(ProfileAdapter.Listener listner) {
        this.listener = listner;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bind(Profile profile, boolean isHome) {
        itemView.findViewById(ViewIds.profileContainer).setOnClickListener(v -> listener.onProfileSelected(profile));
        // Only a flag of exactly 1 marks the active profile; null or any other value falls through
        // to the theme border.
        Integer selected = profile.isSelected();
        if (selected != null && selected == 1) {
            itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.add_profile_border_selected));
        } else {
            Boolean isDark = AppPreferences.getInstance(CalendarApplication.getContext()).getAppThemeDark();
            if (isDark) {
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.add_profile_border_dark));
            } else {
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.add_profile_border));
            }
        }
        // On the home list the edit and delete icons are hidden and get no handlers; elsewhere
        // each bind sets fresh handlers, replacing those left by a previously bound profile.
        if (!isHome) {
            itemView.findViewById(ViewIds.deleteIcon).setOnClickListener((v) -> {
                // The flag is read again at tap time rather than captured during bind, so the
                // current value decides; deleting the active profile is refused with a toast.
                Integer current = profile.isSelected();
                if (current == null || current != 1) {
                    listener.onProfileDeleted(profile);
                } else {
                    Toast.makeText(itemView.getContext(), itemView.getContext().getResources().getString(R.string.delete_not_allowed), Toast.LENGTH_LONG).show();
                }
            });
            itemView.findViewById(ViewIds.editIcon).setOnClickListener((v) -> listener.onProfileEdited(profile));
        } else {
            itemView.findViewById(ViewIds.deleteIcon).setVisibility(View.GONE);
            itemView.findViewById(ViewIds.editIcon).setVisibility(View.GONE);

        }
        // executePendingBindings applies the new profile at once, so a recycled row does not show
        // the previous profile's values first.
        binding.setProfile(profile);
        binding.executePendingBindings();
    }
}
