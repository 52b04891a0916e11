package com.evtetec.mediaplayer.player.local.controls.live

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * A live control that is displayed in the bottom control container, i.e, where all the other
 * common controls are placed. This control shows the bug view while playback is at the live
 * point and hides it otherwise.
 */
internal class BottomLiveControlGroup : DefaultDisneyPlayerControl {

    /**
     * Holds the live-point subscription from bind(mediaPlayer, courier). Once dispose() has run,
     * RxJava disposes anything added later at once, so binding again stops delivering live-point
     * updates.
     */
    private val compositeDisposable = CompositeDisposable()

    internal lateinit var bugView: View

    override fun bind(parentView: View) {
        // Must run before show(), hide() or bind(mediaPlayer, courier), or the lateinit bugView
        // throws. requireNotNull throws if the layout has no R.id.bugView.
        bugView = requireNotNull(parentView.findViewById(R.id.bugView))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        bugView.hide()
    }

    override fun show() {
        bugView.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // A stream error is reported as a WarningEvent, not thrown. The subscription then ends and
        // the bug view keeps its last visibility.
        val onError: (Throwable) -> Unit = {
            courier.send(WarningEvent(it))
        }
        mediaPlayer
            .playerEvents
            .livePoint()
            .subscribe(bugView::showOrHide, onError)
            .addTo(compositeDisposable)
    }
}
