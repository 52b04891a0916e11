/*
 * Drives the bottom ad overlay during ad playback: the ad bug, the learn-more link, the skip
 * button and the end-time label. bind(parentView) must run first, because it sets both lateinit
 * fields that every later method reads. The ad-player bind then wires the learn-more click and
 * subscribes to progress and destroy events. Those subscriptions share one CompositeDisposable
 * that dispose clears. Progress events switch the skip button between a countdown and an active,
 * clickable state.
 */
package com.evtetec.mediaplayer.player.local.controls.ad

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import com.evtetec.ads.DisneyAdProgressEvent
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.databinding.AdControlsBottomBinding
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DefaultDisneyPlayerControl
import com.evtetec.mediaplayer.player.local.controls.DisneyAdPlayerControl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class BottomAdControlGroup(private val activityHelper: ActivityHelper) : DefaultDisneyPlayerControl, DisneyAdPlayerControl {

    /**
     * Once disposed, RxJava disposes anything added here at once, so binding an ad player again on
     * this instance yields no events.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: AdControlsBottomBinding
    private lateinit var endTime: TextView

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Doesnt need to bind anything on the basic level
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        binding.adBugView.gone()
        binding.adLearnMore.gone()
        endTime.hide()
        hideSkipOverlays()
    }

    override fun show() {
        binding.adBugView.show()
        binding.adLearnMore.show()
    }

    override fun bind(parentView: View) {
        // The end-time label has a different id in each orientation, so the id must match the
        // inflated layout or requireNotNull throws.
        val anchorId = if (activityHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            R.id.adLandscapeSeekBarEndTime
        } else {
            R.id.seekBarEndTime
        }

        endTime = requireNotNull(parentView.findViewById<TextView>(anchorId))
        // The binding is built on the label's parent, so that parent must be the root of the ad
        // bottom layout.
        binding = AdControlsBottomBinding.bind(endTime.parent as View)
    }

    override fun bind(disneyMediaAdPlayer: DisneyMediaAdPlayer, courier: Courier) {

        binding.adLearnMore.setOnClickListener {
            disneyMediaAdPlayer.disneyAdEvents.clickAd()
        }

        disneyMediaAdPlayer.disneyAdEvents.onAdProgress().subscribe { disneyAdProgressEvent ->
            updateAdProgress(disneyAdProgressEvent, disneyMediaAdPlayer)
        }.addTo(compositeDisposable)

        // Clears the skip overlays when the ad ends, so they don't linger past it.
        disneyMediaAdPlayer.disneyAdEvents.onAdDestroy().subscribe {
            hideSkipOverlays()
        }.addTo(compositeDisposable)
    }

    private fun hideSkipOverlays() {
        binding.adSkipButton.root.gone()
        binding.adSkipButton.adSkipButtonText.gone()
        binding.adSkipButton.adSkipButtonTimer.gone()
        binding.adSkipButton.adSkipButtonIcon.gone()
    }


    private fun updateAdProgress(disneyAdProgressEvent: DisneyAdProgressEvent, disneyMediaAdPlayer: DisneyMediaAdPlayer) {
        if (disneyAdProgressEvent.skipAdEnabled) {
            // For example, a value of 5 shows "5" and hides the end time. At 0 the timer hides,
            // the icon shows, and the root's skip listener is reassigned on each such event.
            if (disneyAdProgressEvent.adSkipTimerText > 0) {
                binding.adSkipButton.adSkipButtonTimer.text = disneyAdProgressEvent.adSkipTimerText.toString()
                endTime.gone()
                binding.adSkipButton.adSkipButtonTimer.show()
            } else {
                binding.adSkipButton.adSkipButtonTimer.gone()
                binding.adSkipButton.adSkipButtonIcon.show()
                binding.adSkipButton.adSkipButtonText.isEnabled = true
                binding.adSkipButton.root.setOnClickListener {
                    disneyMediaAdPlayer.disneyAdEvents.skipAd()
                }
            }

            binding.adSkipButton.root.show()
            binding.adSkipButton.adSkipButtonText.show()

        } else {
            // Without skip, only the end time returns; the skip overlays stay as they were until
            // the ad is destroyed or hide() runs.
            endTime.show()
        }
    }
}
