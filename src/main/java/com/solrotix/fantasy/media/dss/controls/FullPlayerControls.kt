/*
 * Player controls that show the current and total time labels and hide the forward and backward
 * seek icons after the base setup.
 */
package com.solrotix.fantasy.media.dss.controls

import android.view.View

import com.solrotix.extensions.show
import com.solrotix.watchespn.sdk.Airing

class FullPlayerControls : AbstractPlayerControls {

    constructor(view: View, airing: Airing?) : super(view, airing)
    /**
     * With no airing and the default view type NONE, the base shows play/pause and the seek bar
     * whenever the ad flag is false.
     */
    constructor(view: View) : super(view)

    override fun setupViews(isPrestitialAd: Boolean) {
        super.setupViews(isPrestitialAd)
        totalTime.show(true)
        currentTime.show(true)
        iconBackwardSeek.show(false)
        iconForwardSeek.show(false)
    }
}
