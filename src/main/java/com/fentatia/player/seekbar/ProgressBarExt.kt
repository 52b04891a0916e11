package com.fentatia.player.seekbar

import com.jalvivik.seekbar.ProgressControl

/**
 * The x position of the thumb's center for the given progress of this [ProgressControl].
 */
fun ProgressControl?.getThumbCenterX(requestedProgress: Long = this?.getProgress()?.toLong() ?: 0): Float {
    // A null control puts the thumb at 0.
    this ?: return 0f
    val startX = getView().x + getView().paddingLeft
    val progressWidth = getView().width.toFloat() - getView().paddingLeft - getView().paddingRight
    // Maps progress onto the padded track width, e.g. progress 50 of max 100 on a 200px track
    // starting at x=10 gives 110.
    return requestedProgress.toFloat() / getMax() * progressWidth + startX
}
