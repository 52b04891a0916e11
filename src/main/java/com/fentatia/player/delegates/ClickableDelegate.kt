package com.fentatia.player.delegates

/**
 * A [ControllerDelegate] that handles click events.
 */
interface ClickableDelegate : ControllerDelegate {
    /**
     * Called when the delegate's associated control is clicked.
     */
    fun onClick()
}
