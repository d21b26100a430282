package com.midanor.samvat.kundali.data.network.models.response

/** Answer of timezone_with_dst; Gson reads the number 5.5 into the text "5.5". */
class KundaliTimeZone(val timezone: String? = null)
