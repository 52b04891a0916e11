/*
 * Sets the visibility of the shared player control views that are bound from a layout, either for
 * a prestitial ad or for normal playback. Subclasses override setupViews, call super first and
 * then change their own extra views. In normal playback, play/pause and the seek bar are shown
 * only when the player view type allows a seek bar and any given airing can be direct-authorized
 * without needing linear playback.
 */
package com.solrotix.fantasy.media.dss.controls

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.extensions.show
import com.solrotix.extensions.showOrInvisible
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.dss.espn.view.ToggleIconView
import com.solrotix.fantasy.media.dss.espn.view.TravelSeekBar
import com.solrotix.watchespn.sdk.Airing

abstract class AbstractPlayerControls(view: View, protected val airing: Airing? = null, protected val playerViewType: PlayerViewType = PlayerViewType.NONE) {

    init {
        ButterKnife.bind(this, view)
    }

    @BindView(R.id.seekBar)
    @JvmField var seekBar: TravelSeekBar? = null
    @BindView(R.id.playPause)
    @JvmField var playPause: ImageView? = null
    @BindView(R.id.vodPlayerIvForwardSeek)
    @JvmField var iconForwardSeek: ToggleIconView? = null
    @BindView(R.id.vodPlayerIvBackwardSeek)
    @JvmField var iconBackwardSeek: ToggleIconView? = null
    @BindView(R.id.chromeCastTextView)
    @JvmField var chromeCastTextView: TextView? = null
    @BindView(R.id.totalTime)
    @JvmField var totalTime: TextView? = null
    @BindView(R.id.currentTime)
    @JvmField var currentTime: TextView? = null
    @BindView(R.id.fullscreenToggle)
    @JvmField var fullscreenButton: View? = null

    open fun setupViews(isPrestitialAd: Boolean = false) {

        if (isPrestitialAd) {
            setupPrestitialAdControls()
        } else {
            // Example: with no airing and view type NONE this is true. HOME_FEED_HERO gives false
            // whatever the airing is, and so does an airing that requires linear playback.
            val shouldShow =
                (hideSeekBar()).not() &&
                    (airing == null ||
                        (airing.canDirectAuth() && !airing.requiresLinearPlayback()))

            playPause.showOrInvisible(shouldShow)
            seekBar.showOrInvisible(shouldShow)
            // The Chromecast label is hidden on every normal setup. Only the ad path calls
            // showOrInvisible for it.
            chromeCastTextView?.apply {
                show(false)
            }
        }
    }

    private fun setupPrestitialAdControls() {
        playPause.showOrInvisible(false)
        seekBar?.apply {
            showOrInvisible(true)
            // Returning true consumes every touch on the bar, so drags never move the ad position
            // while the bar stays visible as progress.
            setOnTouchListener { _, _ ->
                true // Prevents ad from being skipped
            }
        }
        chromeCastTextView.showOrInvisible(false)
    }

    /**
     * True only for the four carousel and home-feed types. NONE and any other type keep the seek
     * bar eligible.
     */
    fun hideSeekBar() = playerViewType == PlayerViewType.WATCH_TAB_CAROUSEL ||
        playerViewType == PlayerViewType.HOME_FEED_CAROUSEL ||
        playerViewType == PlayerViewType.HOME_FEED_HERO ||
        playerViewType == PlayerViewType.HOME_FEED_INLINE
}
