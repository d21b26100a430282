package com.midanor.samvat.panchang;

import com.midanor.samvat.CalendarRepository;
import com.samvat.marathicalander.R;

import java.util.Calendar;
import java.util.List;

public class PanchangUtils {

    /** The moon icon of the panchang card for that date: amavasya, purnima or any other day. */
    public static int setPanchangIcon(Calendar calendar) {
        PanchangBeen panchang = CalendarRepository.getInstance().getPanchang(calendar);
        List<String> tithi = panchang == null ? null : panchang.getTithi();
        String name = tithi == null || tithi.isEmpty() ? "" : tithi.get(0);
        if (name.contains("Amavasya") || name.contains("अमावस्या")) return R.drawable.icon_amavasya_100;
        if (name.contains("Purnima") || name.contains("पौर्णिमा")) return R.drawable.icon_pournima_100;
        return R.drawable.ic_moon;
    }
}
