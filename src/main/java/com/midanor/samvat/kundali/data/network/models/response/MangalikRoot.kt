package com.midanor.samvat.kundali.data.network.models.response

/** Answer of manglik. */
class MangalikRoot(
    val is_present: Boolean = false,
    val manglik_status: String? = null,
    val percentage_manglik_present: Double = 0.0,
    val manglik_report: String? = null
)
