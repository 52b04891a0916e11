/*
 * Highlight kind held in each Marker2's highlight property.
 */
package com.jalvivik.seekbar.decorators.markers

enum class MarkerType {
    None,
    Ad,
    Promo,
}
