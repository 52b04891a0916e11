/*
 * Groups a screen's optional playback controls into one composite, binds them to a media player,
 * and exposes them to the playback engine through a nested view adapter. bind attaches the base
 * composite to the container and builds the adapter around the surface, the root and the chosen
 * controls. bindPlayer hands the player and courier to each control, and dispose releases them.
 * All three walk one fixed-order list of the non-null controls, and subclasses only supply the
 * control type.
 */
package com.evtetec.mediaplayer.player.local.controls

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.q
import androidx.media3.ui.SubtitleView

import com.fentatia.player.subtitle.SubtitleWebView
import com.fentatia.player.u
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.PlayerViewComposite
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.ad.BottomAdControlGroup
import com.evtetec.mediaplayer.player.local.controls.live.BottomLiveControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.local.controls.shared.DoubleTapJumpControl
import com.evtetec.mediaplayer.player.local.controls.shared.FullscreenControl
import com.evtetec.mediaplayer.player.local.controls.shared.JumpControl
import com.evtetec.mediaplayer.player.local.controls.shared.PlayPauseControl
import com.evtetec.mediaplayer.player.local.controls.shared.SeekBarControl
import com.evtetec.mediaplayer.player.local.controls.shared.SharedContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.local.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar
import com.jalvivik.seekbar.c_2
import com.jalvivik.seekbar.e_2
import com.solrotix.dss.player.manager.v
import com.solrotix.dss.player.view.a_2

/**
 * Only the shared container group is required, and every other control defaults to null. The
 * double-tap, caption and ad groups are kept only in the view list, so the adapter never receives
 * them.
 */
