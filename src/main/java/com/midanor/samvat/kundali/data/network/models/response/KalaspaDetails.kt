package com.midanor.samvat.kundali.data.network.models.response

/** Answer of kalsarpa_details. */
class KalaspaDetails(val present: Boolean = false, val type: String? = null, val one_line: String? = null)
