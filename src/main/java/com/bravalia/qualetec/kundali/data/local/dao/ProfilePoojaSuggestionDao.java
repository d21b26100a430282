package com.bravalia.qualetec.kundali.data.local.dao;

import com.bravalia.qualetec.kundali.data.local.entity.CachedSuggestions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Cache of the suggestions per profile and language, one row holding four models.
 */
public interface ProfilePoojaSuggestionDao {
    Object insertSuggestion(CachedSuggestions suggestions, Continuation<? super Unit> $completion);

    Object getSuggestion(int profileId, String language, Continuation<? super CachedSuggestions> $completion);

    Object deleteSuggestionsForProfile(int profileId, Continuation<? super Unit> $completion);
}
