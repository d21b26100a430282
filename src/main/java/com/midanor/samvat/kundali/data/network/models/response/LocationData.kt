package com.midanor.samvat.kundali.data.network.models.response

/** Answer of the place search: the candidate places. */
class LocationData(val candidates: ArrayList<Candidate>? = null, val status: String? = null)
