/*
 * Holds a quick-jump setting, off by default with a 10-second jump, and writes and reads it as a
 * Parcelable.
 */
package com.evtetec.mediaplayer.data

import android.os.Parcel
import android.os.Parcelable

data class QuickJumpSetting (
    val enable: Boolean = false,
    val jumpSeconds: Int = 10
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0. On reading, any nonzero int counts as true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(jumpSeconds)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<QuickJumpSetting> {
        override fun createFromParcel(parcel: Parcel): QuickJumpSetting {
            // Reads in the same order that writeToParcel wrote, enable and then jumpSeconds.
            return QuickJumpSetting(
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuickJumpSetting?> {
            return arrayOfNulls(size)
        }
    }
}
