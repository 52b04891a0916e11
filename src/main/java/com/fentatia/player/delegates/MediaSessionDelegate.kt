/*
 * Wires a media session into a host's lifecycle. At construction the delegate subscribes to player
 * events and keeps the latest title in a LiveData. observe then does one of two things: it
 * registers a lifecycle observer that binds the session on start and clears or destroys it on
 * stop, or, when the parameters exclude a media session, it destroys the session at once. Every
 * observer this delegate creates receives the same title LiveData, so each passes that one title
 * holder to bindSession.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.media.MediaSessionHolder
import com.fentatia.player.util.activity
import kotlinx.coroutines.launch

class MediaSessionDelegate(
    private val application: Application,
    private val internalPlayer: VideoPlayer,
    private val player: Player,
    private val events: PlayerEvents,
    private val destroyMediaSession: Boolean,
    private val mediaSessionHolder: MediaSessionHolder,
    private val availableCommands: Player.Commands
) : ControllerDelegate {

    /**
     * Holds an empty string until the first title event arrives, and each later title overwrites
     * it through LiveData's main-thread setter.
     */
    val mediaTitleLiveData = MutableLiveData("")

    init {
        // Both subscriptions are made once per delegate, in the constructor, so they are active
        // before observe is ever called.
        initialize()
    }

    /**
     * The subscription handles are discarded, so the lint check on ignored results is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onDetached().subscribe { onLifecycleStop() }

        events
            .onTitleChanged()
            .subscribe { mediaTitleLiveData.setValue(it) }
    }

    override fun observe(
        owner: androidx.lifecycle.LifecycleOwner,
        playerView: PlayerView,
        parameters: PlayerViewParameters
    ) {
        if (parameters.includeMediaSession) {
            // The observer is added only when the view resolves to an activity; otherwise nothing
            // is registered and the session is left as it is.
            if (playerView.activity() != null) {
                owner.lifecycle.addObserver(
                    MediaSessionLifecycleObserver(
                        application,
                        internalPlayer,
                        player,
                        events,
                        mediaTitleLiveData,
                        mediaSessionHolder,
                        destroyMediaSession,
                        availableCommands
                    )
                )
            }
        } else {
            // destroySession is launched as a coroutine in the owner's lifecycle scope rather than
            // called directly.
            owner.lifecycleScope.launch { mediaSessionHolder.destroySession() }
        }
    }

    /**
     * On each start it binds the session; on each stop, destroyMediaSession decides between
     * tearing down the whole session and only detaching the player.
     */
    class MediaSessionLifecycleObserver(
        private val application: Application,
        private val internalPlayer: VideoPlayer,
        private val player: Player,
        private val events: PlayerEvents,
        private val mediaTitleLiveData: MutableLiveData<String>,
        private val mediaSessionHolder: MediaSessionHolder,
        private val destroyMediaSession: Boolean,
        private val availableCommands: Player.Commands
    ) : DefaultLifecycleObserver {

        override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
            owner.lifecycleScope.launch {
                mediaSessionHolder.bindSession(
                    application,
                    events,
                    internalPlayer,
                    player,
                    mediaTitleLiveData,
                    availableCommands
                )
            }
        }

        override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {
            owner.lifecycleScope.launch {
                if (destroyMediaSession) {
                    mediaSessionHolder.destroySession()
                } else {
                    mediaSessionHolder.clearPlayerFromSession()
                }
            }
        }
    }
}
