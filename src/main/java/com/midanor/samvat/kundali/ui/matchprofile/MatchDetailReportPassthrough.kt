/*
 * Exposes a function value that returns its MatchDetailReport argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport

private fun checkValue(value: MatchDetailReport?) : MatchDetailReport {
    return value!!
}
val matchDetailReportPassthrough: (MatchDetailReport?) -> MatchDetailReport = ::checkValue
