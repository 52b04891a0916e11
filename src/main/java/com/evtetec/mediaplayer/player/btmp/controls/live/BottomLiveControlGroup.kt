/*
 * Shows or hides the bug view to match the player's live-point stream. bind(parentView) must run
 * first to find the view; bind(mediaPlayerManager, courier) then subscribes, and errors from the
 * stream go to the courier as WarningEvent.
 */
package com.evtetec.mediaplayer.player.btmp.controls.live

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * A [DefaultDisneyPlayerControl] that binds the bug view to our media player manager components.
 *
 * This is a bottom composite for live content.
 */
class BottomLiveControlGroup : DefaultDisneyPlayerControl {

    private val compositeDisposable = CompositeDisposable()

    // Views
    internal lateinit var bugView: View

    override fun bind(parentView: View) {
        // Throws IllegalArgumentException if the layout has no bugView, and must run before the
        // other bind, hide or show, which read the lateinit field.
        bugView = requireNotNull(parentView.findViewById<View>(R.id.bugView))
    }

    override fun bind(
        mediaPlayerManager: MediaPlayerManager,
        courier: Courier
    ) {
        compositeDisposable.add(mediaPlayerManager.playerEvents.livePoint().subscribe(
            bugView::showOrHide,
            { courier.send(WarningEvent(it)) }
        ))
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later, so binding this
     * instance again will not subscribe anew.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        bugView.hide()
    }

    override fun show() {
        bugView.show()
    }
}
