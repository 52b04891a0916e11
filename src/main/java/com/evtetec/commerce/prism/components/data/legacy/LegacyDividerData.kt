/*
 * Carries a divider component's color string and its start and end margins, and flattens them to
 * an Android Parcel and back. CREATOR rebuilds an instance by reading the values in exactly the
 * order writeToParcel writes them.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

data class LegacyDividerData(
    override val id: String = "",
    val dividerColor: String,
    val marginStart: Int,
    val marginEnd: Int,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(dividerColor)
        dest.writeInt(marginStart)
        dest.writeInt(marginEnd)
        // Tags are written last, so createFromParcel reads them after both margin ints. Any new
        // field must go in at the same position on both sides.
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegacyDividerData> = object : Parcelable.Creator<LegacyDividerData> {
            override fun createFromParcel(parcel: Parcel): LegacyDividerData {
                return LegacyDividerData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<LegacyDividerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
