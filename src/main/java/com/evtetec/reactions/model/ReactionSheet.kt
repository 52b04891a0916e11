/*
 * Holds a sheet's title, subtitle, description and list of reactions, and serializes the whole
 * sheet into a Parcel. The three texts go first, then the list as a count followed by each
 * reaction's own fields, and Creator reads them back in exactly that order.
 */
package com.evtetec.reactions.model

import android.os.Parcel
import android.os.Parcelable

data class ReactionSheet(
    val title: String? = "Title",
    val subTitle: String? = "SubTitle",
    val description: String? = "Description",
    val menuItems: MutableList<Reaction> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(subTitle)
            writeString(description)
            // Size first, then each reaction written in place
            writeInt(menuItems.size)
            // Items carry no separator, so the reader depends on the count; for example, two
            // reactions become the int 2 followed by six strings.
            menuItems.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReactionSheet> {
        override fun createFromParcel(parcel: Parcel): ReactionSheet {
            // A null text is read back as null, and the constructor defaults do not replace it.
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val description = parcel.readString()
            val size = parcel.readInt()
            val menuItems = ArrayList<Reaction>(size)
            repeat(size) {
                menuItems.add(Reaction.CREATOR.createFromParcel(parcel))
            }
            return ReactionSheet(title, subTitle, description, menuItems)
        }

        override fun newArray(size: Int): Array<ReactionSheet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionSheet> = Creator()
    }
}
