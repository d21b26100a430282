/*
 * Declares coroutine-based storage for dosha results: insert one entity, find the entity for a
 * profile id and language, and delete every row of a profile id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.HoroscopeDoshaEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HoroscopeDoshaDao {
    Object insert(HoroscopeDoshaEntity horoscopeDosha, Continuation<? super Unit> $completion);

    Object findByProfileIdAndLanguage(int profileId, String language, Continuation<? super HoroscopeDoshaEntity> $completion);

    Object deleteByProfileId(int profileId, Continuation<? super Unit> $completion);
}
