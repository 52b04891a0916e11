package com.evtetec.mediaplayer.player.btmp

import android.view.View

/**
 * Instances of [PlayerView] interface aggregate business logic revolved around a single View
 * A binding method [PlayerView.bind] is used as an entry point; your implementation must be able
 * to receive and store an instance of parent [View] where Player is being located.  Use this
 * reference for lookup child views to satisfy your logic.
 */
interface PlayerView {

    /**
     * This method is used as a communication channel for passing the parent View
     * to this instance.
     *
     * @param parentView the instance of the containing View.
     */
    fun bind(parentView: View)

    /**
     * Your own logic to hide the player
     */
    fun hide()

    /**
     * Your own logic to show the player
     */
    fun show()
}
