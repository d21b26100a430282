/*
 * Exposes a function value returning its PapaSamyam argument non-null, throwing
 * NullPointerException on null.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.PapaSamyam

private fun checkValue(value: PapaSamyam?) : PapaSamyam {
    return value!!
}
val papaSamyamPassthrough: (PapaSamyam?) -> PapaSamyam = ::checkValue
