/*
 * Exposes a function value that returns its nullable AshtakootDetails argument unchanged, null
 * included.
 */
package com.midanor.samvat.kundali.ui.matchprofile

import com.midanor.samvat.kundali.data.network.models.response.AshtakootDetails

private fun checkValue(value: AshtakootDetails?) : AshtakootDetails? {
    return value
}
val ashtakootDetailsPassthrough: (AshtakootDetails?) -> AshtakootDetails? = ::checkValue
