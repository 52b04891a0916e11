package com.jalnovo.sdk.events

/**
 * Identifies the SDK for the metadata sent with events: the platform string, the SDK version, the
 * client id and the device family.
 */
data class SdkContext(
    val platform: String,
    val version: String,
    val clientId: String,
    val deviceFamily: String
)
