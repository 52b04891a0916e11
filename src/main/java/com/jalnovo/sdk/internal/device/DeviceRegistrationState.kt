package com.jalnovo.sdk.internal.device

/**
 * Names three device registration stages: idle, registering and registered.
 */
internal enum class DeviceRegistrationState {
    IDLE,
    REGISTERING,
    REGISTERED
}
