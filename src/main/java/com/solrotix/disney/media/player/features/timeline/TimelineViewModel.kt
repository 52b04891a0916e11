/*
 * Drives the player timeline by wrapping an MVI store that holds TimelineViewState. At
 * construction it launches four collectors as store intents, each given this view model. Player
 * intents arrive through handleIntent. Scrub and thumbnail intents are launched on the store,
 * while restart and go-live run blocking seeks. Seeks, scrubs and thumbnails all use the current
 * session from sessionFlow and do nothing when it is null. A blocked seek launches an intent that
 * reverts the seekbar to oldSeekPosition, which ScrubIntent writes into the state.
 */
package com.solrotix.disney.media.player.features.timeline

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.ThumbnailInfo
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.createViewModel
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class TimelineViewModel(
    initialState: TimelineViewState,
    internal val playbackState: StateFlow<PlaybackSessionState>,
    internal val timelineState: StateFlow<TimelineInfoWrapper?>,
    private val sessionFlow: StateFlow<PlaybackSessionControl?>,
    savedStateHandle: SavedStateHandle,
    internal val contentState: StateFlow<MediaPlayerLoadData?>,
    private val scrubResultFlow: MutableSharedFlow<ScrubResultInfo>,
    internal val breakEvents: SharedFlow<PlaybackSessionEvent?>,
    internal val analyticsActions: ActionHandler,
) : ViewModel() {

    /**
     * Owns the TimelineViewState, restored through the saved state handle; intents launched on it
     * run on Dispatchers.Default.
     */
    internal val store = createViewModel(
        initialState = initialState,
        savedStateHandle = savedStateHandle,
        intentDispatcher = Dispatchers.Default
    )

    internal var scrubbing = false
    internal var lastPercentage: Float? = null
    var seekPosition: Duration = Duration.ZERO
    internal var scrubState: ScrubState = ScrubState.NotScrubbing
    /**
     * With replay 0, events emitted while nothing collects are lost. The extra buffer of 7 lets
     * emitters run ahead of slow collectors by up to 7 events before emit suspends.
     */
    internal val scrubFlow = MutableSharedFlow<TimelineEvent>(replay = 0, extraBufferCapacity = 7)

    /**
     * Each collector runs as its own long-lived store intent, started once when the view model is
     * built.
     */
    init {
        store.launchIntent { PlaybackStateCollector(viewModel = this@TimelineViewModel).collect() }
        store.launchIntent { InitialStateCollector(viewModel = this@TimelineViewModel).collect() }
        store.launchIntent { ScrubEventCollector(viewModel = this@TimelineViewModel).collect() }
        store.launchIntent { StateSubscriptionCollector(store = this, viewModel = this@TimelineViewModel).collect() }
    }

    /**
     * True only for the Playing state; every other session state reads as not playing.
     */
    fun isPlaying(): Boolean = this.playbackState.value == PlaybackSessionState.Playing

    /**
     * Records the position a skip seeks to, as the playhead updates record theirs.
     */
    fun onSeek(position: Duration) {
        seekPosition = position
    }

    fun handleIntent(intent: PlayerIntent) {
        when (intent) {
            is PlayerIntent.Restart -> store.blockingIntent {
                // Breaks are ignored only while playing, so a restart from any other state seeks
                // to zero with ignoreBreaks false.
                val isPlaying = isPlaying()
                seekTo(
                    position = 0.seconds,
                    cause = SeekCause.StartOver,
                    ignoreBreaks = isPlaying
                )
            }
            is PlayerIntent.Scrub -> store.launchIntent { ProcessPrimaryEmitter(event = intent) }
            is PlayerIntent.ScrubEnd -> store.launchIntent { ProcessSecondaryEmitter(event = intent) }
            is PlayerIntent.GoLive -> {
                val mediaPlayerLoadData = contentState.value
                // Missing load data gives empty parts. For example, videoId "42" with no title
                // sends "42:", and nothing loaded sends ":".
                val mediaId = mediaPlayerLoadData?.videoId ?: ""
                val mediaTitle = contentState.value?.title
                analyticsActions.handle(AnalyticsAction.GoLiveClicked(
                    programData = mediaId + ":" + (mediaTitle ?: "")
                ))
                // The analytics event is sent before this seek, which always ignores breaks and
                // targets position zero with cause GoToLive.
                store.blockingIntent {
                    seekTo(
                        position = 0.milliseconds,
                        cause = SeekCause.GoToLive,
                        ignoreBreaks = true,
                    )
                }
            }
            is PlayerIntent.ShowThumbnail -> store.launchIntent { ShowThumbnailEmitter(this, intent.position) }
            else -> {}
        }
    }

    suspend fun fetchScrubResult(position: Duration) {
        val session = sessionFlow.value ?: return
        val scrubResult = session.scrub(position.inWholeMilliseconds)
        // A null result and a Blocked result are dropped. Any other result is emitted, and that
        // emit can suspend when the shared flow's buffer is full.
        if (scrubResult != null && scrubResult.expectedSeekResult != SeekResult.Blocked) {
            scrubResultFlow.emit(scrubResult)
        }
    }

    suspend fun loadThumbnail(scope: MviViewModel2<TimelineViewState>, position: Duration) {
        val thumbnail: ThumbnailInfo? = sessionFlow.value?.getThumbnail(position.inWholeMilliseconds)
        // An empty byte array is not decoded. The decode reads thumbnail.size bytes from offset 0
        // using the shared mutable options.
        val bitmap = if (thumbnail != null && thumbnail.bytes.isNotEmpty()) {
            BitmapFactoryInstrumentation.decodeByteArray(thumbnail.bytes, 0, thumbnail.size, mutableBitmapOptions)
        } else {
            null
        }
        val thumbnailBitmap = bitmap?.asImageBitmap()
        // A null bitmap still updates the state, which clears any thumbnail shown before.
        scope.updateState { copy(thumbnailBitmap = thumbnailBitmap) }
    }

    suspend fun seekTo(position: Duration, cause: SeekCause, ignoreBreaks: Boolean) {
        val session = sessionFlow.value ?: return
        // The seek result picks the branch: only Blocked does further work, and Applied, Deferred
        // and null are ignored.
        when (session.seek(position.inWholeMilliseconds, cause, ignoreBreaks)) {
            SeekResult.Blocked -> {
                // Falls back to zero when no scrub has stored a start position. If the timeline is
                // null, the method returns without reverting.
                val oldPosition = store.getState().value.oldSeekPosition ?: Duration.ZERO
                val timeline = timelineState.value ?: return
                store.launchIntent { RevertSeekbarCoroutine(timeline, oldPosition.inWholeMilliseconds, this@TimelineViewModel)(this) }
            }
            SeekResult.Applied, SeekResult.Deferred, null -> Unit
        }
    }

    companion object {
        /**
         * One options object is shared by every decode, so each decoded thumbnail is a mutable
         * bitmap.
         */
        @JvmStatic
        private val mutableBitmapOptions = BitmapFactory.Options().apply { inMutable = true }
    }
}
