/*
 * Extends the shared seek bar for live playback by adding a current-time label that is shown and
 * hidden along with the inherited seek bar views. When bound to a MediaPlayerManager, it
 * subscribes to the live-point stream, hides the label while playback sits at the live point and
 * shows it otherwise. Stream errors go to the courier as warnings, and the subscription joins the
 * inherited compositeDisposable.
 */
package com.evtetec.mediaplayer.player.btmp.controls.live

import android.view.View
import android.widget.TextView
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.shared.SeekBarControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.rxkotlin.addTo

class LiveSeekBarControl : SeekBarControl() {

    override fun bind(parentView: View) {
        super.bind(parentView)

        // requireNotNull makes the view bind fail at once if the layout lacks seekBarCurrentTime,
        // so the null-safe calls below only skip the label before this bind has run.
        currentTime = requireNotNull(parentView.findViewById<TextView>(R.id.seekBarCurrentTime))
    }

    override fun hide() {
        super.hide()
        currentTime?.gone()
    }

    override fun show() {
        super.show()
        currentTime?.show()
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        super.bind(mediaPlayerManager, courier)

        with(mediaPlayerManager.playerEvents) {
            // Each emission is true at the live point and false away from it, and is fed straight
            // into the label toggle.
            livePoint()
                .subscribe(
                    {
                        toggleCurrentTimeVisibility(it)
                    }, {
                        reportWarning(courier, it)
                    }
                )
                .addTo(compositeDisposable)
            // Called with true once the live-point subscription is in place, inside the
            // playerEvents scope.
            onSeekable(true)
        }
    }

    // The current time is hidden while playback is at the live point
    private fun toggleCurrentTimeVisibility(atLivePoint: Boolean) {
        currentTime?.showOrHide(!atLivePoint)
    }

    private fun reportWarning(courier: Courier, throwable: Throwable) {
        courier.send(
            WarningEvent(
                throwable
            )
        )
    }
}
