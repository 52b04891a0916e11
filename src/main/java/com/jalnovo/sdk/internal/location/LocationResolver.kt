package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.location.DeviceLocationInfo
import io.reactivex.Single

/**
 * Where the device is, for the requests that send it.
 */
interface LocationResolver {
    /**
     * The device's location: the one resolved before, unless there is none yet or [forceRefresh]
     * is set.
     */
    fun getLocation(transaction: ServiceTransaction, forceRefresh: Boolean = false): Single<DeviceLocationInfo>
}
