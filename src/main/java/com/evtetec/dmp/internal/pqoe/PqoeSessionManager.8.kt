/*
 * Tracks one playback session's quality-of-experience state and turns caller updates and release
 * requests into work launched on pqoeScope, which either emits into the shared pqoeEventFlow or
 * forwards events to the PqoeSession built from the offline and custom-event config flags. That
 * session reads metrics back through getPlaybackMetrics, which blocks on the metadata provider.
 * The seek, pause and resume fields hold state between calls, and release clears the seek state
 * before ending the session and emitting the internal Release event.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
internal class PqoeSessionManager(
    eventsSdk: EventsSdk,
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val pqoeScope: CoroutineScope,
    val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    val metadataProvider: MetadataProvider,
    private val platformMetricsProvider: PlatformMetricsProvider,
    mediaParameters: PlaybackSession.MediaParameters,
    pqoeParameters: PlaybackSession.PqoeParameters,
    private val bookmarksApi: BookmarksApi,
    eventFlow: Flow<*>,
    enabled: Boolean,
    provider: Provider<*>,
    pqoeConfig: PqoeConfig,
    list: List<*> = emptyList<Any>()
) : IPlaybackMetricsProvider {
    var initializePlayerStartTime: Long? = null
    /**
     * Cleared by release together with originalSeekStartPosition, so no seek state outlives the
     * session.
     */
    private var seekCause: PlaybackSeekCause? = null
    var pauseCause: PlaybackPausedCause? = null
    var resumeCause: PlaybackResumedCause? = null

    private val pqoeSession = PqoeSession(
        PqoeConfiguration(
            pqoeConfig.enableOfflineEvents,
            pqoeConfig.enablePlaybackCustomEvents,
        ),
        eventsSdk,
    )
    var pendingBufferType: BufferType? = null
    private var originalSeekStartPosition: Long? = null
    var encounteredBehindLiveWindowError: Boolean = false

    /**
     * Read in release: null counts as not yet ended, so a session released before any state is set
     * is still closed as Released.
     */
    private var sessionState: PlaybackSessionState? = null
    /**
     * Supplies the media descriptor whose content identifier updateLocalBookmarks looks up.
     */
    private var playbackParameters = mediaParameters.playbackParameters

    override fun getPlaybackMetrics(): PlaybackMetrics {
        // Blocks the calling thread until the provider returns, and Unconfined starts that work on
        // the caller's thread rather than switching dispatchers.
        return runBlocking(Dispatchers.Unconfined) {
            metadataProvider.getPqoePlaybackMetrics()
        }
    }

    fun getPlatformMetricsProvider(): PlatformMetricsProvider {
        return platformMetricsProvider
    }

    /**
     * Seek fields and initializePlayerStartTime are reset at once on the caller's thread, while
     * the ending and Release events run later in a coroutine.
     */
    fun release(releaseCause: ReleaseCause) {
        seekCause = null
        originalSeekStartPosition = null
        pqoeScope.launch {
            // Complete and Error already marked the end of playback, so only other states get a
            // Released ending carrying the release cause.
            if (sessionState != PlaybackSessionState.Complete && sessionState != PlaybackSessionState.Error) {
                onPlaybackEnded(
                    PlaybackSessionState.Released,
                    null,
                    releaseCause
                )
            }
            // Emitted in the same coroutine after onPlaybackEnded, so Release always follows the
            // ending event.
            pqoeEventFlow.emit(PqoeEventData.Internal.Release)
        }
        initializePlayerStartTime = null
    }

    /**
     * Returns without any action when the media descriptor or its content identifier is missing.
     */
    suspend fun updateLocalBookmarks(playheadData: PlayheadData): Unit = withContext(Dispatchers.IO) {
        val thisContentIdentifier: ContentIdentifier =
            playbackParameters.mediaDescriptor?.contentIdentifier
                ?: return@withContext

        // Only the first local bookmark is updated. A failed lookup or an empty list leaves
        // bookmarks unchanged.
        bookmarksApi.getLocalBookmarks(listOf(thisContentIdentifier))
            .getOrNull()?.firstOrNull()?.also { bookmark ->
                val updatedBookmark = bookmark.copy(
                    playheadPosition = playheadData.playheadPosition,
                    timestamp = playheadData.timestamp
                )
                bookmarksApi.importBookmarks(
                    entityList = listOf(updatedBookmark),
                )
            }
    }

    /**
     * Each non-null field starts its own coroutine, so this method does not order the resulting
     * events among themselves.
     */
    fun updateParameters(newParameters: PlaybackSession.PqoeUpdateParameters) {
        newParameters.interactionId?.let {
            pqoeScope.launch {
                pqoeEventFlow.emit(PqoeEventData.Internal.UpdateInteractionId(it))
            }
        }
        newParameters.screenOrientation?.let {
            pqoeScope.launch {
                mapToEvent(PqoeEventData.OnScreenOrientationChanged(it))
            }
        }
        newParameters.playbackMode?.let {
            pqoeScope.launch {
                // Unlike the other fields, the playback mode goes straight to the PqoeSession as
                // an event instead of through the flow.
                pqoeSession.onPqoeEvent(
                    PqoeEventType.OnPlaybackModeChanged(
                        PlaybackModeChangedEventArgs(
                            getPlaybackMetricsOnMain(),
                            it
                        )
                    )
                )
            }
        }
        newParameters.programBoundaryInfoBlock?.let {
            pqoeScope.launch {
                mapToEvent(
                    PqoeEventData.OnProgramMetadataChanged(
                        getPlaybackMetricsOnMain(),
                        it,
                    )
                )
            }
        }
    }

    companion object
}
