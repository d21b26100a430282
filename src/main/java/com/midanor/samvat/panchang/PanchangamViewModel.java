package com.midanor.samvat.panchang;

import androidx.lifecycle.p;
import androidx.lifecycle.w;

import com.midanor.samvat.CalendarRepository;

import g.a.q.b.b;
import g.a.q.c.c;
import g.a.q.h.a;

import java.util.Calendar;

public class PanchangamViewModel extends w {


    private c disposablePanchang;
    private final p<PanchangBeen> panchangBeenMutableLiveData = new p<>();

    public p<PanchangBeen> getPanchangBeenMutableLiveData() {
        return panchangBeenMutableLiveData;
    }

    public void getPanchangDataByDay(Calendar c){
        disposablePanchang = b.d(CalendarRepository.getInstance().getPanchang(c))
                .j(a.a())
                .e(a.a())
                .g(panchangBeen -> publishPanchang(panchangBeen));
    }

    private void publishPanchang(PanchangBeen panchang) {
        try {
            panchangBeenMutableLiveData.l(panchang);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(!disposablePanchang.d()){
            disposablePanchang.dispose();
        }
    }
}
