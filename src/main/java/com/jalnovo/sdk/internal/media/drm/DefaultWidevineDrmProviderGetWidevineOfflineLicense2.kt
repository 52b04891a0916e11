/*
 * Downloads a new offline Widevine license by resolving the offline license endpoint for the
 * transaction, then passing the challenge bytes, the offline-license telemetry event and the
 * caller's reason (as saveAssetId) to downloadNewOfflineLicense, whose bytes it returns.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.internal.configuration.WIDEVINE_GET_OFFLINE_LICENSE
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.ContentIdentifier

/**
 * Resolves the offline license link and downloads a new offline Widevine license for [requestData].
 */
internal suspend fun DefaultWidevineDrmProvider.getWidevineOfflineLicenseBody(
        transaction: ServiceTransaction,
        requestData: ByteArray,
        mediaId: ContentIdentifier,
        reason: String?
): ByteArray {
    return downloadNewOfflineLicense(
        transaction = transaction,
        drmEndpoint = getWidevineOfflineLicenseLink(transaction),
        challenge =  requestData,
        getLicenseOperationCall = Dust.Events.WIDEVINE_GET_OFFLINE_LICENSE,
        mediaId,
        saveAssetId = reason)
}
