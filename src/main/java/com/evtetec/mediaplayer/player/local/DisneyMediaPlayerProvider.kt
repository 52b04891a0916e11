/*
 * Creates DisneyMediaPlayer instances for the pool kept by MediaPlayerProvider, which holds up to
 * PLAYER_POOL_SIZE players. Each creation turns the PlayerConfiguration into PlayerViewParameters,
 * initializes the VideoPlaybackManager given to the constructor, and then passes that manager, the
 * courier, both summary event builders and the parameters to a new player. Every player from one
 * provider shares that same manager instance.
 */
package com.evtetec.mediaplayer.player.local

import android.app.Activity
import com.fentatia.player.config.PlayerViewParameters
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.MediaPlayerProvider
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.solrotix.dss.player.manager.VideoPlaybackManager

/**
 * A Media Player Provider for creating [DisneyMediaPlayer] instances.
 */
class DisneyMediaPlayerProvider constructor(private val videoPlaybackManager: VideoPlaybackManager) : MediaPlayerProvider<DisneyMediaPlayer>(poolSize = PLAYER_POOL_SIZE) {

    /**
     * Controls, autoplay and hiding of an empty ad timeline are always on, and track selection is
     * always disabled. The rest comes from the configuration, and slideFadeAnimationMs sets both
     * the show and the hide animation.
     */
    private fun createPlayerParams(playerConfiguration: PlayerConfiguration): PlayerViewParameters {
        return PlayerViewParameters(
            enableControls = true,
            jumpSeconds = playerConfiguration.gestureSetting.jumpSeconds,
            autoPlay = true,
            hideControlsTimeSeconds = playerConfiguration.autoHideControlsTimeSeconds.toInt(),
            disableTrackSelection = true,
            enableGestures = playerConfiguration.gestureSetting.enable,
            hideEmptyAdTimeLineView = true,
            useAudioFocus = playerConfiguration.shouldRequestAudioFocus,
            controlsShowAnimationMs = playerConfiguration.slideFadeAnimationMs,
            controlsHideAnimationMs = playerConfiguration.slideFadeAnimationMs,
            tickTimeInterval = playerConfiguration.seekBarTickRateMs
        )
    }

    override fun createMediaPlayer(
        context: Activity,
        playerConfiguration: PlayerConfiguration,
        courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
    ): DisneyMediaPlayer {
        val playerViewParameters = createPlayerParams(playerConfiguration)
        // Runs on every createMediaPlayer call, so a pool of several players calls initialize
        // several times on the one shared manager.
        videoPlaybackManager.initialize()
        return DisneyMediaPlayer(
            videoPlaybackManager,
            courier,
            videoSummaryEventBuilder,
            videoPlayerSummaryEventBuilder,
            playerViewParameters
        )
    }
}
