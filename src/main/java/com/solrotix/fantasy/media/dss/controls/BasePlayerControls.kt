/*
 * Player controls that first run the base setup and then hide the time labels, seek icons,
 * play/pause and seek bar, whatever the ad flag is.
 */
package com.solrotix.fantasy.media.dss.controls

import android.view.View

import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.extensions.show
import com.solrotix.watchespn.sdk.Airing

/**
 * Adds Control Views already present in layout so visibility can be set.
 */
class BasePlayerControls(view: View, airing: Airing? = null, playerViewType: PlayerViewType) : AbstractPlayerControls(view, airing, playerViewType) {

    /**
     * These views are hidden after super runs, so this overrides any visibility the base class
     * gave to play/pause and the seek bar.
     */
    override fun setupViews(isPrestitialAd: Boolean) {
        super.setupViews(isPrestitialAd)
        totalTime.show(false)
        currentTime.show(false)
        iconBackwardSeek.show(false)
        iconForwardSeek.show(false)
        playPause.show(false)
        seekBar.show(false)
    }
}
