package com.jalnovo.sdk.advertising

/**
 * AdvertisingIdProvider describes a service that supplies an advertising ID.
 */
interface AdvertisingIdProvider {
    /**
     * isSupported tells whether the provider can be used.
     */
    val isSupported : Boolean

    /**
     * id should return the unique ID that the provider itself maintains.
     */
    val id : String?

    /**
     * limitAdTrackingEnabled must return the result of the API implemented in the specific
     * provider.
     */
    val limitAdTrackingEnabled : LimitAdTrackingEnabled

    /**
     * providerName must return the friendly name of the service.
     */
    val providerName : String
}
