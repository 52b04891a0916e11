/*
 * Downloads trick-play thumbnails for a playback session once it reaches the playing state, and
 * releases them in clear(). A collector started at construction keeps Playing state-change events,
 * drops consecutive equal ones, and passes on only those that arrive while the current parameters
 * have loadThumbnails enabled. Each event that passes starts an IO job. The job waits the
 * configured delay, resolves BIF specs through getBifSpecs, and hands them to
 * thumbnailDownloadManager. Failures in that job go to exceptionHandler.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.sdk.payload
import com.evtetec.dmp.internal.sdk.playbackRightsContext
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.trickplay.ThumbnailDownloadManager
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.fentatia.player.bif.BifSpec
import com.evtetec.dmp.trickplay.sdk.downloadAllThumbnails
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaItem
import java.io.File
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * Thumbnail download Delegate.
 *
 * Downloads all thumbnails once playback is playing and thumbnail loading is enabled,
 * and clears them in [clear].
 */
internal class ThumbnailDelegate(
    private val events: Flow<PlaybackSessionEvent>,
    private val sessionScope: CoroutineScope,
    private val cacheDirProvider: () -> File,
    private val mediaApi: MediaApi,
    private val parametersProvider: Provider<MediaParameters?>,
    private val mediaItemPayload: Provider<MediaItemPayload?>,
    private val bifBitmapManager: BifBitmapManager,
    private val edgeSdk: EdgeSdk,
    private val thumbnailDownloadManager: ThumbnailDownloadManager =
        ThumbnailDownloadManager(
            bifBitmapManager,
            BifFactory(),
            sessionScope,
        ),
    private val thumbnailService: ThumbnailService =
        ThumbnailService(edgeSdk, cacheDirProvider),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlaybackSessionDelegate {
    /**
     * Installed on each download job. IOExceptions are logged at INFO with only their cause, and
     * any other exception is logged at WARN with its full trace.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is IOException -> logcat(TAG, LogPriority.INFO) { "Thumbnails failed to download: ${exception.cause}" }
                else -> logcat(TAG, LogPriority.WARN) { "Unexpected exception${exception.asLog()}" }
            }
        }

    init {
        // Runs in sessionScope for as long as that scope is active, so thumbnails are handled for
        // the whole session rather than for a single playback.
        sessionScope.launch {
            events
                .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .filter { it.newState == PlaybackSessionState.Playing }
                .distinctUntilChanged()
                .filter { parametersProvider.get()?.loadThumbnails == true }
                .collect {
                    // Uses a separate job for each event so that the delay and the download never
                    // block the collector. Repeated qualifying events can therefore start
                    // overlapping jobs.
                    sessionScope.launch(ioDispatcher + exceptionHandler) {
                        // Reads the parameters again because they may have changed since the
                        // filter checked them. If they are now null, the job ends without loading
                        // anything.
                        val parameters = parametersProvider.get() ?: return@launch
                        // Wait before loading thumbnails
                        delay(parameters.thumbnailLoadDelayMs)
                        // Now load thumbnails
                        val sdkMediaItem = mediaItemPayload.get()?.sdkMediaItem
                        // A null result means no source produced specs, so the manager is left
                        // untouched.
                        val bifSpecs = getBifSpecs(parameters, sdkMediaItem)
                        if (bifSpecs != null) {
                            thumbnailDownloadManager.addAll(bifSpecs)
                        }
                    }
                }
        }
    }

    /**
     * Resolves BIF specs in order of preference. A thumbnail set on the parameters wins first;
     * otherwise the source depends on the media item's type. Returns null if nothing applies.
     */
    private suspend fun getBifSpecs(
        parameters: MediaParameters,
        sdkMediaItem: MediaItem?,
    ): List<BifSpec>? {
        parameters.thumbnailSet?.also {
            val bifFiles =
                it.downloadAllThumbnails(
                    cacheDirProvider(),
                )
            // A null result from the thumbnail set does not end the lookup. It falls through to
            // the media-item lookup below.
            if (bifFiles != null) {
                return bifFiles
            }
        }

        return when (sdkMediaItem) {
            is OnlineMediaItem -> {
                val mediaItemPayload = sdkMediaItem.payload()
                // A rights context given explicitly in the playback parameters takes precedence
                // over the one derived from the item's payload.
                val playbackRightsContext =
                    parameters.playbackParameters.playbackRightsContext
                        ?: mediaItemPayload?.playbackRightsContext()

                // If the payload is null, a null BIF source is passed along with the rights
                // context and token.
                thumbnailService.specs(
                    mediaItemPayload?.thumbnails?.bif,
                    playbackRightsContext,
                    parameters.playbackParameters.token,
                )
            }

            is OfflineMediaItem ->
                mediaApi.downloadAllThumbnails(
                    sdkMediaItem,
                    ThumbnailResolution.MED,
                )

            // No supported media item set, so nothing available.
            else -> null
        }
    }

    /**
     * Delegates entirely to the download manager, which owns the downloaded thumbnails.
     */
    override fun clear() {
        thumbnailDownloadManager.clear()
    }

    companion object {
        const val TAG = "ThumbnailDelegate"
    }
}
