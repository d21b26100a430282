/*
 * Parcelable holder for a list of Suggestion items and a summary string, so the pair can travel
 * through an Android Parcel. writeToParcel writes the list and then the summary, and the Parcel
 * constructor reads them back in that same order. CREATOR is the static factory Android uses to
 * rebuild single instances and arrays.
 */
package com.midanor.samvat.kundali.data.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PoojaSuggesion implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private final ArrayList<Suggestion> suggestions;
    private final String summary;

    public PoojaSuggesion(ArrayList<Suggestion> suggestions, String summary) {
        this.suggestions = suggestions;
        this.summary = summary;
    }

    /**
     * The reads must follow the write order in writeToParcel; swapping them would misread the
     * stream.
     */
    public PoojaSuggesion(Parcel parcel) {
        this(
            parcel.createTypedArrayList(Suggestion.CREATOR),
            parcel.readString()
        );
    }

    public final ArrayList<Suggestion> getSuggestions() {
        return suggestions;
    }

    public final String getSummary() {
        return summary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(suggestions);
        parcel.writeString(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<PoojaSuggesion> {
        private CREATOR() {}

        @Override
        public PoojaSuggesion createFromParcel(Parcel parcel) {
            return new PoojaSuggesion(parcel);
        }

        @Override
        public PoojaSuggesion[] newArray(int size) {
            return new PoojaSuggesion[size];
        }
    }
}
