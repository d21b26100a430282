/*
 * Holds one radio station entry as four nullable strings that can be passed as a Parcel or through
 * Java serialization; CREATOR rebuilds an entry via the Parcel constructor.
 */
package com.midanor.samvat.radio.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class JsonRadioData(
    val channel: String?,
    val frequency: String?,
    val image_name: String?,
    val url: String?,
): Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Field order here must match the reads in the Parcel constructor, or values would land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(frequency)
        parcel.writeString(image_name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsonRadioData> {
        override fun createFromParcel(parcel: Parcel): JsonRadioData {
            return JsonRadioData(parcel)
        }

        override fun newArray(size: Int): Array<JsonRadioData?> {
            return arrayOfNulls(size)
        }
    }

}
