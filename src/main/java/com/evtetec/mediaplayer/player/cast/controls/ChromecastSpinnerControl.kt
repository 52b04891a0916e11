/*
 * Attaches the progress bar in the parent view to the UIMediaController through
 * bindViewToUIController, so session updates reach it. hide and show change only its visibility.
 */
package com.evtetec.mediaplayer.player.cast.controls

import android.view.View
import android.widget.ProgressBar

import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.internal.cast.K

class ChromecastSpinnerControl(private val uiMediaController: UIMediaController): DefaultPlayerView {

    private lateinit var progressBar: ProgressBar

    override fun bind(parentView: View) {
        progressBar = parentView.findViewById(R.id.progressBar)
        // This is the same view that ChromecastPlayPauseControl passes to the controller as its
        // loading indicator.
        uiMediaController.bindViewToUIController(progressBar, K(progressBar))
    }

    override fun hide() {
        progressBar.hide()
    }

    override fun show() {
        progressBar.show()
    }
}
