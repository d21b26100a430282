/*
 * Exposes a function value that returns its MatchObstraction argument as non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction

private fun checkValue(value: MatchObstraction?) : MatchObstraction {
    return value!!
}
val matchObstractionPassthrough: (MatchObstraction?) -> MatchObstraction = ::checkValue
