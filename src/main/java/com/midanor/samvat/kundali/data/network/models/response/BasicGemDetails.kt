/*
 * Gson reads the upper-case keys into three Gem values, each null when its key is missing.
 */
package com.midanor.samvat.kundali.data.network.models.response

import com.google.gson.annotations.SerializedName

/** Answer of basic_gem_suggestion: the life, benefic and lucky stones. */
class BasicGemDetails(
    @SerializedName("LIFE") val life: Gem? = null,
    @SerializedName("BENEFIC") val benefic: Gem? = null,
    @SerializedName("LUCKY") val lucky: Gem? = null
)

/**
 * One stone with where and when to wear it, all as text.
 */
class Gem(val name: String? = null, val wear_finger: String? = null, val wear_metal: String? = null, val wear_day: String? = null)
