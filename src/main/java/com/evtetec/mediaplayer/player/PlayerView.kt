package com.evtetec.mediaplayer.player

import android.view.View

/**
 * A view piece that attaches to a parent view once, then can be shown and hidden any number of
 * times.
 */
interface PlayerView {

    /**
     * Binds the [PlayerView] to the [parentView].
     */
    fun bind(parentView: View)
    /**
     * Show the [PlayerView].
     */
    fun show()
    /**
     * Hide the [PlayerView].
     */
    fun hide()
}
