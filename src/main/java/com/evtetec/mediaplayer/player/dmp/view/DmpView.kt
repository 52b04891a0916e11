/*
 * Draws the media player screen from the state of many feature view models, and routes the
 * player's UI events back to them. The view collects each store's state flow, so a change in any
 * one of them recomposes the screen. The collected session value decides whether the full
 * PlayerScreen or a black placeholder is shown. In portrait, when the view state holds content, a
 * title bar with a share button sits below the player. LaunchedEffect blocks turn exit events,
 * playback state events, the close flag and the error message into back presses, PlayNext intents,
 * finishing the activity and dialogs.
 */
package com.evtetec.mediaplayer.player.dmp.view

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewModel
import com.solrotix.disney.media.player.features.error.PlaybackErrorViewModel
import com.solrotix.disney.media.player.features.exit.ExitViewModel
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewModel
import com.solrotix.disney.media.player.features.loading.LoadingViewModel
import com.solrotix.disney.media.player.features.paywall.PaywallAction
import com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModel
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModel
import com.solrotix.disney.media.player.ui.PlayerScreen
import com.solrotix.disney.media.player.ui.PlayerUiEvent
import com.solrotix.disney.media.player.ui.components.errorview.ErrorView
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

/**
 * With fillMaxWidth, the height is the width divided by this ratio: a 360 dp wide screen gives a
 * player 202.5 dp tall.
 */
internal const val PLAYER_ASPECT_RATIO = 16f / 9f
const val PLAYER_HEIGHT = 220
/**
 * Height in dp of the box below the player. It matches the title bar's own 62 dp height, so the
 * bar fills the box exactly.
 */
const val PLAYER_SECONDARY_ACTIONS_HEIGHT = 62
/**
 * Gap in dp between the player and the title bar, shown only in portrait.
 */
const val PLAYER_SPACER_HEIGHT = 14

/**
 * Lets UI tests find the box that holds the title bar.
 */
const val PLAYER_SECONDARY_ACTIONS_BOX_TEST_TAG = "PLAYER_SECONDARY_ACTIONS_BOX_TEST_TAG"

// Wraps the given content in the default Material theme.
internal val MaterialThemeWrapper: @Composable (@Composable () -> Unit) -> Unit = { content ->
    MaterialTheme {
        content()
    }
}

/**
 * The media player's MVI view: the player screen over the feature view models, with the title
 * bar of the playing content below it in portrait. The feature view models live in the
 * fragment's ViewModelStore, so they outlive this view.
 */
