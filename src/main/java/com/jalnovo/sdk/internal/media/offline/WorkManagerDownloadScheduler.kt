/*
 * Schedules offline media downloads and renews their DRM licenses, working from the media records
 * in storage. queueDownload marks new media as requested and fetches a license if none is stored.
 * It then downloads any missing BIF thumbnails, hands the media to the work manager helper and
 * marks it queued. It checks storage before and after these slow steps, so a deleted or tombstoned
 * item is not started. rescheduleRequestedDownloads walks stored media by order number and queues
 * Requested items while active items stay below the concurrency limit. renewLicense fetches a new
 * license, releases the old one on success or on an auth failure, and several steps block the
 * subscribing thread.
 */
package com.jalnovo.sdk.internal.media.offline

import android.content.Context
import com.jalnovo.sdk.internal.media.DefaultOnlineMediaClientExtension
import com.jalnovo.sdk.internal.media.ExoCachedMedia
import com.jalnovo.sdk.internal.media.downloadBifThumbnail
import com.jalnovo.sdk.internal.media.getBifThumbnails
import com.jalnovo.sdk.internal.media.drm.LicenseRenewalType
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.offline.CachedMedia
import com.jalnovo.sdk.media.offline.DownloadError
import com.jalnovo.sdk.media.offline.DownloadSettings
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.LicenseRenewalResult
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.reactivestreams.Publisher

/**
 * Implementation of [DownloadScheduler] that uses [DownloadWorkManagerHelper] to start downloads.
 */
