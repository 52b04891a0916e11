/*
 * Turns an image Module into ImageData, choosing a builder from the module's style string. Header
 * images keep every crop and become Remote when the first crop has an image, otherwise Regular.
 * Hero and icon images keep only crops whose name gives a known aspect ratio. All builders take a
 * local drawable from the badge icon and the first compatible toggle identifier.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Crop
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.libCommerce.R

/**
 * These are the badge icon values that parseImageResource maps to bundled drawables; any other
 * value yields no resource.
 */
private const val LOGO = "logo"
const val CHECK_MARK = "checkMark"

// Margins for individual image components
private const val DEFAULT_TOP_MARGIN = 24F
private const val DEFAULT_BOTTOM_MARGIN = 8F

// Image Function Styles
const val IMAGE_TYPE_HEADER = "header"
const val IMAGE_TYPE_HERO = "hero"
const val IMAGE_TYPE_DEFAULT = "default"

/**
 * An unknown style throws UnsupportedOperationException instead of falling back, so any new style
 * needs a branch here.
 */
fun Module.image(): ImageData {
    return when (style) {
        IMAGE_TYPE_HEADER -> {
            buildHeaderImage()
        }
        IMAGE_TYPE_HERO -> {
            buildHeroImage()
        }
        IMAGE_TYPE_DEFAULT -> {
            buildIconData()
        }
        else -> {
            throw UnsupportedOperationException("Image style [$style] is not supported in libCommerce")
        }
    }
}

fun Module.buildHeaderImage(): ImageData {
    // Header crops keep url and darkUrl but get no aspect ratio, and their names are not filtered
    // as in parseImageCrops.
    val crops = image?.crops?.map {
        ImageData.Crop(
            it.url,
            it.darkUrl
        )
    }


    // Response will either use URL or local image resource
    return if (crops?.firstOrNull()?.hasImage() == true) {
        ImageData.Remote(
            crops = crops,
            imageResource = parseImageResource(),
            toggleOption = compatibleToggleIdentifiers.firstOrNull(),
            topMargin = DEFAULT_TOP_MARGIN,
            bottomMargin = DEFAULT_BOTTOM_MARGIN,
            accessibilityCaption = image?.accessibilityCaption
        )
    } else {
        // A null or empty crop list also lands here.
        ImageData.Regular(
            crops = crops,
            imageResource = parseImageResource(),
            toggleOption = compatibleToggleIdentifiers.firstOrNull(),
            topMargin = DEFAULT_TOP_MARGIN,
            bottomMargin = DEFAULT_BOTTOM_MARGIN,
            accessibilityCaption = image?.accessibilityCaption
        )
    }
}

fun Module.buildHeroImage(): ImageData.Hero {
    return ImageData.Hero(
        crops = parseImageCrops(),
        toggleOption = compatibleToggleIdentifiers.firstOrNull(),
        imageResource = parseImageResource(),
        accessibilityCaption = image?.accessibilityCaption
    )

}

fun Module.buildIconData(
    topMargin: Float = DEFAULT_TOP_MARGIN,
    imageResource: Int? = null,
    iconSize: Int? = null
): ImageData.Icon {
    // A caller-supplied imageResource wins; the badge icon is consulted only when it is null.
    return ImageData.Icon(
        crops = parseImageCrops(),
        imageResource = imageResource ?: parseImageResource(),
        toggleOption = compatibleToggleIdentifiers.firstOrNull(),
        topMargin = topMargin,
        bottomMargin = DEFAULT_BOTTOM_MARGIN,
        iconSize = iconSize,
        accessibilityCaption = image?.accessibilityCaption
    )
}

private fun Crop.parseCrop(): ImageData.Crop? {
    // Crop names map to width/height ratios, e.g. "16x9" gives about 1.78. Any other name yields
    // null, and parseImageCrops then drops that crop.
    val aspectRatio = when (name) {
        "2x1" -> 2f
        "4x1" -> 4f
        "4x3" -> (4f / 3f)
        "16x9" -> (16f / 9f)
        else -> null
    }

    return aspectRatio?.let { ImageData.Crop(url, darkUrl, it) }
}

/**
 * Returns null when the module has no image or crops, and an empty list when no crop has a known
 * name.
 */
private fun Module.parseImageCrops(): List<ImageData.Crop>? {
    return image?.crops?.mapNotNull {
        it.parseCrop()
    }
}

private fun Module.parseImageResource(): Int? {
    return when (badge?.icon) {
        LOGO -> R.drawable.commerce_logo
        CHECK_MARK -> R.drawable.ic_success
        else -> null
    }
}
