/*
 * Hooks the TravelSeekBar in the parent view to the UIMediaController. The controller then moves
 * it with remote playback progress and sends the user's seeks to the receiver. hide and show only
 * toggle visibility.
 */
package com.evtetec.mediaplayer.player.cast.controls

import android.view.View

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

class ChromecastSeekBarControl(private val uiMediaController: UIMediaController) : DefaultPlayerView {

    private lateinit var seekBar: TravelSeekBar

    override fun bind(parentView: View) {
        // seekBar is lateinit, so bind must run before hide or show.
        seekBar = parentView.findViewById(R.id.playerSeekBar)
        uiMediaController.bindSeekBar(seekBar)
    }

    override fun hide() {
        seekBar.gone()
    }

    override fun show() {
        seekBar.show()
    }
}
