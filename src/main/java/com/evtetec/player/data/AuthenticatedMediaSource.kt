/*
 * Holds a video ID and its content URL for streaming, and derives an airing ID from that URL when
 * built; as a Parcelable it writes and reads the two strings in the same order.
 */
package com.evtetec.player.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * To be used when streaming validated video content
 */
data class AuthenticatedMediaSource(
    val videoId: String,
    val contentUrl: String
) : MediaSource {
    val airingId: String?

    init {
        // The whole URL is lowercased before parsing, so the playid match ignores case and the
        // airingId is lowercase too, or null when the parameter is absent; being in the body, it
        // is outside equals and copy.
        val uri = Uri.parse(contentUrl.lowercase(Locale.getDefault()))
        this.airingId = uri.getQueryParameter("playid")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(contentUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticatedMediaSource> = object : Parcelable.Creator<AuthenticatedMediaSource> {
            override fun createFromParcel(src: Parcel): AuthenticatedMediaSource {
                return AuthenticatedMediaSource(
                    src.readString()!!,
                    src.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AuthenticatedMediaSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
