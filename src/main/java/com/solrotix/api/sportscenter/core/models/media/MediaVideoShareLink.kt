/*
 * Pairs an optional share action with optional text and writes them to a Parcel, with a presence
 * flag before the nested action because the action may be null.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaVideoShareLink(
    val action: MediaVideoShareLinkAction? = null,
    val text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a missing action, or 1 followed by the action's own fields.
        // createFromParcel reads this int first and parses an action only when it is not 0.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaVideoShareLink> = object : Parcelable.Creator<MediaVideoShareLink> {
            override fun createFromParcel(parcel: Parcel) = MediaVideoShareLink(
                if (parcel.readInt() == 0) null else MediaVideoShareLinkAction.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaVideoShareLink>(size)
        }
    }
}
