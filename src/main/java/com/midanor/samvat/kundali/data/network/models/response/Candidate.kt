/*
 * Makes a found place Parcelable, nesting Geometry the same way, and lets timeZone be filled in
 * after creation.
 */
package com.midanor.samvat.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

/** A place found by the place search; timeZone is set here after the time-zone lookup. */
data class Candidate(
    val formatted_address: String? = null,
    val name: String? = null,
    val geometry: Geometry? = null,
    var timeZone: String? = null
) : Parcelable {
    /**
     * Reads back in exactly the order writeToParcel writes: address, name, geometry, time zone;
     * changing one order without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Geometry>(Geometry::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatted_address)
        parcel.writeString(name)
        parcel.writeParcelable(geometry, flags)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Candidate> {
        override fun createFromParcel(parcel: Parcel) = Candidate(parcel)
        /**
         * Unfilled slots are null, as Parcelable arrays expect.
         */
        override fun newArray(size: Int): Array<Candidate?> = arrayOfNulls(size)
    }
}
