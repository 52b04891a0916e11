/*
 * Adds current-time and end-time labels and a custom progress drawable to the shared seek bar for
 * on-demand playback.
 */
package com.evtetec.mediaplayer.player.local.controls.vod

import android.view.View
import android.widget.TextView
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.controls.shared.SeekBarControl

class VideoOnDemandSeekBarControl(private val drawableHelper: DrawableHelper) : SeekBarControl() {

    override fun bind(parentView: View) {
        super.bind(parentView)
        // If either label view is missing, binding fails with IllegalArgumentException instead of
        // leaving the field null.
        endTime = parentView.findViewById(R.id.seekBarEndTime)
                ?: throw IllegalArgumentException("Required value was null.")
        currentTime = parentView.findViewById(R.id.seekBarCurrentTime)
                ?: throw IllegalArgumentException("Required value was null.")
        // Replaces the seek bar's progress drawable with the player's own drawable resource.
        travelSeekBar.progressDrawable = drawableHelper.retrieve(R.drawable.media_player_seek_bar)
    }

    override fun hide() {
        super.hide()
        // Removes both time labels along with the seek bar.
        endTime?.gone()
        currentTime?.gone()
    }

    override fun show() {
        super.show()
        // The labels are shown after the base show has run.
        currentTime?.show()
        endTime?.show()
    }
}
