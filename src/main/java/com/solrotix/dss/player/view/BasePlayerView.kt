/*
 * Extends the engine's player view contract with two hooks that take the screens' playback
 * manager, one to attach the engine under a lifecycle owner and one to detach. Every view getter
 * is answered with null or an empty list, so an implementing view overrides only the getters for
 * views its layout has. A getter the engine contract adds without a default here must be supplied
 * by every implementer.
 */
package com.solrotix.dss.player.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.SubtitleView
import com.fentatia.player.subtitle.SubtitleWebView
import com.jalvivik.seekbar.ProgressControl
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.SeekBarView
import com.solrotix.dss.player.manager.VideoPlaybackManager

/**
 * A player view that a playback manager's engine attaches to. Views that a player view doesn't have are null, and it
 * has no followers or controls unless it says so.
 */
interface BasePlayerView : com.fentatia.player.PlayerView {
    /**
     * The manager parameter is the screen-facing interface rather than its BTMP subtype, so any
     * implementation of that interface can be passed in.
     */
    fun attachEngineToPlayer(lifecycleOwner: LifecycleOwner, videoPlaybackManager: VideoPlaybackManager)

    /**
     * Takes the same manager type as the attach hook, so a view is given the manager it is
     * detached from.
     */
    fun detach(videoPlaybackManager: VideoPlaybackManager)

    /**
     * These are interface defaults, so an implementer that overrides nothing returns null for
     * every button below.
     */
    override fun getCloseButton(): View? = null
    override fun getPlayPauseButton(): View? = null
    override fun getRewindButton(): View? = null
    override fun getFastForwardButton(): View? = null
    override fun getJumpBackwardsButton(): View? = null
    override fun getJumpForwardButton(): View? = null
    override fun getWatchFromStartButton(): View? = null
    override fun getGoToLiveButton(): View? = null
    override fun getLoadingView(): View? = null
    override fun getShutterView(): View? = null
    override fun getTitleTextView(): TextView? = null
    override fun getTimeElapsedTextView(): TextView? = null
    override fun getRemainingTimeTextView(): TextView? = null
    override fun getTotalTimeTextView(): TextView? = null
    override fun getTrickPlayBackwardRateIndicator(): ImageView? = null
    /**
     * The seek and progress widgets come from five separate getters of different types, so
     * overriding one still leaves the others null.
     */
    override fun getProgressBarView(): ProgressControl? = null
    override fun getTimeSeekBar(): SeekBar? = null
    override fun getSeekStartTimeTextView(): TextView? = null
    override fun getTimeProgressBar(): ProgressBar? = null
    override fun getVideoView(): View? = null
    /**
     * The two subtitle surfaces, the media3 SubtitleView and the engine's web view, are separate
     * getters, and both stay null unless overridden.
     */
    override fun subtitleView(): SubtitleView? = null
    override fun webSubtitleView(): SubtitleWebView? = null
    override fun getClosedCaptioningButton(): View? = null
    override fun getFullScreenButton(): View? = null
    override fun getLiveIndicatorView(): View? = null
    override fun getRootViewGroup(): ViewGroup? = null
    override fun getTrickPlayImageView(): ImageView? = null
    override fun getTrickPlayForwardRateIndicator(): ImageView? = null
    override fun getDisneySeekBar(): SeekBarView? = null
    override fun getSeekBarView(): SeekBarControl? = null
    /**
     * The list getters default to empty lists rather than null, so a caller can iterate them
     * without a null check.
     */
    override fun getFollowProgressBarViews(): List<View> = emptyList()
    override fun getFollowSecondaryProgressBarViews(): List<View> = emptyList()
    override fun getControlViews(): List<View> = emptyList()
    override fun getTrickPlayViewGroup(): View? = null
    override fun getAdInfoLayout(): ViewGroup? = null
    override fun getAdRemainingTimeTextView(): TextView? = null
    override fun getAdLearnMoreTextView(): TextView? = null
    override fun getDebugTextView(): TextView? = null
    override fun getAdsParentLayout(): ViewGroup? = null

}
