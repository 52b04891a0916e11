/*
 * Stands in for offline media with no storage and no shared state, so calls may come in any order.
 * Plain queries and commands finish at once with empty, zero or default results, and
 * `startDownload` fails. The streaming calls never emit or finish, so their subscribers must
 * dispose of them.
 */
package com.evtetec.dmp.media3.sdk

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.offline.CachedMedia
import com.jalnovo.sdk.media.offline.DownloadRequest
import com.jalnovo.sdk.media.offline.DownloadSettings
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

class StubOfflineMediaApi : OfflineMediaApi {
    override fun initialize() {
        // no op
    }

    /**
     * Signals `onError` with an `IllegalStateException`, the one call here that fails, so callers
     * see that downloads are refused rather than silently empty.
     */
    override fun startDownload(request: DownloadRequest): Single<Any> = Single.error(IllegalStateException("download not supported"))

    /**
     * `Observable.never()` emits nothing and never terminates, so a caller waiting for all
     * requests to report is never released.
     */
    override fun startDownloads(requests: List<DownloadRequest>): Observable<Pair<ContentIdentifier, Any>> = Observable.never()

    /**
     * `Maybe.never()` differs from `Maybe.empty()`: it neither succeeds nor completes, so "no
     * task" is never signalled.
     */
    override fun getDownloadTask(cachedMediaId: ContentIdentifier): Maybe<Any> = Maybe.never()

    override fun cancelAllDownloads(): Completable = Completable.complete()

    override fun getAllCachedMedia(): Single<out List<CachedMedia>> = Single.just(emptyList())

    /**
     * Completes with no value, which reads as "not cached" for any identifier.
     */
    override fun getCachedMedia(cachedMediaId: ContentIdentifier): Maybe<CachedMedia> = Maybe.empty()

    override fun getDownloadStatus(cachedMediaId: ContentIdentifier): Single<DownloadStatus> = Single.just(DownloadStatus.None())

    /**
     * Status streams stay silent, so observers see no change after the `None` answer from
     * `getDownloadStatus`.
     */
    override fun downloadStatusFlowable(cachedMediaId: ContentIdentifier): Flowable<DownloadStatus> = Flowable.never()

    override fun getActiveDownloadTasks(): Single<out List<Any>> = Single.just(emptyList())

    override fun getPredictedDownloadSize(request: DownloadRequest): Maybe<Long> = Maybe.just(0L)

    override fun updateDownloadSettings(settings: DownloadSettings): Completable = Completable.complete()

    /**
     * Each call builds fresh default settings, so values passed to `updateDownloadSettings` are
     * never returned here.
     */
    override fun getDownloadSettings(): Single<DownloadSettings> = Single.just(DownloadSettings())

    override fun renewLicense(cachedMedia: CachedMedia): Completable = Completable.complete()

    override fun renewLicenseForContentId(contentId: ContentIdentifier): Completable = Completable.complete()

    /**
     * Completes with no value, so neither true nor false is reported.
     */
    override fun hasLicensePlaybackStarted(contentId: ContentIdentifier): Maybe<Boolean> = Maybe.empty()

    override fun renewAllLicenses(): Completable = Completable.complete()

    override fun getLicenseAttributes(mediaItems: List<CachedMedia>): Observable<Any> = Observable.never()

    /**
     * Reports zero remaining, the same for every media item.
     */
    override fun licenseDurationRemaining(mediaItem: CachedMedia): Single<Int> = Single.just(0)

    override fun licensePlaybackDurationRemaining(mediaItem: CachedMedia): Maybe<Int> = Maybe.just(0)

    override fun removeAllCachedMedia(): Completable = Completable.complete()

    override fun removeCachedMedia(media: CachedMedia, deleteReason: DeleteReason, deferredCacheRemoval: Boolean): Completable = Completable.complete()

    override fun removeCachedMedia(media: List<CachedMedia>, deleteReason: DeleteReason): Completable = Completable.complete()

    /**
     * An empty list means no downloads were interrupted, matching `suspendAllDownloads`.
     */
    override fun interruptAllDownloads(): Single<out List<Any>> = Single.just(emptyList())

    override fun resumeAllDownloads(ignorePaused: Boolean): Completable = Completable.complete()

    override fun suspendAllDownloads(): Single<out List<Any>> = Single.just(emptyList())

    override fun migrateOfflineContent(oldContentIdentifier: ContentIdentifier, newContentIdentifier: ContentIdentifier, newMediaLocator: MediaLocator): Completable = Completable.complete()

    override fun suspendDownloads(cachedMediaIds: List<ContentIdentifier>): Completable = Completable.complete()

    /**
     * `queueSorter` is never invoked, since the queue is always empty.
     */
    override fun reorder(queueSorter: (List<CachedMedia>) -> List<CachedMedia>): Completable = Completable.complete()

    override fun debugSetLicenseRenewalIntervals(renewalInterval: Int, eligibilityInterval: Int) {
        // no op
    }
}
