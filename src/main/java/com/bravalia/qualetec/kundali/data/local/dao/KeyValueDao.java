package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.KeyValueEntity;

import i.s;
import i.v.d_2;

/**
 * Entries are fetched by key string but deleted by profile id.
 */
public interface KeyValueDao {
    Object insert(KeyValueEntity keyValue, d_2<? super s> $completion);

    Object findByKey(String key_string, d_2<? super KeyValueEntity> $completion);

    Object deleteByProfileId(int profileId, d_2<? super s> $completion);
}
