/*
 * Describes one image on a screen, given either as a list of remote crops or as a local resource
 * id, along with a type, a toggle and top and bottom margins. `viewType` picks the renderer from
 * the type and from whether the first crop has a usable url. `allUrls` collects every url the
 * crops point to. The parcel constructor must read fields in exactly the order `writeToParcel`
 * writes them. Nullable fields travel with an int presence flag in front of them.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
        val crops: List<ImageCrop>? = null,
        val imageResource: Int? = null,
        override val toggle: String? = null,
        val type: CommerceImageType = CommerceImageType.DEFAULT,
        val topMargin: Float = 0F,
        val bottomMargin: Float = 0F
) : ScreenItem(), Parcelable {

    /**
     * Branches are checked top-down. HERO always wins, whatever the crops. HEADER gives the remote
     * view only when the first crop has a non-blank url, and otherwise the plain image view. Every
     * other type gives the icon view. Example: HEADER with crops [ImageCrop(" ")] falls to
     * IMAGE_VIEW_TYPE, because hasImage is false for a blank url, and HEADER with an empty list
     * does too.
     */
    override fun viewType(): ScreenItemViewType = when {
        type == CommerceImageType.HERO -> ScreenItemViewType.HERO_IMAGE_VIEW_TYPE
        type == CommerceImageType.HEADER && crops?.firstOrNull() != null && crops.first().hasImage() -> ScreenItemViewType.REMOTE_IMAGE_VIEW_TYPE
        type == CommerceImageType.HEADER -> ScreenItemViewType.IMAGE_VIEW_TYPE
        else -> ScreenItemViewType.ICON_IMAGE_VIEW_TYPE
    }

    /**
     * Adds both light and dark urls of every crop to a set, so a url shared by several crops
     * appears once. Null crops give an empty set. Blank urls are kept here, unlike in hasImage.
     */
    fun allUrls(): Set<String> {
        val urls = mutableSetOf<String>()
        crops?.forEach { crop ->
            crop.url?.let { urls.add(it) }
            crop.darkUrl?.let { urls.add(it) }
        }
        return urls
    }

    /**
     * Parcel layout is url, darkUrl, ratio. The Parcel constructor reads in that same order.
     */
    data class ImageCrop(val url: String?, val darkUrl: String? = null, val ratio: Float = 1F) : Parcelable {
        fun hasImage(): Boolean = !url.isNullOrBlank()

        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(darkUrl)
            parcel.writeFloat(ratio)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageCrop> = object : Parcelable.Creator<ImageCrop> {
                override fun createFromParcel(parcel: Parcel): ImageCrop {
                    return ImageCrop(parcel)
                }

                override fun newArray(size: Int): Array<ImageCrop?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Mirrors writeToParcel field by field, and any order mismatch shifts every later read. The
     * type is restored with valueOf, so a null or unknown stored name throws.
     */
    constructor(parcel: Parcel) : this(
            // presence flag, then the number of crops
            if (parcel.readInt() != 0) {
                // The count is read only after a flag of 1. For example, flag 1 with size 2 reads
                // exactly two crops next.
                parcel.readInt().let { size ->
                    ArrayList<ImageData.ImageCrop>(size).also { list ->
                        repeat(size) {
                            list.add(ImageCrop.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            } else {
                // A flag of 0 means no count or crops were written, so nothing more is read for
                // this field.
                null
            },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            CommerceImageType.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.readFloat()) {
    }

    /**
     * Layout: crops flag, then count and each crop if present, then resource flag and value if
     * present, then toggle, type name, topMargin and bottomMargin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (crops != null) {
            parcel.writeInt(1)
            parcel.writeInt(crops.size)
            crops.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        // An Int? cannot go through writeInt as null, so a 0/1 flag marks whether the value
        // follows.
        if (imageResource != null) {
            parcel.writeInt(1)
            parcel.writeInt(imageResource)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(toggle)
        // The type is stored by name, so renaming an enum constant breaks reading older parcels.
        parcel.writeString(type.name)
        parcel.writeFloat(topMargin)
        parcel.writeFloat(bottomMargin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = object : Parcelable.Creator<ImageData> {
            override fun createFromParcel(parcel: Parcel): ImageData {
                return ImageData(parcel)
            }

            override fun newArray(size: Int): Array<ImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
