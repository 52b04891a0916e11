package com.jalnovo.sdk.internal.media.offline

import androidx.media3.common.DrmInitData
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.internal.media.ExoCachedMedia
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider
import com.jalnovo.sdk.internal.media.drm.LicenseRenewalType
import com.jalnovo.sdk.internal.media.drm.ProvisionRequestCoroutine
import com.jalnovo.sdk.internal.media.drm.ReleaseWidevineOfflineLicense
import com.jalnovo.sdk.internal.media.drm.RenewWidevineOfflineLicense
import com.jalnovo.sdk.internal.media.drm.getWidevineOfflineLicenseBody
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.offline.CachedMedia
import com.jalnovo.sdk.media.offline.LicenseRenewalResult
import com.jalnovo.sdk.service.ForbiddenException
import com.jalnovo.sdk.service.NotFoundException
import com.jalnovo.sdk.service.UnauthorizedException
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

/**
 * The thumbnail links of the item, which only an item fetched online carries.
 */
internal val MediaItem.thumbnails: MediaThumbnailLinks?
    get() = (this as? OnlineMediaItem)?.payload?.thumbnails

/**
 * Gets, renews and releases the offline licenses of cached media: each step runs in a temporary
 * DRM session on the device and goes through the DRM provider's offline license calls.
 */
internal class ExoCachedMediaHelper @Inject constructor(
    private val drmProvider: DefaultWidevineDrmProvider,
    private val transactionProvider: Provider<ServiceTransaction>
) {

    private fun openDrmSession(transaction: ServiceTransaction): TemporaryDrmSession =
        TemporaryDrmSession.Builder()
            .setProvisioningLicenseRetriever { request, url ->
                runBlocking { ProvisionRequestCoroutine(drmProvider, url, request, transaction)() }
            }
            .setTransactionProvider(transactionProvider)
            .build()

    /**
     * Gets the offline license of [media] from its stream's DRM data and stores it with its
     * expiry; media without DRM data needs none.
     */
    fun downloadMediaLicense(transaction: ServiceTransaction, media: ExoCachedMedia, reason: String) {
        media.drmInitData?.let { media.license = getLicense(transaction, it, media.id, reason) }
        media.audioDrmInitData?.let { media.audioLicense = getLicense(transaction, it, media.id, reason) }
        media.expiration = licenseExpiration(transaction, media.license)
    }

    private fun getLicense(transaction: ServiceTransaction, drmInitData: DrmInitData, mediaId: ContentIdentifier, reason: String): ByteArray =
        openDrmSession(transaction).use { session ->
            val request = session.getRequest(drmInitData) ?: return byteArrayOf()
            session.applyResponse(runBlocking {
                drmProvider.getWidevineOfflineLicenseBody(transaction, request.data, mediaId, reason)
            })
        }

    private fun licenseExpiration(transaction: ServiceTransaction, license: ByteArray): Date? =
        license.takeIf { it.isNotEmpty() }?.let {
            openDrmSession(transaction).use { session -> Date(System.currentTimeMillis() + session.getDuration(it) * 1000) }
        }

    /**
     * Renews the offline licenses of [media]; an answer without a license keeps the stored one.
     * The media comes back with its renewed licenses and expiry.
     */
    fun downloadMediaLicenseAsync(
        transaction: ServiceTransaction,
        reason: String,
        media: CachedMedia,
        renewalType: LicenseRenewalType
    ): Single<CachedMedia> = Single.fromCallable {
        media as ExoCachedMedia
        val secondsToExpiration = media.expiration?.let { ((it.time - System.currentTimeMillis()) / 1000).toInt() }
        fun renew(license: ByteArray, drmInitData: DrmInitData?): ByteArray {
            if (license.isEmpty()) return license
            drmInitData ?: throw IllegalStateException("No DRM data stored for media ${media.id}.")
            return openDrmSession(transaction).use { session ->
                val request = session.getRequest(drmInitData) ?: return license
                val response = runBlocking {
                    RenewWidevineOfflineLicense(
                        drmProvider, transaction, request.data, media.id, reason, renewalType, secondsToExpiration
                    )()
                }
                if (response.isEmpty()) license else session.applyResponse(response)
            }
        }
        media.license = renew(media.license, media.drmInitData)
        media.audioLicense = renew(media.audioLicense, media.audioDrmInitData)
        media.expiration = licenseExpiration(transaction, media.license)
        media.lastLicenseRenewalResult = LicenseRenewalResult.Success
        media
    }

    /**
     * How a failed license step of [mediaId] ends: refused sign-in or rights end it for every
     * item, an unrecoverable license or an unknown item for this one; anything else may pass.
     */
    fun getLicenseErrorState(error: Throwable, mediaId: ContentIdentifier): LicenseRenewalResult {
        val cause = if (error is RuntimeException && error.cause != null) error.cause else error
        val result = when (cause) {
            is UnauthorizedException, is ForbiddenException -> LicenseRenewalResult.FatalErrorAll
            is UnrecoverableLicenseError, is NotFoundException -> LicenseRenewalResult.FatalErrorSingle
            else -> LicenseRenewalResult.Recoverable
        }
        transactionProvider.get().d(this, "ExoCachedMediaHelper", "License error for $mediaId: $result ($error)", false)
        return result
    }

    /**
     * Releases [license] of [mediaId] with the DRM service and removes it from the device.
     */
    fun releaseOldLicense(license: ByteArray, mediaId: ContentIdentifier, reason: String) {
        val transaction = transactionProvider.get()
        openDrmSession(transaction).use { session ->
            val request = session.getReleaseRequest(license)
            val response = runBlocking {
                ReleaseWidevineOfflineLicense(false, drmProvider, transaction, request.data, mediaId, reason)()
            }
            session.applyResponse(response)
            session.removeLicenseLocally(license)
        }
    }
}
