/*
 * Declares coroutine-based access to KeyValueEntity rows: insert one, look one up by its key
 * string, and remove rows by profile id.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.KeyValueEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface KeyValueDao {
    Object insert(KeyValueEntity keyValue, Continuation<? super Unit> $completion);

    Object findByKey(String key_string, Continuation<? super KeyValueEntity> $completion);

    Object deleteByProfileId(int profileId, Continuation<? super Unit> $completion);
}