class DmpView(
    initialState: DmpViewState,
    viewExceptionHandler: (Throwable) -> Unit,
    fragment: Fragment,
    private val disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
    private val playPauseButtonViewModel: PlayPauseButtonViewModel,
    private val jumpButtonsViewModel: JumpButtonsViewModel,
    private val visibilityViewModel: VisibilityViewModel,
    private val exitViewModel: ExitViewModel,
    private val timelineViewModel: TimelineViewModel,
    private val playbackErrorViewModel: PlaybackErrorViewModel,
    private val debugOverlayViewModel: DebugOverlayViewModel,
    private val adBreakViewModel: AdBreakViewModel,
    private val seekingViewModel: SeekingViewModel,
    private val subtitleViewModel: SubtitleViewModel,
    private val activityHelper: ActivityHelper,
    private val dialogHelper: DialogHelper,
    private val shareHelper: ShareHelper,
    private val courier: Courier,
    mediaFeatures: MediaFeatures,
    loadingIndicatorProvider: LoadingIndicatorProvider,
    private val loadingViewModel: LoadingViewModel,
    private val playerEvents: MediaPlayerViewModel,
    private val authenticationViewModel: AiringAuthViewModel,
    stringHelper: StringHelper
) : AndroidComposeMviView<DmpIntent, DmpViewState>(initialState, viewExceptionHandler) {

    /**
     * Every View call is wrapped in MaterialTheme through this wrapper.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = MaterialThemeWrapper

    @Composable
    override fun View(viewState: DmpViewState) {
        // collectAsState subscribes to each store's StateFlow for as long as View stays in
        // composition, and the delegated properties read the latest value on every recomposition.
        val playerState by disneyMediaPlayerViewModel.mviStore.getState().collectAsState()
        val playPauseState by playPauseButtonViewModel.store.getState().collectAsState()
        val jumpState by jumpButtonsViewModel.store.getState().collectAsState()
        val timelineState by timelineViewModel.store.getState().collectAsState()
        val visibilityState by visibilityViewModel.mvi.getState().collectAsState()
        val adBreakState by adBreakViewModel.store.getState().collectAsState()
        val errorState by playbackErrorViewModel.store.getState().collectAsState()
        val subtitlesState by subtitleViewModel.mvi.getState().collectAsState()
        val debugState by debugOverlayViewModel.store.getState().collectAsState()
        val seekingState by seekingViewModel.store.getState().collectAsState()
        val loadingState by loadingViewModel.store.getState().collectAsState()
        // The value collected from errorState is used as the playback session. While it is null,
        // the placeholder branch below is chosen instead of PlayerScreen.
        val playbackSession by playerEvents.errorState.collectAsState()
        // LocalConfiguration changes on rotation, so this flag updates with the orientation and
        // decides whether the title bar is shown.
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

        // A close or back request from the player leaves the screen the way the back key does.
        LaunchedEffect(exitViewModel) {
            exitViewModel.exitEvents.collect { activityHelper.performBackPress() }
        }
        // A program that ends with no series set asks the host for the next video.
        LaunchedEffect(playerEvents) {
            playerEvents.playbackStateEvents.collect { produceIntent(DmpIntent.PlayNext) }
        }
        // The effect is keyed on the flag, so it runs again only when close changes. Going from
        // false to true finishes the activity once, and a state that starts out true finishes it
        // on the first composition.
        LaunchedEffect(viewState.close) {
            if (viewState.close) activityHelper.finish()
        }
        // Keyed on the message itself, so an equal message arriving twice in a row opens no second
        // dialog, and null opens none.
        LaunchedEffect(viewState.errorMessage) {
            viewState.errorMessage?.let { message -> dialogHelper.showDialog(message = message) }
        }

        // The player and the black placeholder share this modifier, so both take the same full
        // width and 16:9 height.
        val playerModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(PLAYER_ASPECT_RATIO)
        Column(modifier = Modifier.fillMaxWidth()) {
            // A delegated property cannot be smart-cast, so the session is copied into a local val
            // before the null check.
            val session = playbackSession
            if (session != null) {
                // contentPosition is read straight from the timeline view model's seekPosition
                // rather than from collected state, and it is converted to whole milliseconds.
                PlayerScreen(
                    modifier = playerModifier,
                    state = playerState,
                    contentPosition = timelineViewModel.seekPosition.inWholeMilliseconds,
                    onEvent = ::onPlayerEvent,
                    playbackSession = session,
                    playPauseState = playPauseState.state,
                    jumpState = jumpState,
                    timelineState = timelineState,
                    visibilityState = visibilityState,
                    adsState = adBreakState,
                    errorState = errorState,
                    subtitlesState = subtitlesState,
                    debugState = debugState,
                    isLandscape = isLandscape,
                    content = {},
                    seekingState = seekingState,
                    loadingState = loadingState
                )
            } else {
                // No session yet: the player's place stays black until one is created, with the
                // error view over it once an error has occurred, as PlayerScreen shows it.
                Box(modifier = playerModifier.background(Color.Black)) {
                    if (errorState.hasErrorOccurred) {
                        // Dismissing the error sends Close through onPlayerEvent, so every player
                        // view model sees it just as it would from PlayerScreen.
                        ErrorView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("PLAYER_ERROR_TEST_TAG"),
                            errorViewState = errorState,
                            onDismiss = { onPlayerEvent(PlayerIntent.Close) }
                        )
                    }
                }
            }
            // Copied into a local val so the null check below smart-casts it for the title bar
            // call.
            val playableMediaContent = viewState.playableMediaContent
            // Both a portrait orientation and non-null content are needed. Otherwise no spacer or
            // title bar is added, and the column holds only the player area.
            if (!isLandscape && playableMediaContent != null) {
                Spacer(modifier = Modifier.height(PLAYER_SPACER_HEIGHT.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(PLAYER_SECONDARY_ACTIONS_HEIGHT.dp)
                        .testTag(PLAYER_SECONDARY_ACTIONS_BOX_TEST_TAG)
                ) {
                    MediaTitleBarComposable(playableMediaContent, shareHelper, courier)
                }
            }
        }
    }

    /**
     * Player actions go to every view model that handles them; paywall actions to the
     * authentication view model.
     */
    private fun onPlayerEvent(event: PlayerUiEvent) {
        // DisneyMediaPlayerViewModel is called first, and the other view models follow in this
        // fixed order on the same thread. UI events that are neither a PlayerIntent nor a
        // PaywallAction are dropped.
        when (event) {
            is PlayerIntent -> {
                disneyMediaPlayerViewModel.process(event)
                jumpButtonsViewModel.handleIntent(event)
                subtitleViewModel.handleIntent(event)
                timelineViewModel.handleIntent(event)
                visibilityViewModel.handleIntent(event)
                exitViewModel.handleIntent(event)
            }
            is PaywallAction -> authenticationViewModel.dispatchIntent(event)
            else -> Unit
        }
    }
}
