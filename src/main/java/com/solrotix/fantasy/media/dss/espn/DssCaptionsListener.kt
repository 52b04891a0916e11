/*
 * A single callback that switches closed-caption visibility on or off.
 */
package com.solrotix.fantasy.media.dss.espn

interface DssCaptionsListener {
    fun setClosedCaptionVisible(visible: Boolean)
}
