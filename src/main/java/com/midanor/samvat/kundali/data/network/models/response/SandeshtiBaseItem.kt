package com.midanor.samvat.kundali.data.network.models.response

/** One phase in the answer of sadhesati_life_details. */
class SandeshtiBaseItem(
    val type: String? = null,
    val date: String? = null,
    val moon_sign: String? = null,
    val saturn_sign: String? = null,
    val summary: String? = null
) {
    override fun toString() = "$type $date: $summary"
}
