/*
 * Carries nullable tracking values for a playback and moves them across an Android Parcel.
 * writeToParcel writes the fields in constructor order, strings directly and each nullable Boolean
 * or Long as an int flag followed by the value. Creator.createFromParcel reads them back in that
 * same order, so a field added, removed or reordered on one side must change on the other too.
 */
package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Tracking values attached to a playback.
 */
data class TrackingData(
        val coverageType: String? = null,
        val live: Boolean? = false,
        val gameId: Long? = null,
        val sportName: String? = null,
        val leagueName: String? = null,
        val sportCode: String? = null,
        val trackingName: String? = null,
        val personalized: Boolean? = false,
        val liveLinearBroadcast: Boolean? = false,
        val replay: Boolean? = false,
        val networkName: String? = null,
        val sourceArticleName: String? = null,
        val sourceArticleId: String? = null
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
            writeString(coverageType)
            // A null writes only 0, true writes 1 then 1, and false writes 1 then 0, so false
            // stays distinct from null after the round trip.
            live.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } }
            // For a gameId of 42, an int 1 then the long 42 are written; the reader checks that
            // flag before calling readLong, or it would consume the next string's slot instead.
            gameId.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeLong(it)
            } }
            writeString(sportName)
            writeString(leagueName)
            writeString(sportCode)
            writeString(trackingName)
            personalized.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } }
            liveLinearBroadcast.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } }
            replay.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } }
            writeString(networkName)
            writeString(sourceArticleName)
            writeString(sourceArticleId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingData> = Creator()
    }

    class Creator : Parcelable.Creator<TrackingData> {
        /**
         * Arguments are evaluated left to right, so each read takes the next slot in write order;
         * for each Boolean the first readInt is the presence flag and the second means true when
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): TrackingData = TrackingData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TrackingData?> = arrayOfNulls(size)
    }
}
