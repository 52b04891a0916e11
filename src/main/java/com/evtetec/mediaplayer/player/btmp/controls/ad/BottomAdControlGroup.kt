package com.evtetec.mediaplayer.player.btmp.controls.ad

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
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.mediaplayer.player.btmp.controls.DisneyAdPlayerControl
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Bottom ad controls: ad bug, learn-more link, skip button and the seek bar end time. The end time
 * view is chosen by orientation, and the binding is built from that view's parent.
 */
class BottomAdControlGroup(private val activityHelper: ActivityHelper) :
    DefaultDisneyPlayerControl, DisneyAdPlayerControl {

    private val compositeDisposable = CompositeDisposable()

    // Views
    private lateinit var binding: AdControlsBottomBinding
    private lateinit var endTime: TextView

    override fun bind(parentView: View) {
        // Set the reference to endTime prior to setting binding from endTime's parent.
        endTime = if (activityHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            requireNotNull(parentView.findViewById<TextView>(R.id.adLandscapeSeekBarEndTime))
        } else {
            requireNotNull(parentView.findViewById<TextView>(R.id.seekBarEndTime))
        }
        // The binding is built from the parent of whichever end time view was found, so the bound
        // layout follows the current orientation. Calling bind again after an orientation change
        // is what switches layouts.
        binding = AdControlsBottomBinding.bind(endTime.parent as View)
    }

    override fun bind(
        mediaPlayerManager: MediaPlayerManager,
        courier: Courier
    ) {
        // Unused
    }

    override fun bind(btmpAdManager: BtmpAdManager, courier: Courier) {
        binding.adLearnMore.setOnClickListener {
            btmpAdManager.disneyAdEvents.clickAd()
        }
        // Each progress event re-applies the skip button state. When skipping is not enabled, only
        // the end time is shown again, because the skip views are hidden on ad destroy.
        compositeDisposable.add(btmpAdManager.disneyAdEvents.onAdProgress().subscribe { disneyAdProgressEvent ->
            updateAdProgress(disneyAdProgressEvent, btmpAdManager)
        })
        compositeDisposable.add(btmpAdManager.disneyAdEvents.onAdDestroy().subscribe {
            hideSkipOverlays()
        })

    }

    private fun updateAdProgress(disneyAdProgressEvent: DisneyAdProgressEvent, btmpAdManager: BtmpAdManager) {
        // Skip button views will get hidden when the ad is destroyed
        if (disneyAdProgressEvent.skipAdEnabled) {
            // A positive timer means the skip is still counting down, so the remaining count is
            // shown in place of the end time. At zero or below the timer gives way to the icon and
            // the button becomes clickable.
            if (disneyAdProgressEvent.adSkipTimerText > 0) {
                binding.adSkipButton.adSkipButtonTimer.text = String.format(
                    Locale.getDefault(), "%d", disneyAdProgressEvent.adSkipTimerText
                )
                endTime.gone()
                binding.adSkipButton.adSkipButtonTimer.show()
            } else {
                binding.adSkipButton.adSkipButtonTimer.gone()
                binding.adSkipButton.adSkipButtonIcon.show()
                binding.adSkipButton.adSkipButtonText.isEnabled = true
                // The click listener is set only once the countdown is over, so tapping during the
                // countdown does not reach skipAd.
                binding.adSkipButton.root.setOnClickListener {
                    btmpAdManager.disneyAdEvents.skipAd()
                }
            }
            binding.adSkipButton.root.show()
            binding.adSkipButton.adSkipButtonText.show()
        } else {
            endTime.show()
        }
    }

    /**
     * This hides the skip button and all its parts, so a later ad starts with no leftover timer or
     * icon.
     */
    private fun hideSkipOverlays() {
        binding.adSkipButton.root.gone()
        binding.adSkipButton.adSkipButtonText.gone()
        binding.adSkipButton.adSkipButtonTimer.gone()
        binding.adSkipButton.adSkipButtonIcon.gone()
    }

    override fun dispose() {
        // Disposing the composite ends the ad progress and destroy subscriptions. Later adds to a
        // disposed CompositeDisposable are disposed at once, so rebinding after this does not
        // resubscribe.
        compositeDisposable.dispose()
    }

    override fun hide() {
        binding.adBugView.gone()
        binding.adLearnMore.gone()
        // The end time uses hide rather than gone, so its space stays reserved.
        endTime.hide()
        hideSkipOverlays()
    }

    override fun show() {
        binding.adBugView.show()
        binding.adLearnMore.show()
    }
}
