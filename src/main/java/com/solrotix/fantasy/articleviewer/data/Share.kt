/*
 * Carries a share's headline, description and nested Link through an Android Parcel. writeToParcel
 * writes two strings and then the Link, and the Parcel constructor reads them back in that same
 * order. The nested Link is rebuilt through Link's own CREATOR.
 */
package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Share(
    var headline: String? = null,
    var description: String? = null,
    var link: Link? = null
) : Parcelable {
    /**
     * Both texts are strings, so swapping the two readString calls would swap headline and
     * description without any error.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable<Link>(Link::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline)
        dest.writeString(description)
        dest.writeParcelable(link, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Share> = object : Parcelable.Creator<Share> {
            override fun createFromParcel(source: Parcel): Share {
                return Share(source)
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }

}
