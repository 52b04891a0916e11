/*
 * Carries a share's subject, text, optional image Uri and link URL, and flattens them into a
 * Parcel. Creator rebuilds an instance by reading the same four fields back.
 */
package com.evtetec.share

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Share(
    val subject: String? = "",
    val text: String? = "",
    val imageUri: android.net.Uri? = null,
    val linkUrl: String = ""
): Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Share> = Creator()
    }

    class Creator : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            // Reads the fields in exactly the order writeToParcel writes them: subject, text,
            // imageUri, linkUrl. Reordering either side would assign values to the wrong fields.
            return Share(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Uri>(Share::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(subject)
        writeString(text)
        writeParcelable(imageUri, flags)
        writeString(linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
