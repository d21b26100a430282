/*
 * Exposes a function value that returns its MatchDashKootDetails argument as non-null, throwing
 * NullPointerException on null input.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails

private fun checkValue(value: MatchDashKootDetails?) : MatchDashKootDetails {
    return value!!
}
val matchDashKootDetailsPassthrough: (MatchDashKootDetails?) -> MatchDashKootDetails = ::checkValue
