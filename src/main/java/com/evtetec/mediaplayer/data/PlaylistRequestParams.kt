/*
 * Carries playlist request arguments between Android components through hand-written Parcelable
 * code. Parcel reads are positional, so writeToParcel and createFromParcel must keep the same
 * field order. Adding or reordering a field means changing both together.
 */
package com.evtetec.mediaplayer.data

import android.os.Parcel
import android.os.Parcelable

data class PlaylistRequestParams(
    val contentId: String,
    val rosterPlayerIds: List<String> = emptyList(),
    val playbackOrigin: String? = "content:fantasy_playlist_c2c_feed",
    val sportId: String? = null,
    val authenticatedContent: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeStringList(rosterPlayerIds)
        dest.writeString(playbackOrigin)
        dest.writeString(sportId)
        // The Boolean is stored as an int, with 1 for true; reading treats any nonzero value as
        // true.
        dest.writeInt(if (authenticatedContent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaylistRequestParams> {
            override fun createFromParcel(parcel: Parcel): PlaylistRequestParams {
                // The !! reads rely on writeToParcel always writing a non-null contentId and
                // roster list.
                return PlaylistRequestParams(
                    contentId = parcel.readString()!!,
                    rosterPlayerIds = parcel.createStringArrayList()!!,
                    playbackOrigin = parcel.readString(),
                    sportId = parcel.readString(),
                    authenticatedContent = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlaylistRequestParams?> = arrayOfNulls(size)
        }
    }
}
