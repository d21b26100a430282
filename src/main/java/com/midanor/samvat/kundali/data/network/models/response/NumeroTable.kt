package com.midanor.samvat.kundali.data.network.models.response

/** Answer of numero_table. */
class NumeroTable(
    val name: String? = null,
    val date: String? = null,
    val radical_number: Int = 0,
    val destiny_number: Int = 0,
    val radical_ruler: String? = null,
    val fav_day: String? = null,
    val fav_color: String? = null
)
