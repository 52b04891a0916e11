package com.jalnovo.sdk.internal.telemetry.dust

import android.os.Build
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration

/**
 * The client data of the SDK's telemetry, read from the [BootstrapConfiguration] the app started the
 * SDK with: the application, the device it runs on (brand and product from the OS build), this SDK
 * with its platform, and the id of this run of the app to correlate the events with.
 */
internal class BootstrapDustClientData(bootstrapConfiguration: BootstrapConfiguration) : BaseDustClientData {

    override val application = BaseDustClientData.Application(
        id = bootstrapConfiguration.applicationId,
        version = bootstrapConfiguration.applicationVersion,
        name = bootstrapConfiguration.applicationName
    )

    override val correlationIds: Map<String, String> =
        mapOf("activitySessionId" to bootstrapConfiguration.activitySessionId)

    override val device = BaseDustClientData.Device(
        brand = Build.BRAND.orEmpty(),
        manufacturer = bootstrapConfiguration.device.manufacturer,
        model = bootstrapConfiguration.device.model,
        product = Build.PRODUCT.orEmpty(),
        os = bootstrapConfiguration.device.operatingSystem
    )

    override val sdk = BaseDustClientData.Sdk(
        version = "19.0.3",
        platform = bootstrapConfiguration.device.sdkPlatform
    )
}
