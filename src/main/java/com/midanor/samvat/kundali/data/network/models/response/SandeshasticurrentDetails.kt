package com.midanor.samvat.kundali.data.network.models.response

/** Answer of sadhesati_current_status. */
class SandeshasticurrentDetails(
    val consideration_date: String? = null,
    val moon_sign: String? = null,
    val saturn_sign: String? = null,
    val sadhesati_status: Boolean = false,
    val is_undergoing_sadhesati: String? = null,
    val what_is_sadhesati: String? = null
)
