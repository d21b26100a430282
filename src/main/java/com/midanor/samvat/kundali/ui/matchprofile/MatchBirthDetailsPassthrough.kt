/*
 * Exposes a function value that returns its MatchBirthDetails argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchBirthDetails

private fun checkValue(value: MatchBirthDetails?) : MatchBirthDetails {
    return value!!
}
val matchBirthDetailsPassthrough: (MatchBirthDetails?) -> MatchBirthDetails = ::checkValue
