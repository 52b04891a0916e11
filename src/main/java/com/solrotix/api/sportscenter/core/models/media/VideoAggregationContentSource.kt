/*
 * Describes an aggregation content source with two required strings and one optional id, and can
 * be written to and rebuilt from an Android Parcel in the same field order.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoAggregationContentSource(
    public val aggregationContentSourceType: String,
    public val aggregationSourceTypeId: String,
    public val aggregationContentSourceId: String?
) : Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * Writes the strings in declaration order; createFromParcel reads them back in exactly this
     * order, so any change here must be mirrored there.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aggregationContentSourceType)
        dest.writeString(aggregationSourceTypeId)
        dest.writeString(aggregationContentSourceId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoAggregationContentSource> = Creator()
    }

    private class Creator : Parcelable.Creator<VideoAggregationContentSource> {
        public override fun createFromParcel(parcel: Parcel): VideoAggregationContentSource {
            return VideoAggregationContentSource(
             aggregationContentSourceType = parcel.readString()!!,
             aggregationSourceTypeId = parcel.readString()!!,
             aggregationContentSourceId = parcel.readString()
            )
        }

        public override fun newArray(size: Int): Array<VideoAggregationContentSource?> {
            return arrayOfNulls(size)
        }
    }
}
