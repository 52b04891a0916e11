package com.fentatia.player.seekbar

import com.jalvivik.seekbar.ProgressControl

/**
 * The x position of the thumb's center for the given progress of this [ProgressControl].
 */
fun ProgressControl?.getThumbCenterX(requestedProgress: Long = this?.progress ?: 0): Float {
    // A null control puts the thumb at 0.
    this ?: return 0f
    val startX = view.x + view.paddingLeft
    val progressWidth = view.width.toFloat() - view.paddingLeft - view.paddingRight
    // Maps progress onto the padded track width, e.g. progress 50 of max 100 on a 200px track
    // starting at x=10 gives 110.
    return requestedProgress.toFloat() / max * progressWidth + startX
}
