package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

/**
 * The action of a share link: the article's url and its full URL (the web app's "fullURL" key),
 * which the viewer shares when the url is missing.
 */
data class Action(
    var url: String? = null,
    var fullURL: String? = null
) : Parcelable {
    /**
     * Reads back in the order written: url, then fullURL.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(fullURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action {
                return Action(source)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

}
