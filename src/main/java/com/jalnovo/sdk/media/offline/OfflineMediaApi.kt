package com.jalnovo.sdk.media.offline

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The SDK's offline media API: downloads media for offline playback, reports and controls the
 * downloads, keeps the offline licenses renewed and removes what was kept. A download task and a
 * license's attributes are handed out as the implementation's own objects.
 */
interface OfflineMediaApi {

    fun initialize()

    fun startDownload(request: DownloadRequest): Single<Any>

    fun startDownloads(requests: List<DownloadRequest>): Observable<Pair<ContentIdentifier, Any>>

    fun getDownloadTask(cachedMediaId: ContentIdentifier): Maybe<Any>

    fun cancelAllDownloads(): Completable

    fun getAllCachedMedia(): Single<out List<CachedMedia>>

    fun getCachedMedia(cachedMediaId: ContentIdentifier): Maybe<CachedMedia>

    fun getDownloadStatus(cachedMediaId: ContentIdentifier): Single<DownloadStatus>

    fun downloadStatusFlowable(cachedMediaId: ContentIdentifier): Flowable<DownloadStatus>

    fun getActiveDownloadTasks(): Single<out List<Any>>

    fun getPredictedDownloadSize(request: DownloadRequest): Maybe<Long>

    fun updateDownloadSettings(settings: DownloadSettings): Completable

    fun getDownloadSettings(): Single<DownloadSettings>

    fun renewLicense(cachedMedia: CachedMedia): Completable

    fun renewLicenseForContentId(contentId: ContentIdentifier): Completable

    fun hasLicensePlaybackStarted(contentId: ContentIdentifier): Maybe<Boolean>

    fun renewAllLicenses(): Completable

    fun getLicenseAttributes(mediaItems: List<CachedMedia>): Observable<Any>

    /**
     * The time left on the item's offline license.
     */
    fun licenseDurationRemaining(mediaItem: CachedMedia): Single<Int>

    /**
     * The playback time left once playback of the item has started; empty when it has not.
     */
    fun licensePlaybackDurationRemaining(mediaItem: CachedMedia): Maybe<Int>

    fun removeAllCachedMedia(): Completable

    fun removeCachedMedia(media: CachedMedia, deleteReason: DeleteReason, deferredCacheRemoval: Boolean): Completable

    fun removeCachedMedia(media: List<CachedMedia>, deleteReason: DeleteReason): Completable

    fun interruptAllDownloads(): Single<out List<Any>>

    fun resumeAllDownloads(ignorePaused: Boolean): Completable

    fun suspendAllDownloads(): Single<out List<Any>>

    fun migrateOfflineContent(
        oldContentIdentifier: ContentIdentifier,
        newContentIdentifier: ContentIdentifier,
        newMediaLocator: MediaLocator
    ): Completable

    fun suspendDownloads(cachedMediaIds: List<ContentIdentifier>): Completable

    /**
     * Orders the download queue with [queueSorter].
     */
    fun reorder(queueSorter: (List<CachedMedia>) -> List<CachedMedia>): Completable

    fun debugSetLicenseRenewalIntervals(renewalInterval: Int, eligibilityInterval: Int)
}
