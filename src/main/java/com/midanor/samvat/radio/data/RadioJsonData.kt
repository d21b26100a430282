/*
 * Groups JsonRadioData lists under ten fixed keys, each property holding its own non-null list of
 * station entries.
 */
package com.midanor.samvat.radio.data

data class RadioJsonData(
    val bn: List<JsonRadioData>,
    val en: List<JsonRadioData>,
    val gj: List<JsonRadioData>,
    val hi: List<JsonRadioData>,
    val kn: List<JsonRadioData>,
    val ml: List<JsonRadioData>,
    val mr: List<JsonRadioData>,
    val or: List<JsonRadioData>,
    val ta: List<JsonRadioData>,
    val te: List<JsonRadioData>
)
