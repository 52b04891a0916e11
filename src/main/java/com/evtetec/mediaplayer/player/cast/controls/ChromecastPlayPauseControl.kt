/*
 * Binds the play/pause image view to the Cast UIMediaController. The controller switches between
 * the play, pause and stop drawables named in PlayerControlResources as remote playback changes,
 * and it sends taps to the receiver. hide and show only change the view's visibility.
 */
package com.evtetec.mediaplayer.player.cast.controls

import android.view.View
import android.widget.ImageView

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

class ChromecastPlayPauseControl(private val uiMediaController: UIMediaController,
                                 private val playerControlResources: PlayerControlResources,
                                 private val drawableHelper: DrawableHelper) : DefaultPlayerView {

    private lateinit var playPauseView: ImageView
    /**
     * Passed to the controller so the button is hidden while the progress bar shows loading.
     */
    private val hideControlsOnLoading = true

    override fun bind(parentView: View) {
        val playDrawable = drawableHelper.retrieve(playerControlResources.playButtonId)
        val pauseDrawable = drawableHelper.retrieve(playerControlResources.pauseButtonId)
        val stopDrawable = drawableHelper.retrieve(playerControlResources.stopButtonId)
        playPauseView = parentView.findViewById(R.id.playPause)
        // If any of the three drawables is missing, the view is still found, so hide and show
        // work. It is never bound, though, and stays a plain image with no toggle.
        if (null == stopDrawable || null == pauseDrawable || null == playDrawable) {
            return
        }
        // ChromecastSpinnerControl binds this same progressBar id.
        val progressBar = parentView.findViewById<View>(R.id.progressBar)
        uiMediaController.bindImageViewToPlayPauseToggle(playPauseView, playDrawable, pauseDrawable, stopDrawable,
                progressBar, hideControlsOnLoading)
    }

    override fun hide() {
        playPauseView.gone()
    }

    override fun show() {
        playPauseView.show()
    }
}
