/*
 * Image component variants that can be written to and rebuilt from an Android Parcel. Each
 * subclass's writeToParcel writes its fields in a fixed order, and its CREATOR reads them back in
 * exactly that order. A nullable list or Int is written as a 0/1 presence flag, followed by the
 * value only when it is present. Crop is nested Parcelable data: the outer writer writes each crop
 * inline, and the outer reader rebuilds each one through Crop.CREATOR. The base class keeps crops
 * and the caption so that allUrls can gather every crop URL whatever the variant.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent

/**
 * Subclasses override crops and accessibilityCaption with their own constructor properties and
 * pass the same values up. None of them passes tags, so tags is always the empty list for these
 * variants.
 */
sealed class ImageData(
    open val crops: List<Crop>? = null,
    override val tags: List<String> = emptyList(),
    open val accessibilityCaption: String? = null
) : CommerceComponentDetail(), ToggleControlledComponent {

    /**
     * Remote has the same fields and the same parcel layout as Regular, so a layout change in one
     * should be mirrored in the other.
     */
    data class Remote(
        override val id: String = "",
        override val crops: List<Crop>?,
        val imageResource: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        override val accessibilityCaption: String?,
        val variantId: String? = null
    ) : ImageData(
        crops = crops,
        accessibilityCaption = accessibilityCaption
    ) {

        override fun describeContents() = 0

        /**
         * The write order is id, crops, imageResource, toggleOption, topMargin, bottomMargin,
         * accessibilityCaption and variantId. The CREATOR below reads in that same order, so
         * adding, removing or reordering a field here breaks every later read unless it is changed
         * there too.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // A null list writes a single 0, while an empty list writes 1 and then 0, so null and
            // empty stay distinct after a round trip. For two crops the stream holds 1, 2, then
            // url, darkUrl and ratio for each crop.
            crops?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            // imageResource uses the same flag scheme: 0 alone for null, or 1 followed by the Int.
            // The Elvis branch runs only when the receiver is null, because writeInt returns Unit
            // rather than null.
            imageResource?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(toggleOption)
            parcel.writeFloat(topMargin)
            parcel.writeFloat(bottomMargin)
            parcel.writeString(accessibilityCaption)
            parcel.writeString(variantId)
        }

        companion object CREATOR : Parcelable.Creator<Remote> {

            /**
             * The constructor arguments are evaluated left to right, and that order keeps each
             * read aligned with the matching write. The id is non-null when written, so the !!
             * holds for parcels produced by writeToParcel.
             */
            override fun createFromParcel(source: Parcel) =
                Remote(
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Reads the count written after the flag, then calls Crop.CREATOR once per
                        // crop; each call consumes two strings and a float.
                        mutableListOf<Crop>().apply {
                            repeat(source.readInt()) {
                                add(Crop.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        // A 0 flag means imageResource was null and no Int follows; otherwise the
                        // next Int is the value.
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readString(),
                    source.readString()
                )

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int) = arrayOfNulls<Remote>(size)
        }
    }

    data class Regular(
        override val id: String = "",
        override val crops: List<Crop>?,
        val imageResource: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        override val accessibilityCaption: String?,
        val variantId: String? = null
    ) : ImageData(
        crops = crops,
        accessibilityCaption = accessibilityCaption
    ) {

        override fun describeContents() = 0

        /**
         * The layout is identical to Remote.writeToParcel; the CREATOR below reads it back in the
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            crops?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            imageResource?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(toggleOption)
            parcel.writeFloat(topMargin)
            parcel.writeFloat(bottomMargin)
            parcel.writeString(accessibilityCaption)
            parcel.writeString(variantId)
        }

        companion object CREATOR : Parcelable.Creator<Regular> {

            override fun createFromParcel(source: Parcel) =
                Regular(
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Crop>().apply {
                            repeat(source.readInt()) {
                                add(Crop.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Regular>(size)
        }
    }

    /**
     * Icon adds a nullable iconSize between bottomMargin and accessibilityCaption, so its layout
     * differs from Remote and Regular at that point.
     */
    data class Icon(
        override val id: String = "",
        override val crops: List<Crop>?,
        val imageResource: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        val iconSize: Int?,
        override val accessibilityCaption: String?,
        val variantId: String? = null
    ) : ImageData(
        crops = crops,
        accessibilityCaption = accessibilityCaption
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            crops?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            imageResource?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(toggleOption)
            parcel.writeFloat(topMargin)
            parcel.writeFloat(bottomMargin)
            // iconSize gets its own presence flag, written after both margins and before the
            // caption.
            iconSize?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(accessibilityCaption)
            parcel.writeString(variantId)
        }

        companion object CREATOR : Parcelable.Creator<Icon> {

            override fun createFromParcel(source: Parcel) =
                Icon(
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Crop>().apply {
                            repeat(source.readInt()) {
                                add(Crop.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readFloat(),
                    source.readFloat(),
                    if (source.readInt() == 0) {
                        // This third flag belongs to iconSize, matching its position after the two
                        // floats in writeToParcel; reading it elsewhere would shift the caption
                        // and variantId reads.
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Icon>(size)
        }
    }

    /**
     * Hero takes no margins, so its layout has no floats between toggleOption and the caption.
     */
    data class Hero(
        override val id: String = "",
        override val crops: List<Crop>?,
        val imageResource: Int?,
        override val toggleOption: String?,
        override val accessibilityCaption: String?,
        val variantId: String? = null
    ) : ImageData(crops = crops, accessibilityCaption = accessibilityCaption) {

        override fun describeContents() = 0

        /**
         * Hero has no margins. Its layout is id, crops, imageResource, toggleOption,
         * accessibilityCaption and variantId.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            crops?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            imageResource?.run {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } ?: parcel.writeInt(0)
            parcel.writeString(toggleOption)
            parcel.writeString(accessibilityCaption)
            parcel.writeString(variantId)
        }

        companion object CREATOR : Parcelable.Creator<Hero> {

            /**
             * After the crops and imageResource blocks, the three readString calls map to
             * toggleOption, accessibilityCaption and variantId, in that order.
             */
            override fun createFromParcel(source: Parcel) =
                Hero(
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Crop>().apply {
                            repeat(source.readInt()) {
                                add(Crop.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Hero>(size)
        }
    }

    /**
     * A Crop holds a light url, an optional darkUrl and a ratio that defaults to 1f.
     */
    data class Crop(
        val url: String?,
        val darkUrl: String? = null,
        val ratio: Float = 1f
    ) : Parcelable {

        /**
         * Returns false for a null, empty or whitespace-only url; darkUrl is not checked, so a
         * crop with only a dark URL reports no image.
         */
        fun hasImage() = !url.isNullOrBlank()

        override fun describeContents() = 0

        /**
         * No presence flags are needed here, because writeString and readString carry null strings
         * themselves. The order url, darkUrl, ratio must match createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(darkUrl)
            parcel.writeFloat(ratio)
        }

        companion object CREATOR : Parcelable.Creator<Crop> {
            /**
             * Reads url, darkUrl and ratio positionally, so the arguments must stay in the order
             * writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel) =
                Crop(parcel.readString(), parcel.readString(), parcel.readFloat())

            override fun newArray(size: Int) =
                arrayOfNulls<Crop>(size)
        }

    }

    // Light and dark URLs of every crop, without nulls.
    fun allUrls(): Set<String> =
        crops.orEmpty().asSequence()
            .flatMap { sequenceOf(it.url, it.darkUrl) }
            .filterNotNull()
            .toSet()
}
