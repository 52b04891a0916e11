package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.location.DeviceLocationInfo
import com.jalnovo.sdk.location.GeoProvider
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks the app's [GeoProvider] for the location, within the timeout of the location
 * configuration, and keeps the answer for the calls after it; a failure is not kept.
 */
class DefaultLocationResolver @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val geoProvider: GeoProvider
) : LocationResolver {

    @Volatile
    private var lastLocation: DeviceLocationInfo? = null

    override fun getLocation(transaction: ServiceTransaction, forceRefresh: Boolean): Single<DeviceLocationInfo> {
        val known = lastLocation
        if (!forceRefresh && known != null) {
            return Single.just(known)
        }
        return configurationProvider.getLocationConfiguration(transaction)
            .flatMap { configuration -> geoProvider.getLocation(configuration.timeout) }
            .map { location: DeviceLocationInfo -> location }
            .doOnSuccess { location -> lastLocation = location }
    }
}
