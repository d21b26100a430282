/*
 * Declares coroutine-based caching of AboutProfileCache entries: find one by profile id and
 * language, insert one, and delete the entries for a profile id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProfileAboutDao {
    Object findByProfileIdAndLanguage(int profileId, String language, Continuation<? super AboutProfileCache> $completion);

    Object insert(AboutProfileCache aboutProfile, Continuation<? super Unit> $completion);

    Object deleteByProfileId(int profileId, Continuation<? super Unit> $completion);
}
