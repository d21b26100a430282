package com.midanor.samvat.premium;

import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardViewModel;

import i.y.c.a;
import i.y.d.m;

final class DashBoardViewModelProvider extends m<KundaliDashBoardViewModel> implements a<KundaliDashBoardViewModel> {
    public static final DashBoardViewModelProvider instance = new DashBoardViewModelProvider();

    @Override
    public final KundaliDashBoardViewModel a() {
        return KundaliViewModelProvider.Companion.provideDashBoardViewModel();
    }

    DashBoardViewModelProvider() {
        super(0);
    }
}
