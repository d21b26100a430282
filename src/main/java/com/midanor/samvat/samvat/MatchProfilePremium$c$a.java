/*
 * Factory function for MatchProfileViewModel. A single shared INSTANCE asks
 * KundaliViewModelProvider for the view model and is fed to MatchProfilePremium's
 * BaseViewModelFactory.
 */
package com.midanor.samvat.samvat;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MatchProfilePremium$c$a extends Lambda<MatchProfileViewModel> implements Function0<MatchProfileViewModel> {
    public static final MatchProfilePremium$c$a INSTANCE = new MatchProfilePremium$c$a();

    MatchProfilePremium$c$a() {
        super(0);
    }

    @Override
    public final MatchProfileViewModel invoke() {
        return KundaliViewModelProvider.INSTANCE.provideMatchProfileViewModel();
    }

}
