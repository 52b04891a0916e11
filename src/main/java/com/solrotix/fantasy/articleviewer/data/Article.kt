package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

/**
 * The story of an article item as the web app sends it: its headline, web URL, byline and share
 * details.
 */
data class Article(
    var headline: String? = null,
    var url: String? = null,
    var byline: String? = null,
    var share: Share? = null
) : Parcelable {
    /**
     * Reads back in the order written: headline, url, byline, then share.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<Share>(Share::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline)
        dest.writeString(url)
        dest.writeString(byline)
        dest.writeParcelable(share, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(source: Parcel): Article {
                return Article(source)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }

}
