/*
 * Pairs an airing with the authorization type it was granted under, exposing derived media data
 * and flags for which live or replay case applies. It parcels the airing, the enum name, then the
 * playback data's own fields, and the creator reads them back in that order.
 */
package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable
import com.melrolio.pinwheel.data.DiffItem
import com.solrotix.watchespn.sdk.Airing

data class AuthenticatedPlayback(
    val airing: Airing,
    override val authorizationType: AuthorizationType,
    override val mediaPlaybackData: MediaPlaybackData = MediaPlaybackData()
) : PlayableMediaContent {

    override val mediaData = airing.toMediaData()

    val ePlusLiveAuthorization: Boolean
        get() = airing.live() && authorizationType == AuthorizationType.E_PLUS

    /**
     * True for TVE when the airing is live or a replay, while the E_PLUS flag above accepts live
     * airings only.
     */
    val tveLiveAuthorization: Boolean
        get() = (airing.live() || airing.replay()) && authorizationType == AuthorizationType.TVE

    val openAuthorization: Boolean
        get() = (airing.live() || airing.replay()) && authorizationType == AuthorizationType.OPEN

    /**
     * Data-class equality compares airing, authorizationType and mediaPlaybackData, the
     * constructor properties.
     */
    override fun isSameContent(other: DiffItem) = this == other

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(airing, flags)
        dest.writeString(authorizationType.name)
        mediaPlaybackData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticatedPlayback> {
        override fun createFromParcel(parcel: Parcel): AuthenticatedPlayback {
            val airing = parcel.readParcelable<Airing>(
                AuthenticatedPlayback::class.java.classLoader
            ) as Airing
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val authorizationType = AuthorizationType.valueOf(parcel.readString()!!)
            return AuthenticatedPlayback(
                airing, authorizationType,
                MediaPlaybackData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AuthenticatedPlayback?> {
            return arrayOfNulls(size)
        }
    }
}
