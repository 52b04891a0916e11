/*
 * Describes a parcelable background image: a base URL, crops that each carry their own URL and
 * aspect ratio, and optional ratios for regular and wide screens.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackgroundImage(
    val url: String?,
    val crops: List<Crop> = listOf(),
    val aspectRatio: AspectRatio? = null,
    val wideScreenAspectRatio: AspectRatio? = null
) : Parcelable {

    @Parcelize
    data class Crop(
        val url: String?,
        val aspectRatio: AspectRatio
    ) : Parcelable

    @Parcelize
    @Suppress("EnumEntryName", "EnumNaming")
    enum class AspectRatio(val value: String) : Parcelable {
        CROP_16X9("16x9"),
        CROP_4X1("4x1"),
        CROP_4X3("4x3"),
        CROP_3X4("3x4"),
        CROP_2X1("2x1")
    }
}