internal class WorkManagerDownloadScheduler @Inject constructor(
    private val workManagerHelper: DownloadWorkManagerHelper,
    private val exoCachedMediaHelper: ExoCachedMediaHelper,
    private val mediaStorage: MediaStorage,
    private val tokenProvider: AccessTokenProvider,
    private val context: Context,
    private val extensionProvider: ExtensionInstanceProvider
) : DownloadScheduler {

    companion object {
        private const val TAG = "OfflineDlScheduler"
    }

    /**
     * Counts InProgress and Queued items, plus Requested ones unless ignoreRequested is set, and
     * reports full when that count reaches concurrentDownloads. For example, with a limit of 3,
     * one InProgress, one Queued and two Requested give 4 (full), or 2 with ignoreRequested (not
     * full). A limit of 0 always reports full.
     */
    fun isQueueFull(transaction: ServiceTransaction, settings: DownloadSettings, ignoreRequested: Boolean): Single<Boolean> {
        return mediaStorage.getAll(transaction).flatMap { mediaList ->
            Single.just(mediaList.filter { media ->
                media.status is DownloadStatus.InProgress || media.status is DownloadStatus.Queued || (media.status is DownloadStatus.Requested && !ignoreRequested)
            }.size >= settings.concurrentDownloads)
        }
    }

    /**
     * The cast runs at call time, but the rest runs only when the returned Completable is
     * subscribed, and every path ends in exactly one onComplete or onError.
     */
    fun queueDownload(transaction: ServiceTransaction, settings: DownloadSettings, media: CachedMedia): Completable {
        media as ExoCachedMedia
        return Completable.mergeDelayError(Publisher<CompletableSource> { subscriber ->
            try {
                if (media.status is DownloadStatus.None) {
                    transaction.d(this, TAG, "Starting work for media ${media.id}.", false)
                    // Only media with no status yet starts as Requested with zero bytes and 0
                    // percent. Any other status is left as it is.
                    media.status = DownloadStatus.Requested(0L, 0f)
                }

                transaction.i(this, TAG, "Set renditions for media ${media.id}.", false)

                // Ensure media hasn't been deleted before downloading license and continuing.
                if(isMediaRemoved(transaction, mediaStorage, media)) {
                    // Completes without error, so a removed item is skipped quietly rather than
                    // reported as a failure.
                    subscriber.onComplete()
                    return@Publisher
                }

                // Download and store the content protection when the download starts.
                if (media.renditionKeys.isEmpty()) {
                    // Empty rendition keys mean no license has been stored yet. A failure here
                    // reaches the outer catch and marks the media Failed.
                    exoCachedMediaHelper.downloadMediaLicense(transaction, media, "urn:fentatia:download:scheduler:queue:download")
                }

                // Attempt to download and store complete thumbnail images
                try {
                    // Errors in this block, including a missing client, are only logged at the
                    // inner catch, so thumbnails never stop the download itself.
                    val onlineMediaClient =
                        extensionProvider.get(
                            DefaultOnlineMediaClientExtension::class.java
                        )?.instance
                            ?: throw IllegalStateException("No online media client instance found.")

                    val bifLink = media.request.mediaItem.thumbnails?.bif
                    if (bifLink != null) {
                        val bifSetList = runBlocking {
                            onlineMediaClient.getBifThumbnails(
                                transaction,
                                bifLink,
                                media.request.thumbnailResolution
                            )
                        }

                        bifSetList?.forEach { bifSet ->
                            bifSet.presentations.forEach { presentation ->
                                val thumbnailFilename =
                                    media.generateThumbnailFileName(
                                        bifSet,
                                        bifSet.presentations.indexOf(presentation)
                                    )
                                val destinationFile = File(
                                    media.getThumbnailDirectory(context),
                                    thumbnailFilename
                                )

                                // Files already on disk are skipped, so queueing again neither
                                // downloads them again nor adds their length to thumbnailsSize
                                // twice.
                                if (!destinationFile.exists()) {
                                    runBlocking {
                                        onlineMediaClient.downloadBifThumbnail(
                                            transaction,
                                            presentation,
                                            destinationFile
                                        )
                                    }
                                    media.thumbnailsSize += destinationFile.length()
                                }
                            }
                        }
                    }
                } catch(ex: Throwable) {
                    transaction.d(this, TAG, "Unable to load thumbnails for ${media.id}. $ex", false)
                }

                // Checked again because the license and thumbnail steps can take long. Thumbnails
                // written in the meantime are deleted for media removed during that time.
                if(isMediaRemoved(transaction, mediaStorage, media)) {
                    media.removeThumbnails(context)
                    subscriber.onComplete()
                    return@Publisher
                }

                transaction.d(this, TAG, "Renditions set. Begin download task for media ${media.id}.", false)
                workManagerHelper.startDownload(transaction, settings, media)
                // Only Requested moves to Queued, keeping its bytes and percentage. Any other
                // status is left unchanged.
                media.status = (if (media.status is DownloadStatus.Requested) DownloadStatus.Queued(media.status.progress.bytesDownloaded, media.status.progress.percentageComplete) else media.status)
                subscriber.onComplete()
            } catch (ex: Throwable) {
                transaction.d(this, TAG, "Could not start the task for ${media.id}. $ex", false)
                // Any failure, including a license download error, records a Failed status that
                // carries the exception and passes the error on to the subscriber.
                media.status = DownloadStatus.Failed(error = DownloadError(ex))
                subscriber.onError(ex)
            }
        })
    }

    /**
     * Blocks on the storage read. A missing record or a Tombstoned status both count as removed.
     */
    private fun isMediaRemoved(transaction: ServiceTransaction, mediaStorage: MediaStorage, media: ExoCachedMedia): Boolean {
        val mediaFromStorage = mediaStorage.get(transaction, media.id).blockingGet()
        return mediaFromStorage == null || mediaFromStorage.status is DownloadStatus.Tombstoned
    }

    override fun renewLicense(transaction: ServiceTransaction, media: CachedMedia, reason: String, renewalType: LicenseRenewalType): Completable {
        // The old license bytes are captured before the request, so the later comparison and
        // release refer to the license that was in place before renewal.
        val oldMedia = media as ExoCachedMedia
        val existingLicense = oldMedia.license
        val existingAudioLicense = oldMedia.audioLicense

        fun handleRenewLicenseSuccess(renewedMedia: CachedMedia?) {
            renewedMedia as ExoCachedMedia
            transaction.d(this, TAG, "renewLicense: Storing renewed media with license: ${Arrays.toString(renewedMedia.license)}.", false)

            // Only the main license is compared. If it is unchanged, nothing is released. If it
            // changed, the old audio license is released along with it.
            if (!Arrays.equals(renewedMedia.license, existingLicense)) {
                releaseOldLicense(transaction, renewedMedia.id, existingLicense, existingAudioLicense, false, reason)
            }
        }

        fun handleRenewLicenseError(e: Throwable) {
            transaction.d(this, TAG, "renewLicense: catching exception ${e.message}", false)

            val licenseErrorState = exoCachedMediaHelper.getLicenseErrorState(e, media.id)
            // Both fatal states clear the stored licenses and expiry, record FatalErrorSingle and
            // release the old license. Every other error is recorded as Recoverable. In all cases
            // doOnError still passes the error downstream.
            when (licenseErrorState) {
                LicenseRenewalResult.FatalErrorSingle, LicenseRenewalResult.FatalErrorAll -> {
                    // if an auth error was detected while renewing license, we clear license and audio license
                    // and release the old license
                    transaction.d(this, TAG, "renewLicense: catching an auth exception.", false)
                    media.license = byteArrayOf()
                    media.audioLicense = byteArrayOf()
                    media.expiration = null
                    media.lastLicenseRenewalResult = LicenseRenewalResult.FatalErrorSingle
                    transaction.d(this, TAG, "Attempt to release the old license after an auth exception.", false)
                    releaseOldLicense(transaction, media.id, existingLicense, existingAudioLicense, false, reason)
                }
                else -> media.lastLicenseRenewalResult = LicenseRenewalResult.Recoverable
            }
        }

        // ignoreElement drops the renewed media, so callers see only completion or an error.
        return exoCachedMediaHelper.downloadMediaLicenseAsync(transaction, "urn:fentatia:download:scheduler:renew:license", media, renewalType)
            .doOnSuccess(::handleRenewLicenseSuccess)
            .doOnError(::handleRenewLicenseError)
            .ignoreElement()
    }

    // Queues the requested downloads, ordered by their order number, while the queue has room.
    override fun rescheduleRequestedDownloads(transaction: ServiceTransaction): Completable {
        // Settings are read when this method is called, while the media list is read later, on
        // subscription, through defer.
        val downloadSettings = mediaStorage.getDownloadSettings(transaction).blockingGet()

        return Completable.defer {
            // Sorting by orderNumber means lower order numbers are checked first, so they take any
            // free slots before later items.
            mediaStorage.getAll(transaction).map { mediaList ->
                mediaList.sortedBy { it.orderNumber }
            }.flatMapObservable { Observable.fromIterable(it) }
                .flatMapCompletable { cachedMedia ->
                    rescheduleMediaIfQueueHasRoom(transaction, downloadSettings, cachedMedia)
                }
        }
    }

    /**
     * The audio license is released only when it is non-empty. An IOException, or an error caused
     * by a ServiceException, stores both licenses for later removal. Other errors are dropped.
     */
    private fun releaseOldLicense(transaction: ServiceTransaction, mediaId: ContentIdentifier, oldLicense: ByteArray, oldAudioLicense: ByteArray, isPermanent: Boolean, reason: String) {
        try {
            exoCachedMediaHelper.releaseOldLicense(oldLicense, mediaId, reason)
            if (oldAudioLicense.size == 0) return
            exoCachedMediaHelper.releaseOldLicense(oldAudioLicense, mediaId, reason)
        } catch (e: Throwable) {
            if (e is IOException || e.cause is ServiceException) {
                mediaStorage.markLicenseForRemoval(transaction, mediaId, oldLicense, oldAudioLicense, isPermanent).blockingAwait()
            }
        }
    }

    private fun rescheduleMediaIfQueueHasRoom(transaction: ServiceTransaction, downloadSettings: DownloadSettings, media: CachedMedia): Completable {
        // ignoreRequested is true so that waiting Requested items do not count against the item
        // being checked. For example, with a limit of 2, one InProgress and three Requested items
        // count 1, so this item is queued.
        return if (media.status is DownloadStatus.Requested && !isQueueFull(transaction, downloadSettings, true).blockingGet()) {
            queueDownload(transaction, downloadSettings, media as ExoCachedMedia)
        } else Completable.complete()
    }
}
