/*
 * Latitude and longitude may each be absent.
 */
package com.jalnovo.sdk.location

interface GeoLocation {
    val latitude: Double?
    val longitude: Double?
}
