package com.midanor.samvat.kundali.data.network.models.response

/** One planet's dosha in a papasamyam row: its units and its house position. */
class Dosha(val planet: String? = null, val doshaUnits: Double? = null, val position: Int? = null)
