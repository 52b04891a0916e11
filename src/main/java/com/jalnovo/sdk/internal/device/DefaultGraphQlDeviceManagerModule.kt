package com.jalnovo.sdk.internal.device

import javax.inject.Inject

/**
 * The device part of the GraphQL graph. Its one binding of its own is the [DeviceStateHolder]
 * that DefaultDeviceManager shares with whatever else asks where the device's registration stands.
 */
internal class DefaultGraphQlDeviceManagerModule {

    /**
     * Where this device's registration stands in this run: IDLE until a grant is asked for,
     * REGISTERING while the orchestration service is asked for one, REGISTERED once the device
     * holds a grant.
     */
    class DeviceStateHolder @Inject constructor() {
        @Volatile
        var registrationState: DeviceRegistrationState = DeviceRegistrationState.IDLE
    }
}
