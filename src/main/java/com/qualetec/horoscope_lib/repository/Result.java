/*
 * Callback for a horoscope lookup: one data item on success, or an error message.
 */
package com.qualetec.horoscope_lib.repository;

import com.qualetec.horoscope_lib.model.HoroscopeData;

public interface Result {
    void onSuccess(HoroscopeData horoscopeData);

    void onFailure(String error);
}
