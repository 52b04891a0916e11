/*
 * Lets an optional Action travel inside an Android Parcel. writeToParcel writes the one field, the
 * Parcel constructor reads it back, and CREATOR gives the framework a way to rebuild a Link.
 */
package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Link(var action: Action? = null) : Parcelable {
    /**
     * This single read must match the single writeParcelable call below, so a null action comes
     * back as null.
     */
    constructor(source: Parcel) : this(source.readParcelable<Action>(Action::class.java.classLoader))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
            override fun createFromParcel(source: Parcel): Link {
                return Link(source)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }

}
