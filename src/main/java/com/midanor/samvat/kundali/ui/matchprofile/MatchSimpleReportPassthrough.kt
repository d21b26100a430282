/*
 * Exposes a function value that returns its MatchSimpleReport argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchSimpleReport

private fun checkValue(value: MatchSimpleReport?) : MatchSimpleReport {
    return value!!
}
val matchSimpleReportPassthrough: (MatchSimpleReport?) -> MatchSimpleReport = ::checkValue
