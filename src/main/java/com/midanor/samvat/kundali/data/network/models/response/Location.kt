/*
 * Parcelable latitude and longitude, either of which may be null.
 */
package com.midanor.samvat.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

data class Location(val lat: Double? = null, val lng: Double? = null) : Parcelable {
    /**
     * writeValue tags each Double, so a null is written and read back as null; the as? cast keeps
     * that null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeValue(lng)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel) = Location(parcel)
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
