/*
 * Extends the shared seek bar with a current-time label that is shown and hidden together with the
 * bar, and is also hidden while playback is at the live point. The view lookup in bind(parentView)
 * must run before show or hide.
 */
package com.evtetec.mediaplayer.player.local.controls.live

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.shared.SeekBarControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.rxkotlin.addTo

/**
 * Standard seek bar for use with live content.
 */
class LiveSeekBarControl : SeekBarControl() {

    override fun bind(parentView: View) {
        super.bind(parentView)
        // Throws IllegalArgumentException if the layout has no seekBarCurrentTime view, so a
        // missing view fails at bind time.
        currentTime = requireNotNull(parentView.findViewById(R.id.seekBarCurrentTime))
    }

    override fun hide() {
        super.hide()
        currentTime?.gone()
    }

    override fun show() {
        super.show()
        currentTime?.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        super.bind(mediaPlayer, courier)

        mediaPlayer
            .playerEvents
            .livePoint()
            .subscribe(
                {
                    // A true value (at the live point) hides the label, and false shows it.
                    currentTime?.showOrHide(!it)
                },
                {
                    // Stream errors are reported as warnings through the courier rather than
                    // thrown.
                    courier.send(WarningEvent(it))
                }
            )
            .addTo(compositeDisposable)

        // Marks playback as seekable once the control is bound.
        mediaPlayer.playerEvents.onSeekable(true)
    }
}
