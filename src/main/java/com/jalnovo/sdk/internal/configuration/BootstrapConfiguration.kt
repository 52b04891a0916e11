package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.configuration.eventedge.EventEdgeClientSettings
import com.jalnovo.sdk.device.DeviceAttributes

/**
 * What the app hands the SDK when it starts it: who the client is, the application and the device
 * it runs on. It is known before any remote configuration loads, so the SDK reads it wherever it
 * needs these values early (the fed context, socket authentication, device registration).
 */
data class BootstrapConfiguration(
    /** The client's API key, sent as the client id header and as the api key of the SDK context. */
    val clientIdHeaderValue: String,
    /** The client id of the identity service, where it differs from the API key; null when none. */
    val identityClientId: String?,
    val applicationId: String,
    val applicationName: String,
    val applicationVersion: String,
    val device: Device,
    /** Reads the device's attributes when a request needs them, so they are always current. */
    val deviceAttributeProvider: DeviceAttributeProvider,
    /** The id of this run of the app, reported with the events that describe it. */
    val activitySessionId: String,
    val enableDebugLogging: Boolean = false,
    val eventEdgeClientSettings: EventEdgeClientSettings? = null
) {
    val applicationRuntime: String
        get() = device.applicationRuntime

    val deviceProfile: String
        get() = device.deviceProfile

    /**
     * The source named in the envelopes this SDK sends over the socket and to event edge: the SDK on
     * android, the device family and the device profile.
     */
    fun socketSource(): String = "urn:dss:source:sdk:android:${device.deviceFamily}:${device.deviceProfile}"

    /**
     * The device the app runs on, as the SDK names it to its services.
     */
    data class Device(
        val manufacturer: String,
        val model: String,
        val operatingSystem: String,
        val operatingSystemVersion: String,
        val deviceFamily: String,
        val deviceProfile: String,
        val applicationRuntime: String,
        /** The platform the SDK reports in its device context, e.g. "android". */
        val sdkPlatform: String,
        val attributes: DeviceAttributes
    ) {
        /** The operating system's name; the socket pairing request names it so. */
        val os: String
            get() = operatingSystem
    }

    /**
     * Hands the SDK the device's attributes each time it asks.
     */
    interface DeviceAttributeProvider {
        val deviceAttributes: DeviceAttributes
    }
}
