/*
 * Pairs a SortOption with a selected flag and parcels them by hand: the SortOption goes first
 * through its own writeToParcel, then the flag as an int, and CREATOR reads both back in that
 * order.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SortOptionSelectionState(
    val data: SortOption,
    val selected: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        // Stored as 1 or 0; on reading, any nonzero int counts as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<SortOptionSelectionState> {
            override fun createFromParcel(parcel: Parcel): SortOptionSelectionState {
                return SortOptionSelectionState(
                    parcelableCreator<SortOption>().createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SortOptionSelectionState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
