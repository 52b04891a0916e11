/*
 * Holds seven optional analytics fields that Gson fills from JSON and that Android passes between
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * The analytics values the web app sends with an article list (its capitalised keys), which the
 * viewer reports with each article view.
 */
data class Analytics(
    @SerializedName("Placement") var placement: Int? = null,
    @SerializedName("CurrentSectioninApp") var currentSectioninApp: String? = null,
    @SerializedName("NavMethod") var navMethod: String? = null,
    @SerializedName("PreviousPage") var previousPage: String? = null,
    @SerializedName("Sport") var sport: String? = null,
    @SerializedName("Subsection") var subsection: String? = null,
    @SerializedName("UserHasFavorites") var userHasFavorites: String? = null
) : Parcelable {
    /**
     * Reads back in the order written; the placement goes through readValue, so null survives.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Any new field must be written here and read in the constructor at the same position, or
     * every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used because placement is a nullable Int, while writeString already
        // accepts null.
        dest.writeValue(placement)
        dest.writeString(currentSectioninApp)
        dest.writeString(navMethod)
        dest.writeString(previousPage)
        dest.writeString(sport)
        dest.writeString(subsection)
        dest.writeString(userHasFavorites)
    }

    /**
     * Zero means no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = object : Parcelable.Creator<Analytics> {
            override fun createFromParcel(source: Parcel): Analytics {
                return Analytics(source)
            }

            override fun newArray(size: Int): Array<Analytics?> {
                return arrayOfNulls(size)
            }
        }
    }

}
