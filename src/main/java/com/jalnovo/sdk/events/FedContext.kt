package com.jalnovo.sdk.events

/**
 * This class provides metadata relating to the application SDK (functional context), as well as the application itself
 * and device executing the SDK.
 */
data class FedContext(
        val application: ApplicationContext,
        val device: DeviceContext,
        val sdk: SdkContext
)
