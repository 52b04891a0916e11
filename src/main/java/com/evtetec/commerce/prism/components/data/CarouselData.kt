package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

/**
 * Parcel layout: id, item count, each item inline, a 0/1 presence flag plus the indicator, then
 * tags and the variant id. The creator reads fields in this exact order, so both sides must change together.
 */
data class CarouselData(
    override val id: String = "",
    val items: List<CarouselItem>,
    val pageIndicator: PageIndicator? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(items.size)
        // Items are written without a class name, so the reader must know they are all
        // CarouselItem.
        items.forEach { it.writeToParcel(dest, flags) }
        // The flag lets a null indicator round-trip; without it the reader could not tell absence
        // from a value.
        if (pageIndicator == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pageIndicator.writeToParcel(dest, flags)
        }
        writeStringList(tags)
        writeString(variantId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselData> = object : Parcelable.Creator<CarouselData> {
            override fun createFromParcel(parcel: Parcel): CarouselData = with(parcel) {
                CarouselData(
                    id = readString()!!,
                    items = List(readInt()) { CarouselItem.CREATOR.createFromParcel(this) },
                    pageIndicator = if (readInt() == 0) null else PageIndicator.CREATOR.createFromParcel(this),
                    tags = createStringArrayList()!!,
                    variantId = readString()
                )
            }

            override fun newArray(size: Int): Array<CarouselData?> = arrayOfNulls(size)
        }
    }
}
