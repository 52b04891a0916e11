/*
 * Holds eight optional string fields about a piece of content and its collection, and can be moved
 * between Android components as a Parcelable. Moshi generates a JSON adapter for it because of the
 * JsonClass annotation. writeToParcel and CREATOR must handle the fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VisionAnalyticsDto(
  val collectionId: String? = null,
  val collectionIdType: String? = null,
  val clubhouse: String? = null,
  val contentId: String? = null,
  val contentIdType: String? = null,
  val contentTitle: String? = null,
  val originalPublishDate: String? = null,
  val lastModified: String? = null
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * writeString accepts null, and readString gives null back, so a missing field survives the
   * round trip. The order here must match createFromParcel exactly.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
    dest.writeString(collectionId)
    dest.writeString(collectionIdType)
    dest.writeString(clubhouse)
    dest.writeString(contentId)
    dest.writeString(contentIdType)
    dest.writeString(contentTitle)
    dest.writeString(originalPublishDate)
    dest.writeString(lastModified)
  }

  public companion object {
      /**
       * JvmField exposes CREATOR as a static field, which is where Android looks for it when
       * rebuilding the object.
       */
      @JvmField
    val CREATOR: Parcelable.Creator<VisionAnalyticsDto> = object : Parcelable.Creator<VisionAnalyticsDto> {
      public override fun createFromParcel(parcel: Parcel): VisionAnalyticsDto =
          VisionAnalyticsDto(
        collectionId = parcel.readString(),
        collectionIdType = parcel.readString(),
        clubhouse = parcel.readString(),
        contentId = parcel.readString(),
        contentIdType = parcel.readString(),
        contentTitle = parcel.readString(),
        originalPublishDate = parcel.readString(),
        lastModified = parcel.readString()
      )

      // Returns an array of nulls for the framework to fill.
      public override fun newArray(size: Int): Array<VisionAnalyticsDto?> = arrayOfNulls(size)
    }

  }
}
