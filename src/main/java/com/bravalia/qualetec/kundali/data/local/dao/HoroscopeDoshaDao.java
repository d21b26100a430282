package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.HoroscopeDoshaEntity;

import i.s;
import i.v.d_2;

/**
 * Cache of dosha results per profile and language, one row holding five models.
 */
public interface HoroscopeDoshaDao {
    Object insert(HoroscopeDoshaEntity horoscopeDosha, d_2<? super s> $completion);

    Object findByProfileIdAndLanguage(int profileId, String language, d_2<? super HoroscopeDoshaEntity> $completion);

    Object deleteByProfileId(int profileId, d_2<? super s> $completion);
}
