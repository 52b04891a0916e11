/*
 * Specialises the shared seek bar for video on demand. Binding looks up the end-time and
 * current-time labels and applies a seek bar progress drawable. Showing or hiding then toggles
 * both labels together with the bar.
 */
package com.evtetec.mediaplayer.player.btmp.controls.vod

import android.view.View
import android.widget.TextView
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.controls.shared.SeekBarControl

class VideoOnDemandSeekBarControl(
    private val drawableHelper: DrawableHelper
) : SeekBarControl() {

    override fun bind(parentView: View) {
        super.bind(parentView)
        // requireNotNull makes bind throw IllegalArgumentException if the layout lacks either time
        // label, so after a successful bind both labels are non-null.
        endTime = requireNotNull(parentView.findViewById<TextView>(R.id.seekBarEndTime))
        currentTime = requireNotNull(parentView.findViewById<TextView>(R.id.seekBarCurrentTime))
        // Set after super.bind, so it replaces whatever progress drawable the bar had at that
        // point.
        travelSeekBar.progressDrawable = drawableHelper.retrieve(R.drawable.media_player_seek_bar)
    }

    /**
     * On hide, both time labels are removed along with the seek bar.
     */
    public override fun hide() {
        super.hide()
        endTime?.gone()
        currentTime?.gone()
    }

    override fun show() {
        super.show()
        currentTime?.show()
        endTime?.show()
    }

}
