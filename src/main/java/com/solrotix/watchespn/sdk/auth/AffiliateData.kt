/*
 * Holds one affiliate's display and tracking strings (logo and background image URLs, click URL,
 * name, ids) and makes them Parcelable so they can travel in an Android Parcel. writeToParcel
 * writes the eleven strings in declaration order, and the private constructor, reached through
 * CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.solrotix.watchespn.sdk.auth

import android.os.Parcel
import android.os.Parcelable

data class AffiliateData(
    val logoUrl: String,
    val positiveBlackWhiteBackgroundUrl: String,
    val positiveColorBackgroundUrl: String,
    val negativeBlackWhiteBackgroundUrl: String,
    val negativeColorBackgroundUrl: String,
    val clickUrl: String,
    val name: String,
    val id: String,
    val abbreviation: String,
    val packageId: String,
    val analyticsId: String
) : Parcelable {

    /**
     * Reads each string in exactly the order writeToParcel wrote it; a null read, such as from a
     * parcel this class did not write, throws NullPointerException through the !! checks.
     */
    private constructor(parcel: Parcel) : this(
        logoUrl = parcel.readString()!!,
        positiveBlackWhiteBackgroundUrl = parcel.readString()!!,
        positiveColorBackgroundUrl = parcel.readString()!!,
        negativeBlackWhiteBackgroundUrl = parcel.readString()!!,
        negativeColorBackgroundUrl = parcel.readString()!!,
        clickUrl = parcel.readString()!!,
        name = parcel.readString()!!,
        id = parcel.readString()!!,
        abbreviation = parcel.readString()!!,
        packageId = parcel.readString()!!,
        analyticsId = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoUrl)
        parcel.writeString(positiveBlackWhiteBackgroundUrl)
        parcel.writeString(positiveColorBackgroundUrl)
        parcel.writeString(negativeBlackWhiteBackgroundUrl)
        parcel.writeString(negativeColorBackgroundUrl)
        parcel.writeString(clickUrl)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(abbreviation)
        parcel.writeString(packageId)
        parcel.writeString(analyticsId)
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AffiliateData> {
            override fun createFromParcel(parcel: Parcel): AffiliateData {
                return AffiliateData(parcel)
            }

            override fun newArray(size: Int): Array<AffiliateData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
