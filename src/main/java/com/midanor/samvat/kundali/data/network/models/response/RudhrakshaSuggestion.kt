package com.midanor.samvat.kundali.data.network.models.response

/** Answer of rudraksha_suggestion. */
class RudhrakshaSuggestion(val img_url: String? = null, val name: String? = null, val recommend: String? = null, val detail: String? = null)
