/*
 * Wraps a Location so a place's coordinates can go through a Parcel.
 */
package com.midanor.samvat.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

data class Geometry(val location: Location? = null) : Parcelable {
    /**
     * Location's own creator rebuilds it; a null location written by writeParcelable reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<Location>(Location::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel) = Geometry(parcel)
        override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
    }
}
