/*
 * Represents one autoplay settings choice with type, label, default flag and automation
 * identifier, all required, and can be passed through Android Parcels.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoAutoPlaySettingsItem(
    public val type: String,
    public val label: String,
    public val isDefault: Boolean,
    public val automationIdentifier: String
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(label)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any non-zero int as true.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(automationIdentifier)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoAutoPlaySettingsItem> = Creator()
    }

    private class Creator : Parcelable.Creator<VideoAutoPlaySettingsItem> {
        public override fun createFromParcel(parcel: Parcel): VideoAutoPlaySettingsItem {
            return VideoAutoPlaySettingsItem(
             type = parcel.readString()!!,
             label = parcel.readString()!!,
             isDefault = parcel.readInt() != 0,
                automationIdentifier = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<VideoAutoPlaySettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
