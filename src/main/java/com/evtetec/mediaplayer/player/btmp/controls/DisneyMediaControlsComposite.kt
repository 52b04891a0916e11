/*
 * Groups optional player controls into one composite and connects them to a media player manager
 * and a playback engine. Subclasses choose a controlType and pass in the controls they use, and
 * any left null are dropped from views. The four-argument bind builds a nested PlayerView adapter
 * that hands individual widgets from those controls to the playback library, and playerView stays
 * null until then. bindPlayer and dispose walk views and pick controls by interface type.
 */
package com.evtetec.mediaplayer.player.btmp.controls

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.PlayerViewComposite
import com.evtetec.mediaplayer.player.btmp.controls.ad.BottomAdControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.live.BottomLiveControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.DoubleTapJumpControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.FullscreenControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.JumpControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.PlayPauseControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.SeekBarControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.SharedContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar
import com.solrotix.dss.player.manager.VideoPlaybackManager
import com.solrotix.dss.player.view.BasePlayerView

/**
 * Controls without a property modifier (double-tap jump, caption, ad group) are reached only
 * through views, while the others are also kept for the PlayerView adapter or for direct calls.
 */
abstract class DisneyMediaControlsComposite(
    private val courier: Courier,
    private val containerControl: SharedContainerControlGroup,
    private val playPauseControl: PlayPauseControl? = null,
    private val spinnerControl: SpinnerControl? = null,
    private val seekBarControl: SeekBarControl? = null,
    private val bottomContainerControlGroup: BottomContainerControlGroup? = null,
    private val jumpControl: JumpControl? = null,
    doubleTapJumpControl: DoubleTapJumpControl? = null,
    captionControl: CaptionControl? = null,
    private val fullscreenControl: FullscreenControl? = null,
    private val topContainerControlGroup: TopContainerControlGroup? = null,
    bottomAdControlGroup: BottomAdControlGroup? = null,
    private val bottomLiveControlGroup: BottomLiveControlGroup? = null
) : PlayerViewComposite() {

    abstract val controlType: ControlType

    /**
     * Null until the four-argument bind runs, and each such call replaces it with a new adapter.
     */
    var playerView: PlayerView? = null

    /**
     * Built once at construction. listOfNotNull drops every control passed as null, so with only
     * containerControl supplied this list has one element. The listed order is the order in which
     * bindPlayer and dispose visit the controls.
     */
    override val views: List<com.evtetec.mediaplayer.player.btmp.PlayerView> = listOfNotNull(
        seekBarControl,
        playPauseControl,
        spinnerControl,
        bottomContainerControlGroup,
        containerControl,
        jumpControl,
        doubleTapJumpControl,
        captionControl,
        fullscreenControl,
        topContainerControlGroup,
        bottomAdControlGroup,
        bottomLiveControlGroup
    )

    fun bind(
        container: View,
        surface: View,
        root: ViewGroup,
        mediaPlayerManager: MediaPlayerManager
    ) {
        // Calls the single-argument bind from the base composite on the container, then builds the
        // adapter that exposes the controls' widgets.
        bind(container)
        playerView = PlayerView(
            mediaPlayerManager = mediaPlayerManager,
            rootViewGroup = root,
            containerControlGroup = containerControl,
            spinnerControl = spinnerControl,
            surfaceView = surface,
            playPauseControl = playPauseControl,
            seekBarControl = seekBarControl,
            jumpControl = jumpControl,
            fullscreenControl = fullscreenControl,
            bottomLiveControlGroup = bottomLiveControlGroup
        )
    }

    /**
     * Binds every view that implements the player-control interface to the manager and courier. Ad
     * controls are bound only when the manager is an ad manager, and the is-check smart-casts the
     * manager so it is passed with that type. A view that implements both interfaces receives both
     * binds.
     */
    fun bindPlayer(mediaPlayerManager: MediaPlayerManager) {
        views.filterIsInstance<DisneyPlayerControl>()
            .forEach { it.bind(mediaPlayerManager, courier) }

        if (mediaPlayerManager is BtmpAdManager) {
            views.filterIsInstance<DisneyAdPlayerControl>()
                .forEach { it.bind(mediaPlayerManager, courier) }
        }
    }

    /**
     * Releases only the views that implement the player-control interface and leaves playerView as
     * it is.
     */
    fun dispose() {
        views.filterIsInstance<DisneyPlayerControl>()
            .forEach { it.dispose() }
    }

    /**
     * Does nothing when no top container was supplied.
     */
    fun updateToolBarLogo(url: String) {
        topContainerControlGroup?.updateToolBarLogo(url)
    }

    // View accessors not overridden here fall back to the interface defaults.
    class PlayerView(
        private val mediaPlayerManager: MediaPlayerManager,
        private val rootViewGroup: ViewGroup,
        private val containerControlGroup: SharedContainerControlGroup,
        private val spinnerControl: SpinnerControl?,
        private val surfaceView: View,
        private val playPauseControl: PlayPauseControl?,
        private val seekBarControl: SeekBarControl?,
        private val jumpControl: JumpControl?,
        private val fullscreenControl: FullscreenControl?,
        private val bottomLiveControlGroup: BottomLiveControlGroup?,
        var loadingIndicator: ComposeView? = null
    ) : com.fentatia.player.PlayerView, BasePlayerView {

        /**
         * Registers this adapter with the playback engine, using the given lifecycle owner and the
         * manager's view parameters.
         */
        override fun attachEngineToPlayer(
            lifecycleOwner: LifecycleOwner,
            videoPlaybackManager: VideoPlaybackManager
        ) {
            videoPlaybackManager.attach(
                lifecycleOwner,
                mediaPlayerManager.playerViewParameters,
                this
            )
        }

        /**
         * Detaches through the engine that is passed in, and the stored manager plays no part.
         */
        override fun detach(videoPlaybackManager: VideoPlaybackManager) {
            videoPlaybackManager.detach()
        }

        fun reset() {}

        override fun getRootViewGroup(): ViewGroup = rootViewGroup

        /**
         * Yields one view, or an empty list when the container group's container() returns null.
         */
        override fun getControlViews(): List<View> = listOfNotNull(containerControlGroup.container())

        /**
         * Each widget getter reads its control at call time, so it returns null when that control
         * was not supplied.
         */
        override fun getFullScreenButton(): View? = fullscreenControl?.fullscreenIcon

        override fun getJumpBackwardsButton(): View? = jumpControl?.backJump

        override fun getJumpForwardButton(): View? = jumpControl?.forwardJump

        override fun getLiveIndicatorView(): View? = bottomLiveControlGroup?.bugView

        override fun getLoadingView(): ComposeView? = spinnerControl?.spinnerView

        override fun getPlayPauseButton(): ImageView? = playPauseControl?.playPauseView

        override fun getRemainingTimeTextView(): TextView? = seekBarControl?.endTime

        override fun getTimeElapsedTextView(): TextView? = seekBarControl?.currentTime

        override fun getTimeSeekBar(): TravelSeekBar? = seekBarControl?.travelSeekBar

        /**
         * Returns the surface passed to bind unchanged, and it is never null.
         */
        override fun getVideoView(): View = surfaceView

    }
}
