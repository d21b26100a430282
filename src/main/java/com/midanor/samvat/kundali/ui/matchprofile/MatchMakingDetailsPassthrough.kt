/*
 * Exposes a function value that returns its MatchMakingDetails argument as non-null, throwing
 * NullPointerException on null input.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails

private fun checkValue(value: MatchMakingDetails?) : MatchMakingDetails {
    return value!!
}
val matchMakingDetailsPassthrough: (MatchMakingDetails?) -> MatchMakingDetails = ::checkValue