abstract class DisneyMediaControlsComposite constructor(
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

    /**
     * The name is fully qualified because the nested PlayerView class shadows the player package's
     * PlayerView inside this class. listOfNotNull drops absent controls, and the list order is the
     * order in which bindPlayer and dispose visit them. For example, with only the container set,
     * the list has one entry.
     */
    private val views: List<com.evtetec.mediaplayer.player.PlayerView> = listOfNotNull(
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

    /**
     * This returns the same list built at construction, so controls cannot be added or removed
     * after the composite exists.
     */
    override fun getViews() = views

    /**
     * It is abstract, so each concrete composite states which ControlType it serves, such as VOD
     * or AD.
     */
    abstract fun getControlType(): ControlType

    /**
     * This is null until bind runs, and each bind call replaces it with a new adapter built around
     * the given player and views.
     */
    var playerView: PlayerView? = null

    /**
     * The container goes to the base composite before the adapter is built. The adapter receives
     * only the container group, spinner, play-pause, seek bar, jump, fullscreen and live group, so
     * no other control is exposed to the engine by it.
     */
    fun bind(container: View, surface: View, root: ViewGroup, mediaPlayer: MediaPlayer) {
        super.bind(container)
        playerView = PlayerView(
            mediaPlayer = mediaPlayer,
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
     * Binding runs in two passes. First, every DisneyPlayerControl gets the player and courier.
     * Then, only when the player is also a DisneyMediaAdPlayer, every DisneyAdPlayerControl is
     * bound again with it as the ad player. Because an ad control is also a player control, it
     * receives both binds, general first; with a plain MediaPlayer it receives only the first.
     */
    fun bindPlayer(mediaPlayer: MediaPlayer) {
        getViews().asSequence()
            .filterIsInstance<DisneyPlayerControl>()
            .forEach {
                it.bind(mediaPlayer = mediaPlayer, courier = courier)
            }

        if (mediaPlayer is DisneyMediaAdPlayer) {
            getViews().asSequence()
                .filterIsInstance<DisneyAdPlayerControl>()
                .forEach {
                    it.bind(adsPlayer = mediaPlayer, courier = courier)
                }
        }
    }

    /**
     * Disposes every player control among the views.
     */
    fun dispose() {
        // This visits the same list as bindPlayer, in the same order, and views that are plain
        // PlayerView instances are skipped.
        getViews().asSequence()
            .filterIsInstance<DisneyPlayerControl>()
            .forEach {
                it.dispose()
            }
    }

    /**
     * Does nothing when the composite was built without a top container group.
     */
    fun updateToolBarLogo(url: String) {
        topContainerControlGroup?.updateToolBarLogo(url)
    }

    // Exposes the bound controls to the playback engine; views without a matching control fall back to the defaults.
    class PlayerView constructor(
        private val mediaPlayer: MediaPlayer,
        private val rootViewGroup: ViewGroup,
        private val containerControlGroup: SharedContainerControlGroup,
        private val spinnerControl: SpinnerControl?,
        private val surfaceView: View?,
        private val playPauseControl: PlayPauseControl?,
        private val seekBarControl: SeekBarControl?,
        private val jumpControl: JumpControl?,
        private val fullscreenControl: FullscreenControl?,
        private val bottomLiveControlGroup: BottomLiveControlGroup?,
        var loadingIndicator: ProgressBar? = null
    ) : a_2 {

        /**
         * Forwards the lifecycle owner, the bound player's playerViewParameters and this adapter
         * itself to the manager in one call.
         */
        override fun attachEngineToPlayer(
            lifecycleOwner: q,
            videoPlaybackManager: v
        ) = videoPlaybackManager.e(lifecycleOwner, mediaPlayer.playerViewParameters, this)

        /**
         * Detaching only calls the manager's b with no arguments and leaves this adapter's views
         * untouched.
         */
        override fun detach(videoPlaybackManager: v) = videoPlaybackManager.b()

        /**
         * Has no state to reset and returns Unit at once.
         */
        fun reset() = Unit
        /**
         * Getters without a matching control delegate to u, passing this adapter as the argument.
         */
        override fun getAdInfoLayout(): ViewGroup = u.a(this)
        override fun getAdLearnMoreTextView(): TextView = u.b(this)
        override fun getAdRemainingTimeTextView(): TextView = u.c(this)
        override fun getAdsParentLayout(): ViewGroup = u.d(this)
        override fun getCloseButton(): View? = u.e(this)
        override fun getClosedCaptioningButton(): View = u.f(this)
        /**
         * Builds a new one-element list on each call, holding only the shared container's view, so
         * changes to the returned list do not persist.
         */
        override fun getControlViews(): MutableList<View> = mutableListOf(containerControlGroup.container())
        override fun getDebugTextView(): TextView? = u.h(this)
        /**
         * This seek bar and the progress and seek bar views come from u; only getTimeSeekBar uses
         * the bound seek bar control.
         */
        override fun getDisneySeekBar(): com.jalvivik.seekbar.a_2 = u.i(this)
        override fun getFastForwardButton(): View = u.j(this)
        override fun getFollowProgressBarViews(): MutableList<*> = u.k(this)
        override fun getFollowSecondaryProgressBarViews(): MutableList<*> = u.l(this)
        /**
         * Nullable getters like this return null when the matching control was not passed to the
         * composite.
         */
        override fun getFullScreenButton(): View? = fullscreenControl?.fullscreenIcon
        override fun getGoToLiveButton(): View = u.n(this)
        override fun getJumpBackwardsButton(): View? = jumpControl?.backJump
        override fun getJumpForwardButton(): View? = jumpControl?.forwardJump
        override fun getLiveIndicatorView(): View? = bottomLiveControlGroup?.bugView
        override fun getLoadingView(): View? = spinnerControl?.spinnerView
        override fun getPlayPauseButton(): ImageView? = playPauseControl?.playPauseView
        override fun getProgressBarView(): c_2 = u.t(this)
        /**
         * Remaining time is the seek bar control's end time label, while elapsed time below uses
         * its current time label.
         */
        override fun getRemainingTimeTextView(): TextView? = seekBarControl?.endTime
        override fun getRewindButton(): View = u.v(this)
        override fun getRootViewGroup(): ViewGroup = rootViewGroup
        override fun getSeekBarView(): e_2 = u.w(this)
        override fun getSeekStartTimeTextView(): TextView = u.x(this)
        override fun getShutterView(): View = u.y(this)
        override fun getTimeElapsedTextView(): TextView? = seekBarControl?.currentTime
        override fun getTimeProgressBar(): ProgressBar = u.A(this)
        override fun getTimeSeekBar(): TravelSeekBar? = seekBarControl?.travelSeekBar
        override fun getTitleTextView(): TextView = u.C(this)
        override fun getTotalTimeTextView(): TextView = u.D(this)
        override fun getTrickPlayBackwardRateIndicator(): ImageView = u.E(this)
        override fun getTrickPlayForwardRateIndicator(): ImageView = u.F(this)
        override fun getTrickPlayImageView(): ImageView = u.G(this)
        override fun getTrickPlayViewGroup(): View = u.H(this)
        /**
         * The surface given to bind is returned as the video view.
         */
        override fun getVideoView(): View? = surfaceView
        override fun getWatchFromStartButton(): View = u.J(this)
        override fun subtitleView(): SubtitleView = u.K(this)
        override fun webSubtitleView(): SubtitleWebView = u.L(this)
    }
}
