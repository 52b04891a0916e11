/*
 * Holds four nullable strings for team, league, sport and byline, and turns them into an Android
 * Parcel and back. writeToParcel and the Parcel constructor list the fields in the same order.
 * CREATOR hands the Parcel constructor to the framework.
 */
package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Tracking(
    var teamName: String? = null,
    var leagueName: String? = null,
    var sportName: String? = null,
    var byline: String? = null
) : Parcelable {
    /**
     * Each readString may return null, which fits the nullable properties. An extra or missing
     * read would move every later field out of place.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamName)
        dest.writeString(leagueName)
        dest.writeString(sportName)
        // FantasyArticleData.setArticleData copies this byline into each article item's
        // trackingByLine.
        dest.writeString(byline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tracking> = object : Parcelable.Creator<Tracking> {
            override fun createFromParcel(source: Parcel): Tracking {
                return Tracking(source)
            }

            override fun newArray(size: Int): Array<Tracking?> {
                return arrayOfNulls(size)
            }
        }
    }

}
