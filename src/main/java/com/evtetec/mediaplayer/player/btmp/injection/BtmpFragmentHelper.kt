/*
 * Connects a media player manager to the fragment's views and controls, undoes that on detach, and
 * builds an ad-wrapped player manager from the provider. attach treats a non-null player view on
 * the controls as the sign of an earlier attach. In that case it only restarts the player
 * lifecycle; otherwise it runs the full setup. The full setup binds views first, then attaches the
 * manager to the activity with the controls' player view. It then binds the controls and title bar
 * to the player, applies the provider's caption setting and finally starts the lifecycle.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.Courier
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mediaplayer.player.btmp.BtmpFragment
import com.evtetec.mediaplayer.player.btmp.BtmpProvider
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.PlayerViewComposite
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBarComposite
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder

class BtmpFragmentHelper(
    private val activity: AppCompatActivity,
    private val btmpFragment: BtmpFragment,
    private val btmpProvider: BtmpProvider,
    private val courier: Courier,
    private val videoSummaryEventBuilder: VideoSummaryEventBuilder,
    private val videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
) {
    /**
     * attach only reaches here when controls.playerView is null, so bindViews runs before the
     * manager's attach call reads that property.
     */
    private fun attachInternal(
        mediaPlayerManager: MediaPlayerManager,
        controls: DisneyMediaControlsComposite,
        titleBar: MediaTitleBarComposite,
        hasVideoStarted: Boolean
    ) {
        bindViews(controls, titleBar, mediaPlayerManager)

        mediaPlayerManager.attach(activity, activity, controls.playerView, hasVideoStarted)
        controls.bindPlayer(mediaPlayerManager)
        titleBar.bindPlayer(mediaPlayerManager)
        mediaPlayerManager.closedCaptions(btmpProvider.captionsEnabled)
        mediaPlayerManager.lifecycleStart()
    }

    private fun bindViews(
        controls: DisneyMediaControlsComposite,
        titleBar: PlayerViewComposite,
        mediaPlayerManager: MediaPlayerManager
    ) {
        // If the fragment has no view yet or the container is missing, nothing is bound and no
        // error is raised, and attachInternal still carries on.
        btmpFragment.view?.findViewById<View>(R.id.container)?.let {
            val surfaceView = it.findViewById<View>(R.id.surface)

            // The cast throws ClassCastException if the container view is not a ViewGroup.
            controls.bind(it, surfaceView, it as ViewGroup, mediaPlayerManager)
            controls.showDefaults()

            titleBar.bind(it)
            titleBar.showDefaults()

            // The layout request is only made when both playerView and its videoView are non-null.
            controls.playerView?.videoView?.requestLayout()
        }
    }

    /**
     * Attaches the manager and controls. Returns true if player attached otherwise false.
     */
    fun attach(
        mediaPlayerManager: MediaPlayerManager,
        controls: DisneyMediaControlsComposite?,
        titleBar: MediaTitleBarComposite,
        hasVideoStarted: Boolean = false
    ): Boolean {
        // With null controls nothing is bound or started, and the result is false.
        controls ?: return false

        // For example, a second attach with the same bound controls only calls lifecycleStart and
        // returns false.
        return if (controls.playerView != null) {
            mediaPlayerManager.lifecycleStart()
            false
        } else {
            attachInternal(mediaPlayerManager, controls, titleBar, hasVideoStarted)
            true
        }
    }

    fun detach(
        mediaPlayerManager: MediaPlayerManager,
        controls: DisneyMediaControlsComposite?
    ) {
        // The lifecycle is stopped before detaching; null controls pass a null view to detach.
        mediaPlayerManager.lifecycleStop()
        mediaPlayerManager.detach(activity, controls?.playerView)
    }

    fun fetchMediaPlayerManager(
        config: PlayerConfiguration,
        clientSideAdService: ClientSideAdService
    ): BtmpAdManager {
        // The same courier is given to both the provider call and the BtmpAdManager wrapper.
        val bamManager = btmpProvider.fetchMediaPlayer(activity, config, courier,
            videoSummaryEventBuilder, videoPlayerSummaryEventBuilder)
        return BtmpAdManager(bamManager, clientSideAdService, courier)
    }
}
