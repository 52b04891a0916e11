/*
 * A control shown or hidden with the player; the enum names its registration slot.
 */
package com.solrotix.fantasy.media.dss.espn

interface PlayerDisplayable {

    enum class PlayerDisplayableType {
        OVERLAY,
        LANDSCAPE_TITLE,
        BOTTOM_BAR,
        CENTER_BAR,
        SCRUB_BAR,
        TOOLBAR,
        OTHER
    }

    fun display()
    fun hide()
}
