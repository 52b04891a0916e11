package com.jalnovo.sdk.internal.location

/**
 * Provides the location pieces that have no injectable constructor.
 */
object LocationModule {
    @JvmStatic
    fun locationSharingHeaderUpdater(): LocationSharingHeaderUpdater = LocationSharingHeaderUpdater()
}
