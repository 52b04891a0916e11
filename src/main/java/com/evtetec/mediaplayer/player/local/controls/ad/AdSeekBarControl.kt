/*
 * Adapts the shared seek bar for ads. When views are bound, it swaps in the ad progress drawable
 * and chooses the end-time view by orientation. Binding to the player replaces the parent's player
 * binding. It only animates the scrubber out when controls hide, and it reports the media as not
 * seekable. hide also makes the end-time view gone.
 */
package com.evtetec.mediaplayer.player.local.controls.ad

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import android.widget.TextView
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.shared.SeekBarControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.rxkotlin.addTo

class AdSeekBarControl(
    private val activityHelper: ActivityHelper,
    private val drawableHelper: DrawableHelper
) : SeekBarControl() {

    override fun bind(parentView: View) {
        // Runs first so the drawable and endTime set below replace what the shared binding
        // assigned.
        super.bind(parentView)

        // Bind the ad player specific seekbar drawable
        travelSeekBar.progressDrawable = drawableHelper.retrieve(R.drawable.ad_player_seek_bar)

        // Bind the ad player specific end time
        endTime = if (activityHelper.getOrientation() == ORIENTATION_LANDSCAPE) {
            // Orientation is read once here, so the chosen view stays until bind runs again;
            // requireNotNull throws IllegalArgumentException if the layout lacks the view.
            requireNotNull(parentView.findViewById<TextView>(R.id.adLandscapeSeekBarEndTime))
        } else {
            requireNotNull(parentView.findViewById<TextView>(R.id.seekBarEndTime))
        }
    }

    override fun hide() {
        super.hide()

        // Skips quietly when endTime is null.
        endTime?.gone()
    }

    /**
     * Does not call super, so only the subscription and the seekable flag below apply.
     */
    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        mediaPlayer.playerEvents.controlsVisible().subscribe(
            {
                // Only the hide transition animates the scrubber; a true value does nothing here.
                if (!it) {
                    scrubberAnimation.animateOut()
                }
            },
            { courier.send(WarningEvent(it)) }
        )?.addTo(compositeDisposable)

        // Ads are never seekable.
        mediaPlayer.playerEvents.onSeekable(false)
    }
}
