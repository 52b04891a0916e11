package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.internal.media.drm.LicenseRenewalType
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.offline.CachedMedia
import io.reactivex.Completable

/**
 * Starts the downloads of cached media and keeps their offline licenses renewed.
 */
internal interface DownloadScheduler {

    fun renewLicense(transaction: ServiceTransaction, media: CachedMedia, reason: String, renewalType: LicenseRenewalType): Completable

    /**
     * Queues the requested downloads while the download queue has room.
     */
    fun rescheduleRequestedDownloads(transaction: ServiceTransaction): Completable
}
