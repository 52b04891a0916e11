/*
 * Builds the combined application, device and SDK context that Moshi serializes as one JSON
 * object. create takes most fields from the bootstrap configuration, the platform id from the
 * cached configuration's commonValues, and the SDK platform string from the provider's token map.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FedContext (
    val application: ApplicationContext,
    val device: DeviceContext,
    val sdk: SdkContext
) {
    companion object {
        /**
         * platformId is null when there is no cached configuration or the key is absent; a missing
         * token entry prints as the text null, e.g. "null/x/y".
         */
        fun create(
            configurationProvider: RxConfigurationProvider
        ): FedContext {
            // Read once and reused for all three sub-contexts.
            val bootstrapConfiguration = configurationProvider.bootstrapConfiguration

            // Application Context
            val applicationContext = ApplicationContext(
                bootstrapConfiguration.clientIdHeaderValue,
                bootstrapConfiguration.applicationName,
                bootstrapConfiguration.applicationVersion
            )
            // Device Context
            val deviceContext = DeviceContext(
                bootstrapConfiguration.device.manufacturer,
                bootstrapConfiguration.device.model,
                bootstrapConfiguration.device.deviceFamily,
                configurationProvider.cachedConfiguration?.commonValues?.get("platformId"),
                bootstrapConfiguration.device.operatingSystem,
                bootstrapConfiguration.device.operatingSystemVersion
            )
            // SDK Context
            val sdkPlatformTemplateString =
                "${configurationProvider.tokenMap["{deviceFamily}"]}/${configurationProvider.tokenMap["{applicationRuntime}"]}/${configurationProvider.tokenMap["{deviceProfile}"]}"

            // The SDK version is a fixed literal; clientId and deviceFamily repeat values from the
            // application and device contexts.
            val sdkContext = SdkContext(
                sdkPlatformTemplateString,
                "19.0.3",
                bootstrapConfiguration.clientIdHeaderValue,
                bootstrapConfiguration.device.deviceFamily
            )
            return FedContext(
                applicationContext,
                deviceContext,
                sdkContext
            )
        }
    }
}
