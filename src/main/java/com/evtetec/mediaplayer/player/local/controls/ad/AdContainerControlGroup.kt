/*
 * Manages the outer container for the ad controls, locking or unlocking controls visibility as
 * player events arrive. bind(parentView) must run before the other methods because they all use
 * the lateinit container. A playback that is cached while a URI is current, or new media, locks
 * the controls. Completion or a playback exception unlocks them and asks for them to hide. Every
 * subscription goes into one CompositeDisposable that dispose releases, and stream errors are sent
 * through courier as WarningEvent.
 */
package com.evtetec.mediaplayer.player.local.controls.ad

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.shared.SharedContainerControlGroup
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AdContainerControlGroup : SharedContainerControlGroup {

    /**
     * Holds every subscription from bind(mediaPlayer, courier); once disposed, a
     * CompositeDisposable disposes anything added later right away, so binding again after dispose
     * subscribes to nothing.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set only by bind(parentView); any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var container: View

    /**
     * Uses the same key string that unlockControls passes, which pairs this lock with its release.
     */
    private fun lockControls(mediaPlayer: MediaPlayer) {
        mediaPlayer.playerEvents.onControlsVisibilityShownAndLocked("SHARED_CONTROL_LOCK")
    }

    private fun unlockControls(mediaPlayer: MediaPlayer) {
        mediaPlayer.playerEvents.onControlsVisibilityUnlocked("SHARED_CONTROL_LOCK")
        mediaPlayer.playerEvents.onShouldHideControls()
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

    override fun bind(
        mediaPlayer: MediaPlayer,
        courier: Courier
    ) {
        // Clears the container's background drawable.
        container.apply {
            background = null
        }

        // Only true emissions made while currentPlaybackUri is non-null lock the controls; false
        // values, or a null URI, are dropped.
        mediaPlayer.playerEvents.cachedPlayback()
            .filter { it && mediaPlayer.currentPlaybackUri != null }
            .subscribe(
                { lockControls(mediaPlayer) },
                { courier.send(WarningEvent(it)) }
            ).addTo(compositeDisposable)

        mediaPlayer.playerEvents.newMedia().subscribe(
            { lockControls(mediaPlayer) },
            { courier.send(WarningEvent(it)) }
        ).addTo(compositeDisposable)

        mediaPlayer.playerEvents.mediaComplete().subscribe(
            { unlockControls(mediaPlayer) },
            { courier.send(WarningEvent(it)) }
        ).addTo(compositeDisposable)

        mediaPlayer.playerEvents.playbackException().subscribe(
            { unlockControls(mediaPlayer) },
            { courier.send(WarningEvent(it)) }
        ).addTo(compositeDisposable)

        // Visibility drives the container directly: true shows it, false makes it gone.
        mediaPlayer.playerEvents.controlsVisible().subscribe(
            { if (it) show() else hide() },
            { courier.send(WarningEvent(it)) }
        ).addTo(compositeDisposable)
    }
}
