/*
 * Request preparer that adjusts the location headers of an outgoing request from the device
 * location resolved for the current transaction. It always returns success with the same request
 * object, changed in place.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.location.DeviceLocationInfo
import com.jalnovo.sdk.location.LocationSharingStatus
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.await

class LocationHeaderPreparer @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val locationResolver: LocationResolver
) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // The transaction is fetched from the provider on each call rather than held.
        val transaction = transactionProvider.get()
        // Awaits the Rx location result; a null location leaves every header untouched.
        val deviceLocationInfo: DeviceLocationInfo? = locationResolver.getLocation(transaction, false).await()
        if (deviceLocationInfo != null) {
            val status = deviceLocationInfo.locationSharingStatus
            // The status header is only touched when the request already has it: it is set to the
            // sharing status string, or removed when the status is null.
            if (sdkRequest.headers.find("X-BAMSDK-Location-Sharing-Status") != null) {
                if (status != null) {
                    sdkRequest.headers.add("X-BAMSDK-Location-Sharing-Status", status.status)
                } else {
                    sdkRequest.headers.remove("X-BAMSDK-Location-Sharing-Status")
                }
            }
            if (sdkRequest.headers.find("X-BAMSDK-Location-Coordinates") != null &&
                status == LocationSharingStatus.enabled
            ) {
                deviceLocationInfo.locationCoordinates.also {
                    sdkRequest.headers.remove("X-BAMSDK-Location-Coordinates")
                }
            } else {
                sdkRequest.headers.remove("X-BAMSDK-Location-Coordinates")
            }
        }
        return Result.success(sdkRequest)
    }
}
