/*
 * No-argument function object whose single shared instance supplies a KundaliDashBoardViewModel
 * from KundaliViewModelProvider; PremiumSaleActivity passes it to BaseViewModelFactory as the
 * creation step.
 */
package com.midanor.samvat.premium;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashBoardViewModelProvider extends Lambda<KundaliDashBoardViewModel> implements Function0<KundaliDashBoardViewModel> {
    public static final DashBoardViewModelProvider instance = new DashBoardViewModelProvider();

    @Override
    public final KundaliDashBoardViewModel invoke() {
        return KundaliViewModelProvider.provideDashBoardViewModel();
    }

    DashBoardViewModelProvider() {
        // The 0 given to Lambda is the function's arity, matching Function0.
        super(0);
    }
}
