package com.fentatia.player.services.mediaroute

/**
 * What MediaRouteObserver needs of the selected MediaRouter route, read once on the main thread so
 * the device probing can run elsewhere. As a data class it compares by value, so an
 * ActiveOutputDevice built from an unchanged route equals the previous one.
 */
data class MediaRouteInfo(
    val name: String,
    val isDefault: Boolean,
    val isDeviceSpeaker: Boolean,
    val isBluetooth: Boolean
)
