/*
 * Performs a single offline Widevine license renewal through the provider. Invoking it first reads
 * the DRM configuration extras for the transaction. It then uses their unified-renew flag to pick
 * the renew link, and passes the same flag to the download call along with the renewal type and
 * seconds to expiration, returning the downloaded license bytes.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.internal.configuration.DrmExtras
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.configuration.WIDEVINE_RENEW_OFFLINE_LICENSE
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.ContentIdentifier

internal class RenewWidevineOfflineLicense(
    private val provider: DefaultWidevineDrmProvider,
    private val transaction: ServiceTransaction,
    private val requestData: ByteArray,
    private val mediaId: ContentIdentifier,
    private val reason: String,
    private val renewalType: LicenseRenewalType,
    private val secondsToExpiration: Int?
) {

    /**
     * This selector is handed to the configuration provider so it can pull the DRM extras out of
     * Services.
     */
    private val getDrmExtras: (Services) -> DrmExtras = { services: Services ->
        services.drm.extras
    }

    suspend operator fun invoke(): ByteArray {
        val extras = provider.configurationProvider.getServiceConfigurationExtras(
            transaction,
            getExtras = getDrmExtras
        )
        // The flag is read once, so the endpoint choice and the download flag always agree.
        val enableUnifiedLicenseRenew = extras.offlineLicenseUnifiedRenewEnabled
        val renewEndpoint = provider.getWidevineOfflineLicenseRenewLink(
            transaction,
            enableUnifiedLicenseRenew
        )
        return provider.downloadNewOfflineLicense(
            transaction,
            renewEndpoint,
            requestData,
            Dust.Events.WIDEVINE_RENEW_OFFLINE_LICENSE,
            mediaId,
            reason = reason,
            useUnifiedOfflineLicense = enableUnifiedLicenseRenew,
            renewalType,
            secondsToExpiration
        )
    }
}
