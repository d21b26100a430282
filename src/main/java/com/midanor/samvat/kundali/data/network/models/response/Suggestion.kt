/*
 * One suggested puja, Parcelable so it can be put in a Bundle; fields are written and read in the
 * same fixed order.
 */
package com.midanor.samvat.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

/** One puja in the answer of puja_suggestion. */
data class Suggestion(
    val status: Boolean = false,
    val priority: Int = 0,
    val title: String? = null,
    val puja_id: String? = null,
    val summary: String? = null,
    val one_line: String? = null
) : Parcelable {
    /**
     * status goes through the parcel as an int, 1 for true and 0 for false, and any nonzero value
     * reads back as true; this order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0, parcel.readInt(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(puja_id)
        parcel.writeString(summary)
        parcel.writeString(one_line)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel) = Suggestion(parcel)
        override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
    }
}
