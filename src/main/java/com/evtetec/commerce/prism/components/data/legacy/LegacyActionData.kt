/*
 * Holds a list of text actions as a component detail and carries it across a Parcel. The write
 * writes the id, then the item count, then each item's own fields, then the tags. The creator
 * reads them back in exactly that order and hands each item to LegacyTextActionData.CREATOR.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.commerce.prism.components.CommerceComponentDetail

data class LegacyActionData(
    override val id: String = "",
    val items: List<LegacyTextActionData>,
    override val tags: List<String> = listOf(),
    val variantId: String? = null
) : CommerceComponentDetail() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Items are written as a count followed by each item's own parcel data.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        dest.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyActionData> {

        /**
         * Each item must read back exactly the fields it wrote, otherwise the tag list that
         * follows is read from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): LegacyActionData {
            val id = parcel.readString()!!
            // The count written ahead of the items sets how many times the item creator runs. For
            // example, a count of 2 gives two item reads before the tags are read.
            val size = parcel.readInt()
            val items = ArrayList<LegacyTextActionData>(size)
            repeat(size) { items.add(LegacyTextActionData.CREATOR.createFromParcel(parcel)) }
            return LegacyActionData(
                id,
                items,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LegacyActionData>(size)

    }

}
