/*
 * Carries one reaction's count, image URL and type as strings and flattens them into an Android
 * Parcel; the nested Creator rebuilds the object by reading the same three strings in the same
 * order.
 */
package com.evtetec.reactions.model

import android.os.Parcel
import android.os.Parcelable

data class Reaction(
    val count: String,
    val imageUrl: String,
    val reactionType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(imageUrl)
        parcel.writeString(reactionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Reaction> {
        override fun createFromParcel(parcel: Parcel): Reaction {
            // Reads must follow the order used in writeToParcel, and a null string read here
            // throws on the non-null assertion.
            return Reaction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Reaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reaction> = Creator()
    }
}
