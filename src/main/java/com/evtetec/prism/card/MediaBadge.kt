package com.evtetec.prism.card

/**
 * Basic model to hold data related to the [com.evtetec.prism.card.view.common.MediaBadgeView]
 *
 * @property type determines how the [com.evtetec.prism.card.view.common.MediaBadgeView] is drawn.
 * The default value (NONE) means no badge is drawn.
 * @property location determines where the MediaBadgeView is placed on the card --- the default
 * is CENTER
 * @property mediaText defines the content of an optional text badge. If empty, no text badge is
 * drawn.
 */
data class MediaBadge(
    val type: Type = Type.NONE,
    val location: Location = Location.CENTER,
    val mediaText: String = ""
) {
    // Position of media badge in enhanced card
    enum class Location {
        /**
         * Default location when none is given.
         */
        CENTER,
        BOTTOM
    }

    enum class Type {
        /**
         * Default; no badge is drawn.
         */
        NONE,
        VIDEO,
        IMAGE,
        PHOTO,
        PHOTO_GALLERY
    }
}
