/*
 * Exposes a function value that returns its MatchAstroDetails argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails

private fun checkValue(value: MatchAstroDetails?) : MatchAstroDetails {
    return value!!
}
val matchAstroDetailsPassthrough: (MatchAstroDetails?) -> MatchAstroDetails = ::checkValue
