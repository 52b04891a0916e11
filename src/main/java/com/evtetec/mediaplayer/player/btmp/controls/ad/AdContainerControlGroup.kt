/*
 * Shows the ad controls container and ties control locking to player events. Once bound to the
 * manager, it subscribes to the event streams: it locks the controls when new media arrives or
 * when cached playback starts with a current URI, and it unlocks them and asks for a hide when
 * media completes or playback fails. bind(parentView) must run before any other call, because
 * every other member reads container. All subscriptions collect in one CompositeDisposable, which
 * dispose releases.
 */
package com.evtetec.mediaplayer.player.btmp.controls.ad

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.shared.SharedContainerControlGroup
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable

class AdContainerControlGroup : SharedContainerControlGroup {
    internal lateinit var container: View
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a manager
     * bound after dispose delivers no events.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun lockControls(mediaPlayerManager: MediaPlayerManager) {
        // unlockControls passes the same key, so each lock set here is released there.
        mediaPlayerManager.playerEvents.onControlsVisibilityShownAndLocked("SHARED_CONTROL_LOCK")

    }

    private fun unlockControls(mediaPlayerManager: MediaPlayerManager) {
        mediaPlayerManager.playerEvents.onControlsVisibilityUnlocked("SHARED_CONTROL_LOCK")

        // Unlocking alone leaves the controls visible, so this call also asks for them to be
        // hidden.
        mediaPlayerManager.playerEvents.onShouldHideControls()
    }

    override fun bind(parentView: View) {
        container = parentView.findViewById(R.id.controlsParent)
    }

    override fun container(): View = container

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        container.gone()
    }

    override fun show() {
        container.show()
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        container.background = null
        show()

        // Stream errors go to courier as WarningEvent. An errored stream terminates, so its lock
        // or unlock stops firing from then on.
        compositeDisposable.add(
            mediaPlayerManager
                .playerEvents
                .cachedPlayback()
                .filter { it && mediaPlayerManager.currentPlaybackUri != null }
                .subscribe({ lockControls(mediaPlayerManager) }, { courier.send(WarningEvent(it)) }))

        compositeDisposable.add(
            mediaPlayerManager
                .playerEvents
                .newMedia()
                .subscribe({ lockControls(mediaPlayerManager) }, { courier.send(WarningEvent(it)) }))

        compositeDisposable.add(
            mediaPlayerManager
                .playerEvents
                .mediaComplete()
                .subscribe({ unlockControls(mediaPlayerManager) }, { courier.send(WarningEvent(it)) }))

        compositeDisposable.add(
            mediaPlayerManager
                .playerEvents
                .playbackException()
                .subscribe({ unlockControls(mediaPlayerManager) }, { courier.send(WarningEvent(it)) }))
    }

}
