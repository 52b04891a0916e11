/*
 * Builds BtmpManager instances that all share the one VideoPlaybackManager and
 * BamMediaPlaybackManager given to this provider, passing PLAYER_POOL_SIZE to the
 * MediaPlayerProvider superclass. createMediaPlayer turns a PlayerConfiguration into
 * PlayerViewParameters, puts the shared playback manager into PlaybackMode.DEFAULT, and then wires
 * the new manager with the caller's activity, courier and summary event builders.
 */
package com.evtetec.mediaplayer.player.btmp

import android.app.Activity
import com.fentatia.player.config.PlayerViewParameters
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.MediaPlayerProvider
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.solrotix.dss.player.bam.BamMediaPlaybackManager
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import com.solrotix.dss.player.manager.models.PlaybackMode

class BtmpProvider(
    private val videoPlaybackManager: VideoPlaybackManager,
    private val bamMediaPlaybackManager: BamMediaPlaybackManager
) :
    MediaPlayerProvider<BtmpManager>(PLAYER_POOL_SIZE) {

    /**
     * Keep-screen-on, touch controls, show-on-start and control animations are always on;
     * gestures, audio focus and timings come from the configuration. One slideFadeAnimationMs
     * value sets both the show and hide animation durations. jumpAmountSeconds is what
     * PlaybackSeeker later turns into BtmpManager's skip distance, e.g. 10 s becomes 10000 ms.
     */
    private fun createPlayerParams(playerConfiguration: PlayerConfiguration): PlayerViewParameters {
        return PlayerViewParameters(
            keepScreenOn = true,
            jumpAmountSeconds = playerConfiguration.gestureSetting.jumpSeconds,
            touchControls = true,
            controlsHideTimeoutSeconds = playerConfiguration.autoHideControlsTimeSeconds.toInt(),
            showControlsOnStart = true,
            enableGestures = playerConfiguration.gestureSetting.enable,
            enableControlAnimations = true,
            shouldRequestAudioFocus = playerConfiguration.shouldRequestAudioFocus,
            controlAnimationShowDuration = playerConfiguration.slideFadeAnimationMs,
            controlAnimationHideDuration = playerConfiguration.slideFadeAnimationMs,
            seekBarTickRateMs = playerConfiguration.seekBarTickRateMs
        )
    }

    /**
     * Read from the shared playback manager, so it reflects caption changes made through any
     * manager this provider created.
     */
    val captionsEnabled: Boolean
        get() = videoPlaybackManager.isClosedCaptionsEnabled


    override fun createMediaPlayer(
        activity: Activity,
        playerConfiguration: PlayerConfiguration,
        courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
    ): BtmpManager {
        val playerViewParameters = createPlayerParams(playerConfiguration)
        // Applied to the shared playback manager each time a player is created, so it affects
        // every manager built on it.
        videoPlaybackManager.setPlaybackMode(PlaybackMode.DEFAULT)
        return BtmpManager(
            videoPlaybackManager = videoPlaybackManager,
            bamMediaPlaybackManager = bamMediaPlaybackManager,
            courier = courier,
            videoSummaryEventBuilder = videoSummaryEventBuilder,
            videoPlayerSummaryEventBuilder = videoPlayerSummaryEventBuilder,
            playerViewParameters = playerViewParameters,
            activity = activity
        )
    }
}

/**
 * Passed to the MediaPlayerProvider constructor as the pool size.
 */
const val PLAYER_POOL_SIZE = 4
