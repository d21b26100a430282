/*
 * Exposes a function value that returns its MatchPercentage argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage

private fun checkValue(value: MatchPercentage?) : MatchPercentage {
    return value!!
}
val matchPercentagePassthrough: (MatchPercentage?) -> MatchPercentage = ::checkValue
