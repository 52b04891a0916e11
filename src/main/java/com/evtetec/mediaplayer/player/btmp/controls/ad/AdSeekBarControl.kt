/*
 * Adapts the shared seek bar for ads. It restyles the progress drawable, picks the end-time label
 * for the current orientation and hides that label along with the control. When bound to the
 * manager, it only animates the scrubber out when the controls hide, and it marks playback as not
 * seekable.
 */
package com.evtetec.mediaplayer.player.btmp.controls.ad

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.shared.SeekBarControl
import com.evtetec.telx.event.WarningEvent

class AdSeekBarControl(
        private val activityHelper: ActivityHelper,
        private val drawableHelper: DrawableHelper
) : SeekBarControl() {

    override fun bind(parentView: View) {
        super.bind(parentView)

        // Runs after super.bind so the inherited seek bar is bound before it is restyled.
        travelSeekBar.progressDrawable = drawableHelper.retrieve(R.drawable.ad_player_seek_bar)

        // Landscape and portrait layouts use different label IDs. requireNotNull throws
        // IllegalArgumentException if the chosen one is absent.
        endTime = if (activityHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            requireNotNull(parentView.findViewById<TextView>(R.id.adLandscapeSeekBarEndTime))
        } else {
            requireNotNull(parentView.findViewById<TextView>(R.id.seekBarEndTime))
        }
    }

    override fun hide() {
        super.hide()
        endTime?.gone()
    }

    /**
     * The inherited bind is not called, so only this subscription and the seekable flag are set
     * up.
     */
    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        compositeDisposable.add(
                mediaPlayerManager
                        .playerEvents.controlsVisible()
                        .subscribe({
                            if (!it) {
                                scrubberAnimation.animateOut()
                            }

                        }, { courier.send(WarningEvent(it)) }))

        mediaPlayerManager.playerEvents.onSeekable(false)
    }
}
