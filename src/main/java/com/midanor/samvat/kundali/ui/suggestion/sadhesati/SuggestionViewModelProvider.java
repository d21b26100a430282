/*
 * Supplies SuggestionViewModel instances to BaseViewModelFactory for SuggestionBaseFragment by
 * delegating to KundaliViewModelProvider, and INSTANCE is the one shared function object whose
 * super(0) declares that invoke takes no arguments.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuggestionViewModelProvider extends Lambda<SuggestionViewModel> implements Function0<SuggestionViewModel> {
    public static final SuggestionViewModelProvider INSTANCE = new SuggestionViewModelProvider();

    SuggestionViewModelProvider() {
        super(0);
    }

    @Override
    public final SuggestionViewModel invoke() {
        return KundaliViewModelProvider.INSTANCE.provideSuggestionViewModel();
    }
}
