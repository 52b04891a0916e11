/*
 * Delivers device location info as a single RxJava result, given a timeout.
 */
package com.jalnovo.sdk.location

import io.reactivex.Single

interface GeoProvider {
    fun getLocation(timeout: Long): Single<out DeviceLocationInfo>
}
