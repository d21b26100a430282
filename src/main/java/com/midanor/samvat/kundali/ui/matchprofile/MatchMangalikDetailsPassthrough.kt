/*
 * Exposes a function value that returns its MatchMangalikDetails argument as non-null, throwing
 * NullPointerException on null input.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails

private fun checkValue(value: MatchMangalikDetails?) : MatchMangalikDetails {
    return value!!
}
val matchMangalikDetailsPassthrough: (MatchMangalikDetails?) -> MatchMangalikDetails = ::checkValue
