/*
 * Holds a required sport and an optional bundle string and can be sent through Android Parcels;
 * VideoAdJsonAdapter handles its JSON form.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoAd(public val sport: String, public val bundle: String?) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sport)
        dest.writeString(bundle)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoAd> = Creator()
    }

    private class Creator : Parcelable.Creator<VideoAd> {
        public override fun createFromParcel(parcel: Parcel): VideoAd {
            // Reads must follow writeToParcel's order, sport then bundle; the !! relies on sport
            // having been written non-null, while bundle may come back null.
            return VideoAd(
             sport = parcel.readString()!!,
             bundle = parcel.readString()
            )
        }

        public override fun newArray(size: Int): Array<VideoAd?> {
            return arrayOfNulls(size)
        }
    }
}
