/*
 * Holds a long date and three optional strings, and moves them through Android Parcels with a
 * hand-written creator and writeToParcel. The parcel order (clientAddress, date, platform, source)
 * differs from the constructor's order, so the creator reads into locals before building the
 * object. equals, hashCode and toString all follow the parcel order and cover all four fields.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackingInfo(
    val date: Long,
    val clientAddress: String?,
    val platform: String?,
    val source: String?
) : Parcelable {
    class TrackingInfoCreator : Parcelable.Creator<TrackingInfo> {
        override fun createFromParcel(parcel: Parcel): TrackingInfo {
            // Reads must follow writeToParcel's order, which puts clientAddress before date; the
            // locals then reorder the values for the constructor, whose first parameter is date.
            val clientAddress = parcel.readString()
            val date = parcel.readLong()
            val platform = parcel.readString()
            val source = parcel.readString()
            return TrackingInfo(date, clientAddress, platform, source)
        }

        override fun newArray(size: Int): Array<TrackingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is TrackingInfo) {
                return false
            }
            if (clientAddress != other.clientAddress) {
                return false
            } else if (date != other.date) {
                return false
            } else if (platform != other.platform) {
                return false
            } else if (source != other.source) {
                return false
            }
            return true
        }
        return true
    }

    override fun hashCode(): Int {
        // Null strings add 0, and date folds to an int as date xor (date ushr 32), the same rule
        // as java.lang.Long.hashCode.
        return ((((clientAddress?.hashCode() ?: 0) * 31 + (date xor (date ushr 32)).toInt()) * 31 + (platform?.hashCode()
            ?: 0)) * 31) + (source?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TrackingInfo(clientAddress=$clientAddress, date=$date, platform=$platform, source=$source)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format that TrackingInfoCreator reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientAddress)
        dest.writeLong(date)
        dest.writeString(platform)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingInfo> = TrackingInfoCreator()
    }
}
