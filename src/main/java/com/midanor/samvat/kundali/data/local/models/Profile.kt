/*
 * Holds one person's date, time and place fields plus name, gender, a selection flag and an id,
 * and makes the record Parcelable. writeToParcel and the Parcel constructor must write and read
 * the ten fields in the same order. CREATOR is how Android rebuilds the record from a Parcel.
 */
package com.midanor.samvat.kundali.data.local.models

import android.os.Parcel
import android.os.Parcelable
import com.midanor.samvat.kundali.data.network.models.response.Candidate

/**
 * Defaults are not null: day, hour and min start at -1, and month, year and isSelected start at 0.
 */
data class Profile(

    var day: Int? = -1,
    var month: Int? = 0,
    var year: Int? = 0,
    var hour: Int? = -1,
    var min: Int? = -1,
    var geoname: Candidate? = null,
    var name: String? = null,
    var isSelected: Int? = 0,
    var gender: String? = null,
    val id: Int? = null

):Parcelable{
    /**
     * readValue returns null where null was written, and as? Int turns an unexpected type into
     * null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Candidate::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * writeValue is used instead of writeInt so that a null Int survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(day)
        parcel.writeValue(month)
        parcel.writeValue(year)
        parcel.writeValue(hour)
        parcel.writeValue(min)
        parcel.writeParcelable(geoname, flags)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
        parcel.writeString(gender)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the field name CREATOR, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
