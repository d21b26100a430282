/*
 * Supplies the ProfileViewModel to BaseViewModelFactory by delegating to KundaliViewModelProvider,
 * and INSTANCE is the one shared function object whose super(0) declares that invoke takes no
 * arguments.
 */
package com.midanor.samvat.kundali.ui.profiles;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileViewModelProvider extends Lambda<ProfileViewModel> implements Function0<ProfileViewModel> {
    public static final ProfileViewModelProvider INSTANCE = new ProfileViewModelProvider();

    ProfileViewModelProvider() {
        super(0);
    }

    @Override
    public final ProfileViewModel invoke() {
        return KundaliViewModelProvider.INSTANCE.provideProvideProfileVewModel();
    }
}
