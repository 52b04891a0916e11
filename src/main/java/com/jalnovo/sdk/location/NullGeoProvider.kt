/*
 * Immediately emits one info whose status and coordinates are both null, whatever timeout is
 * passed.
 */
package com.jalnovo.sdk.location

import io.reactivex.Single

internal object NullGeoProvider : GeoProvider {
    override fun getLocation(timeout: Long): Single<out DeviceLocationInfo> =
        Single.just(
            DeviceLocationInfo(
                locationSharingStatus = null,
                locationCoordinates = null
            )
        )
}
