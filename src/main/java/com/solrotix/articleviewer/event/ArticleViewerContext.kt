/*
 * Holds the placement, section, navigation, fantasy and sport context of an article viewer screen
 * and makes it Parcelable, so it can be written to a Parcel and rebuilt from one. writeToParcel
 * writes an optional placement behind an int flag, then the ten strings in declaration order.
 * CREATOR reads them back in exactly that order, so any added, removed or reordered field must
 * change in both places at once.
 */
package com.solrotix.articleviewer.event

import android.os.Parcel
import android.os.Parcelable

data class ArticleViewerContext(
        val placement: Int?,
        val currentSectionInApp: String,
        val leagueManager: String,
        val fantasySport: String,
        val navMethod: String,
        val previousPage: String,
        val playsFantasy: String,
        val sport: String,
        val sportVersion: String,
        val subsection: String,
        val hasFavorites: String
) : Parcelable {
        /**
         * No-argument constructor: placement is null and every string is empty, and a parcel round
         * trip keeps those values unchanged.
         */
        constructor() : this(
                null,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A leading flag tells the reader whether a placement follows
                if (placement == null) {
                        dest.writeInt(0)
                } else {
                        // For example, placement 3 is written as the ints 1 then 3, while a null
                        // placement writes only the 0 flag.
                        dest.writeInt(1)
                        dest.writeInt(placement)
                }
                // The strings follow in constructor order, and none is null because each property
                // is a non-null String.
                dest.writeString(currentSectionInApp)
                dest.writeString(leagueManager)
                dest.writeString(fantasySport)
                dest.writeString(navMethod)
                dest.writeString(previousPage)
                dest.writeString(playsFantasy)
                dest.writeString(sport)
                dest.writeString(sportVersion)
                dest.writeString(subsection)
                dest.writeString(hasFavorites)
        }

        /**
         * Zero, because the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ArticleViewerContext> = object : Parcelable.Creator<ArticleViewerContext> {
                        // Reads the flag first and reads a placement only when the flag is
                        // non-zero, then the ten strings; each !! throws if a string slot holds
                        // null.
                        override fun createFromParcel(parcel: Parcel) = ArticleViewerContext(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                        // Returns an array of the requested size filled with nulls, as the
                        // Parcelable.Creator contract expects.
                        override fun newArray(size: Int): Array<ArticleViewerContext?> = arrayOfNulls(size)
                }
        }
}
