/*
 * Wires the forward and back seek views of the player: each click first reports the action to the
 * player's event stream and then seeks, and every cached playback update reveals the back view.
 * bind(parentView) must resolve both views before hide(), show() or bind(mediaPlayerManager,
 * courier) are used, and dispose() ends the playback subscription.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.player.btmp.fastForward
import com.evtetec.mediaplayer.player.btmp.rewind
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

open class JumpControl : DisneyPlayerControl {

    internal lateinit var forwardJump: View
    internal lateinit var backJump: View

    val compositeDisposable = CompositeDisposable()

    override fun bind(parentView: View) {
        // requireNotNull throws IllegalArgumentException when the layout lacks either id, so a
        // missing view fails at bind time rather than on the first click.
        forwardJump = requireNotNull(parentView.findViewById<View>(R.id.playerIvForwardSeek))
        backJump = requireNotNull(parentView.findViewById<View>(R.id.playerIvBackwardSeek))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        forwardJump.gone()
        backJump.gone()
    }

    /**
     * Only the back view is made visible; forwardJump keeps whatever visibility it already had.
     */
    override fun show() {
        backJump.show()
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        backJump.setOnClickListener {
            mediaPlayerManager.playerEvents.onRewind()
            mediaPlayerManager.rewind()
        }

        forwardJump.setOnClickListener {
            mediaPlayerManager.playerEvents.onFastForward()
            mediaPlayerManager.fastForward()
        }

        // Every emission, whatever its value, calls show().
        mediaPlayerManager.playerEvents.cachedPlayback()
                .subscribeBy(
                        onNext = { show() },
                        onError = { courier.send(WarningEvent(it)) }
                )
                .addTo(compositeDisposable)
    }

}
