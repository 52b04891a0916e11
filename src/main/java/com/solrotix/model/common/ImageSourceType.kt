/*
 * Kinds of image source, each with a Boolean that is true only for its own constant.
 */
package com.solrotix.model.common

enum class ImageSourceType {
    ICON_FONT, IMAGE_NAMED, WEB;

    val iconFont: Boolean
        get() = if (this === ICON_FONT) true else false

    val imageNamed: Boolean
        get() = if (this === IMAGE_NAMED) true else false

    val web: Boolean
        get() = if (this === WEB) true else false
}
