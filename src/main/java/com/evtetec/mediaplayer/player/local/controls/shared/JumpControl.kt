/*
 * Wires the forward and backward jump buttons to the media player and reveals the backward one
 * when cachedPlayback emits. bind(parentView) must come first, since hide(), show() and the click
 * wiring use the lateinit views it finds; stream errors reach the courier as a WarningEvent.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.player.local.jumpBackward
import com.evtetec.mediaplayer.player.local.jumpForward
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

open class JumpControl() : DisneyPlayerControl {

    //jump controls
    internal lateinit var forwardJump: View
    internal lateinit var backJump: View

    val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        forwardJump = requireNotNull(parentView.findViewById(R.id.playerIvForwardSeek))
        backJump = requireNotNull(parentView.findViewById(R.id.playerIvBackwardSeek))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        forwardJump.gone()
        backJump.gone()
    }

    /**
     * Only backJump is made visible here; forwardJump keeps whatever visibility it already has.
     */
    override fun show() {
        backJump.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Each click reports the event to playerEvents before performing the jump.
        backJump.setOnClickListener {
            mediaPlayer.playerEvents.onRewind()
            mediaPlayer.jumpBackward()
        }
        forwardJump.setOnClickListener {
            mediaPlayer.playerEvents.onFastForward()
            mediaPlayer.jumpForward()
        }

        // The emitted value is ignored; each emission calls show(), which a subclass may override,
        // undoing an earlier hide() of backJump.
        mediaPlayer.playerEvents.cachedPlayback()
            .subscribe(
                {
                    show()
                },
                { error ->
                    courier.send(WarningEvent(error))
                }
            ).addTo(compositeDisposable)
    }
}
