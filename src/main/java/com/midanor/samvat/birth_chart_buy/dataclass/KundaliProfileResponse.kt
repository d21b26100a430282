/*
 * Holds a status flag and an optional PDF URL for a kundali profile.
 */
package com.midanor.samvat.birth_chart_buy.dataclass

data class KundaliProfileResponse(
    var status:Boolean,
    var pdf_url: String?,
)
