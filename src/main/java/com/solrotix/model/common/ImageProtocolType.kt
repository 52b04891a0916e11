/*
 * Names three image sources, each with a Boolean property that is true only for its own constant.
 */
package com.solrotix.model.common

enum class ImageProtocolType
{
    ICON_FONT,
    IMAGE_NAMED,
    WEB;

    val iconFont: Boolean get() = this == ICON_FONT
    val imageNamed: Boolean get() = this == IMAGE_NAMED
    val web: Boolean get() = this == WEB
}
