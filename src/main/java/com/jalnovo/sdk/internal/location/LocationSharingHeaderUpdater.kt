package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.location.DeviceLocationInfo
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.OptionalHeader

/**
 * Adds the location-sharing header to a GraphQL call where the service's link offers it as an
 * optional header. Like the edge requests' LocationHeaderPreparer, it sends the sharing status
 * alone: the coordinates header is never filled.
 */
class LocationSharingHeaderUpdater {

    /**
     * The [headers] the caller asked for, plus the sharing status of [location] under the
     * template of [link]. An unknown status, or a link without the header, leaves [headers] as
     * they are.
     */
    fun addLocationHeaders(
        location: DeviceLocationInfo,
        link: Link,
        headers: List<OptionalHeader>
    ): List<OptionalHeader> {
        val status = location.locationSharingStatus ?: return headers
        val template = link.optionalHeaders[LOCATION_SHARING_STATUS_HEADER] ?: return headers
        return headers.filterNot { it.name == LOCATION_SHARING_STATUS_HEADER } +
            OptionalHeader(LOCATION_SHARING_STATUS_HEADER, template, status.status)
    }

    private companion object {
        const val LOCATION_SHARING_STATUS_HEADER = "X-BAMSDK-Location-Sharing-Status"
    }
}
