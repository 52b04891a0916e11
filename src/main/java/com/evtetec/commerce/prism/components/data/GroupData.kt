/*
 * Models three kinds of component group that share one set of fields and one parcel layout, each
 * holding a list of child components that may be of any CommerceComponentDetail type. updateItems
 * is the single way shown to swap children: it keeps the concrete subclass and copies every other
 * field. No subclass passes tags to the base constructor, so tags is always the empty default.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

/**
 * Every subclass uses the same layout: id, item count, items written with their class names, then
 * a 0/1 flag and the colour resource when present, then the variant id.
 */
sealed class GroupData(open val items: List<CommerceComponentDetail>, override val tags: List<String> = emptyList()) :
    CommerceComponentDetail() {

    /**
     * The result is a new object of the same subclass as the receiver. The when must cover every
     * subclass of this sealed class to compile, so a new subclass needs a branch here.
     */
    fun updateItems(newItems: List<CommerceComponentDetail>): GroupData =
        when (this) {
            is Regular -> copy(items = newItems)
            is Card -> copy(items = newItems)
            is HighlightedCard -> copy(items = newItems)
        }

    /**
     * Because tags lives in the base class and not in this constructor, the generated equals,
     * hashCode and copy leave tags out.
     */
    data class Regular(
        override val id: String = "",
        override val items: List<CommerceComponentDetail>,
        val backgroundColorResource: Int? = null,
        val variantId: String? = null
    ) : GroupData(items) {

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Regular> = object : Parcelable.Creator<Regular> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Regular(
                        id = readString()!!,
                        items = List(readInt()) {
                            // readParcelable resolves each item's class from the name stored by
                            // writeParcelable, so this loader must be able to see every concrete
                            // child type. The !! throws if a null entry comes back.
                            readParcelable<CommerceComponentDetail>(Regular::class.java.classLoader)!!
                        },
                        backgroundColorResource = if (readInt() == 0) null else readInt(),
                        variantId = readString()
                    )
                }

                override fun newArray(size: Int): Array<Regular?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeInt(items.size)
            // writeParcelable writes each item's class name before its fields. This lets a list
            // that mixes component types, including nested groups, round-trip in order.
            items.forEach { item -> writeParcelable(item, flags) }
            // The flag tells the reader whether a second int follows. For example, null writes
            // only 0, while a colour of 7 writes 1 and then 7.
            if (backgroundColorResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundColorResource)
            }
            writeString(variantId)
        }
    }

    /**
     * Same fields and parcel bytes as Regular. Only the concrete type differs, and that type is
     * what updateItems and the creator keep.
     */
    data class Card(
        override val id: String = "",
        override val items: List<CommerceComponentDetail>,
        val backgroundColorResource: Int? = null,
        val variantId: String? = null
    ) : GroupData(items) {

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Card(
                        id = readString()!!,
                        items = List(readInt()) {
                            // Items are read back by their stored class names, just as Regular
                            // reads them.
                            readParcelable<CommerceComponentDetail>(Card::class.java.classLoader)!!
                        },
                        backgroundColorResource = if (readInt() == 0) null else readInt(),
                        variantId = readString()
                    )
                }

                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeInt(items.size)
            items.forEach { item -> writeParcelable(item, flags) }
            if (backgroundColorResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundColorResource)
            }
            writeString(variantId)
        }
    }

    /**
     * Shares Card's layout exactly, so a reader must use this creator to get this type back.
     */
    data class HighlightedCard(
        override val id: String = "",
        override val items: List<CommerceComponentDetail>,
        val backgroundColorResource: Int? = null,
        val variantId: String? = null
    ) : GroupData(items) {

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HighlightedCard> = object : Parcelable.Creator<HighlightedCard> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    HighlightedCard(
                        id = readString()!!,
                        items = List(readInt()) {
                            readParcelable<CommerceComponentDetail>(HighlightedCard::class.java.classLoader)!!
                        },
                        backgroundColorResource = if (readInt() == 0) null else readInt(),
                        variantId = readString()
                    )
                }

                override fun newArray(size: Int): Array<HighlightedCard?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeInt(items.size)
            // The item count above must match the number of entries written here, because the
            // creator calls readParcelable exactly that many times.
            items.forEach { item -> writeParcelable(item, flags) }
            if (backgroundColorResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundColorResource)
            }
            // No flag is needed here: writeString accepts null and readString returns null, so a
            // missing variant id round-trips.
            writeString(variantId)
        }
    }
}
