package com.midanor.samvat.kundali.data.network.models.response

/** Answer of pitra_dosha_report. */
class PitraDosha(
    val what_is_pitri_dosha: String? = null,
    val is_pitri_dosha_present: Boolean = false,
    val conclusion: String? = null,
    val effects: ArrayList<String>? = null,
    val remedies: ArrayList<String>? = null,
    val rules_matched: ArrayList<String>? = null
)
