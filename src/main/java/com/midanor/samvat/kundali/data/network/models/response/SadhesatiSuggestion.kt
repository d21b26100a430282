package com.midanor.samvat.kundali.data.network.models.response

/** Answer of sadhesati_remedies. */
class SadhesatiSuggestion(val what_is_sadhesati: String? = null, val remedies: List<String>? = null)
