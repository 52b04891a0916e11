/*
 * Both fields are optional and default to null.
 */
package com.jalnovo.sdk.location

data class DeviceLocationInfo(
    val locationSharingStatus: LocationSharingStatus? = null,
    val locationCoordinates: GeoLocation? = null
)
