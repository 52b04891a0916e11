/*
 * Turns Forward and Rewind player intents into ten-second skips for the jump buttons, backed by an
 * MVI store of JumpButtonsViewState. The init block starts three observers, each given this view
 * model so they can use its flows, and their updates feed the same store. handleIntent reads that
 * store's current state to decide whether a skip is allowed. It then reports analytics, launches
 * the position update against the current timeline, and on a double tap launches the hint for the
 * tapped side.
 */
package com.solrotix.disney.media.player.features.jump

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class JumpButtonsViewModel(
    initialState: JumpButtonsViewState,
    internal val playbackStateFlow: StateFlow<PlaybackSessionState>,
    val timelineFlow: StateFlow<TimelineInfoWrapper?>,
    val sessionFlow: StateFlow<PlaybackSessionControl?>,
    val analyticsActionManager: ActionHandler,
    val airingFlow: StateFlow<DmpAiringsWrapper?>,
    savedStateHandle: SavedStateHandle,
    val seekingFlow: StateFlow<SeekingViewState>,
    val adBreakFlow: StateFlow<AdBreakViewState>,
    val onSeek: (Duration) -> Unit,
    private val contentMutableFlow: StateFlow<MediaPlayerLoadData?>
) : ViewModel() {
    /**
     * The saved state handle and initial state seed the store, and intents launched on it use
     * Dispatchers.Default rather than the main thread.
     */
    val store = createViewModel(
        initialState = initialState,
        savedStateHandle = savedStateHandle,
        intentDispatcher = Dispatchers.Default
    )

    init {
        store.launchIntent { JumpSeekingObserver(this@JumpButtonsViewModel).collect(this) }
        store.launchIntent { JumpTimelineObserver(this@JumpButtonsViewModel).collect(this) }
        store.launchIntent { JumpPlayerStateObserver(this@JumpButtonsViewModel).collect(this) }
    }

    /**
     * Forward and Rewind skip by [JUMP_OFFSET] from the playhead; a double tap also shows its
     * side's hint. A skip the buttons do not offer (gone, or that side disabled) is dropped, and so
     * is one without a timeline to skip within.
     */
    fun handleIntent(intent: PlayerIntent) {
        // Any other intent returns here before state is read, so every player intent can be passed
        // in.
        val (forward, isDoubleTab) = when (intent) {
            is PlayerIntent.Forward -> true to intent.isDoubleTab
            is PlayerIntent.Rewind -> false to intent.isDoubleTab
            else -> return
        }
        val state = store.getState().value
        if (state.gone || !(if (forward) state.endEnabled else state.startEnabled)) return
        val timeline = timelineFlow.value ?: return
        val videoType = airingFlow.value?.airingToPlay?.type ?: ""
        // Analytics is sent only after every gate has passed, so dropped skips are never reported.
        analyticsActionManager.handle(
            if (forward) AnalyticsAction.FastForward(videoType = videoType, programData = contentKey())
            else AnalyticsAction.Rewind(videoType = videoType, programData = contentKey())
        )
        store.launchIntent {
            // The timeline read above is captured here, so the skip is measured from the playhead
            // at tap time, and the sign of the offset picks the direction.
            UpdatePositionAction(timeline, if (forward) JUMP_OFFSET else -JUMP_OFFSET, this@JumpButtonsViewModel)(this)
        }
        if (isDoubleTab) {
            store.launchIntent {
                if (forward) ShowDoubleTapRightAction()(this) else ShowDoubleTapLeftAction()(this)
            }
        }
    }

    /**
     * Joins the video id and title with a colon and leaves a part blank when it is missing: id abc
     * with no title gives abc:.
     */
    fun contentKey(): String =
        "${contentMutableFlow.value?.videoId ?: ""}:${contentMutableFlow.value?.title ?: ""}"

    companion object {
        /**
         * One skip moves the playhead ten seconds, as the player's accessibility hint tells the user.
         */
        val JUMP_OFFSET: Duration = 10.seconds
    }
}
