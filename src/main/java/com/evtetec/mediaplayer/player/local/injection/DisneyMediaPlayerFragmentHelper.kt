/*
 * Wires a MediaPlayer to the fragment's views and creates players wrapped for ad playback. attach
 * does a full bind only when the controls have no player view yet; otherwise it just restarts the
 * player's lifecycle. A full bind binds the views, then attaches the player, then binds the player
 * to the controls and the title bar, then applies captions, and ends with lifecycleStart.
 */
package com.evtetec.mediaplayer.player.local.injection

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.d_2

import com.evtetec.courier.Courier
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.PlayerViewComposite
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerProvider
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBarComposite
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder

class DisneyMediaPlayerFragmentHelper(private val activity: d_2,
                                      private val disneyMediaPlayerFragment: DisneyMediaPlayerFragment,
                                      private val disneyMediaPlayerProvider: DisneyMediaPlayerProvider,
                                      private val captioningManagerEnabled: Boolean,
                                      private val courier: Courier,
                                      private val videoSummaryEventBuilder: VideoSummaryEventBuilder,
                                      private val videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder) {

    /**
     * bindViews runs first so the controls are bound to the layout before controls.playerView is
     * handed to mediaPlayer.attach and the controls and title bar bind the player.
     */
    private fun attachInternal(mediaPlayer: MediaPlayer, controls: DisneyMediaControlsComposite, titleBar: MediaTitleBarComposite) {
        bindViews(controls, titleBar, mediaPlayer)
        mediaPlayer.attach(activity,
            activity,
            controls.playerView)
        controls.bindPlayer(mediaPlayer)
        titleBar.bindPlayer(mediaPlayer)
        mediaPlayer.closedCaptions(captioningManagerEnabled)

        mediaPlayer.lifecycleStart()
    }

    private fun bindViews(controls: DisneyMediaControlsComposite, titleBar: PlayerViewComposite, mediaPlayer: MediaPlayer) {
        // Does nothing when the fragment has no view or the layout lacks R.id.container; the
        // container is also passed to the controls as their view group, and that cast fails if it
        // is not a ViewGroup.
        disneyMediaPlayerFragment.view?.findViewById<View>(R.id.container)?.let {
            val surface = it.findViewById<View>(R.id.surface)
            controls.bind(it, surface, it as ViewGroup, mediaPlayer)
            controls.showDefaults()
            titleBar.bind(it)
            titleBar.showDefaults()
            controls.playerView?.videoView?.requestLayout()
        }
    }

    /**
     * Returns true only after a full bind. It returns false for null controls, and also false when
     * the controls already hold a player view, in which case the player is only restarted.
     */
    fun attach(mediaPlayer: MediaPlayer, controls: DisneyMediaControlsComposite?, titleBar: MediaTitleBarComposite): Boolean {
        if (controls == null) {
            return false
        }
        return if (controls.playerView != null) {
            mediaPlayer.lifecycleStart()
            false
        } else {
            attachInternal(mediaPlayer, controls, titleBar)
            true
        }
    }

    fun detach(mediaPlayer: MediaPlayer, controls: DisneyMediaControlsComposite?) {
        // With null controls a null player view is passed.
        mediaPlayer.detach(activity, controls?.playerView)
    }

    /**
     * Fetches a player from the provider with this helper's courier and event builders, then wraps
     * it with the ad service and the same courier.
     */
    fun fetchPlayer(config: PlayerConfiguration, clientSideAdService: ClientSideAdService): DisneyMediaAdPlayer {
        return disneyMediaPlayerProvider.fetchMediaPlayer(activity, config, courier, videoSummaryEventBuilder, videoPlayerSummaryEventBuilder).let {
            DisneyMediaAdPlayer(it, clientSideAdService, courier)
        }
    }
}
