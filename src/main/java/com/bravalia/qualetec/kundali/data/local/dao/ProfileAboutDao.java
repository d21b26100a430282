package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache;

import i.s;
import i.v.d_2;

/**
 * Access to cached about-profile rows, looked up per profile id and language.
 */
public interface ProfileAboutDao {
    Object findByProfileIdAndLanguage(int profileId, String language, d_2<? super AboutProfileCache> $completion);

    Object insert(AboutProfileCache aboutProfile, d_2<? super s> $completion);

    Object deleteByProfileId(int profileId, d_2<? super s> $completion);
}
