package com.jalnovo.sdk.internal.media.drm

import android.util.Base64
import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHttpRequestBody
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.DrmServiceConfiguration
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.configuration.WIDEVINE_RELEASE_OFFLINE_LICENSE
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.media.qoe.QoEEventInterval
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * The Widevine licence steps of the DRM service: each posts its licence data to the DRM service's
 * endpoint through the edge SDK within the caller's transaction, reports the call to dust, and
 * gives back the answer's bytes; an edge error comes out as the matching service exception.
 */
internal class DefaultWidevineDrmProvider @Inject constructor(
    internal val configurationProvider: ConfigurationProvider,
    internal val edgeSdkContainer: EdgeSdkContainer,
    internal val drmRequestGenerator: DrmRequestGenerator,
    internal val converters: ConverterProvider,
    internal val analyticsNetworkHelper: AnalyticsNetworkHelper,
    internal val extensionInstanceProvider: ExtensionInstanceProvider
) {

    /**
     * The start of each licence fetch by transaction, until its start-up event is sent.
     */
    internal val requestTimerMap: MutableMap<UUID, QoEEventInterval> = ConcurrentHashMap()

    /**
     * Where licence fetches of a playback are reported as QoE events; the playback sets its
     * listener here, and without one nothing is reported.
     */
    internal val analyticsPlaybackEventListener = AtomicReference<AnalyticsPlaybackEventListener?>()

    /**
     * The DRM client's licence endpoint named [drmEndpoint] (the plain licence endpoint when none
     * is named), at [licenseUrl] when the media gives one.
     */
    internal suspend fun getWidevineLicenseLink(transaction: ServiceTransaction, licenseUrl: String?, drmEndpoint: String?): Link {
        val link = configurationProvider.getServiceLink(transaction) {
            it.drm.client.getLink(drmEndpoint ?: "widevineLicense", DrmServiceConfiguration.SERVICE_NAME)
        }
        return licenseUrl?.let { link.copy(href = it) } ?: link
    }

    internal val releasePermanently: (Services) -> Link = { it.drm.widevineOfflineLicenseReleasePermanentLink }

    internal val releaseTemporary: (Services) -> Link = { it.drm.widevineOfflineLicenseReleaseTemporaryLink }

    internal suspend fun getWidevineOfflineLicenseLink(transaction: ServiceTransaction): Link =
        configurationProvider.getServiceLink(transaction) { it.drm.widevineOfflineLicenseLink }

    /**
     * The unified renew link when the unified request format is on, else the plain renew link.
     */
    internal suspend fun getWidevineOfflineLicenseRenewLink(transaction: ServiceTransaction, unified: Boolean): Link =
        configurationProvider.getServiceLink(transaction) {
            if (unified) it.drm.widevineOfflineLicenseUnifiedRenewLink else it.drm.widevineOfflineLicenseRenewLink
        }

    /**
     * Posts [challenge] to [drmEndpoint] and gives back the licence. In the unified format the
     * challenge goes as a [LicenseRenewalRequest] and the licence comes back in a
     * [LicenseRenewalResponse] (an answer without a licence gives an empty array: the stored one is
     * kept); otherwise both travel as raw bytes. The media id, the reason and the saved asset id
     * fill the link's templates of those names.
     */
    internal suspend fun downloadNewOfflineLicense(
        transaction: ServiceTransaction,
        drmEndpoint: Link,
        challenge: ByteArray,
        getLicenseOperationCall: String,
        mediaId: ContentIdentifier,
        reason: String? = null,
        useUnifiedOfflineLicense: Boolean = false,
        renewalType: LicenseRenewalType? = null,
        secondsToExpiration: Int? = null,
        saveAssetId: String? = null
    ): ByteArray {
        val link = drmEndpoint.fillTemplates(mediaId, reason, saveAssetId)
        if (useUnifiedOfflineLicense && renewalType != null) {
            val converter = converters.moshiIdentityConverter
            val body = StringRequestBody(
                "application/json",
                converter.serialize(
                    LicenseRenewalRequest(renewalType, Base64.encodeToString(challenge, Base64.NO_WRAP), secondsToExpiration)
                )
            )
            return post(transaction, link, body, getLicenseOperationCall) { data ->
                converter.deserialize<LicenseRenewalResponse>(String(data, Charsets.UTF_8), LicenseRenewalResponse::class.java)
                    .license?.let { Base64.decode(it, Base64.DEFAULT) } ?: byteArrayOf()
            }
        }
        return post(transaction, link, BinaryRequestBody("application/octet-stream", challenge), getLicenseOperationCall) { it }
    }

    /**
     * Posts a release request of an offline licence to the release endpoint that [releaseEndpoint]
     * picks, and gives back the service's answer to apply to the device's licence store.
     */
    internal suspend fun releaseWidevineOfflineLicenseInternal(
        transaction: ServiceTransaction,
        requestData: ByteArray,
        mediaId: ContentIdentifier,
        reason: String,
        releaseEndpoint: (Services) -> Link
    ): ByteArray {
        val link = configurationProvider.getServiceLink(transaction, releaseEndpoint).fillTemplates(mediaId, reason, null)
        return post(
            transaction,
            link,
            BinaryRequestBody("application/octet-stream", requestData),
            Dust.Events.WIDEVINE_RELEASE_OFFLINE_LICENSE
        ) { it }
    }

    private fun Link.fillTemplates(mediaId: ContentIdentifier, reason: String?, saveAssetId: String?): Link =
        updateTemplates(
            listOfNotNull(
                "{mediaId}" to mediaId.id,
                reason?.let { "{reason}" to it },
                saveAssetId?.let { "{saveAssetId}" to it }
            ).toMap()
        )

    private suspend fun <T> post(
        transaction: ServiceTransaction,
        link: Link,
        body: IHttpRequestBody,
        dustEvent: String,
        read: (ByteArray) -> T
    ): T {
        val edgeSdk = edgeSdkContainer.edgeSdk
        val request = SdkRequest(
            link.href,
            HttpMethod.POST,
            DefaultEdgeHeaders().apply { link.headers.forEach { (name, value) -> add(name, value) } },
            link.timeout.toInt(),
            emptyList(),
            body,
            ServiceObservation(),
            edgeSdk.middlewareFactory.allRequestPreparers(),
            edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
        )
        return edgeSdk.executeWithAsh(transaction, request, dustEvent, convertEdgeErrorToServiceException = true) { response ->
            read(response.responseData?.use { it.readByteArray() } ?: byteArrayOf())
        }
    }
}
