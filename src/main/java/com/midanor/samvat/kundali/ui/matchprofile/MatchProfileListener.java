package com.midanor.samvat.kundali.ui.matchprofile;

import com.midanor.samvat.kundali.data.local.models.Profile;

/** Host of MatchProfileFormFragment: told the pair the user chose. */
public interface MatchProfileListener {
    void onProfilesSelected(Profile male, Profile female);
}
