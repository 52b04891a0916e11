package com.evtetec.mediaplayer.player.btmp

import android.view.View

/**
 * Composite of player view components
 */
abstract class PlayerViewComposite {

    /**
     * Abstract property to be implemented by allItems [PlayerView] list decorator
     */
    abstract val views: List<PlayerView>

    /**
     * Bind all instances of [PlayerView] to container view
     * @param container Parent View
     */
    fun bind(container: View) {
        // Every view receives the same container, in list order.
        views.forEach { it.bind(container) }
    }

    /**
     * Perform hiding using each element of allItems [PlayerView] list
     */
    fun hide() {
        views.forEach { it.hide() }
    }

    /**
     * Perform showing each element of allItems [PlayerView] list
     */
    fun show() {
        views.forEach { it.show() }
    }

    /**
     * Perform showing each [PlayerView] element of allItems type [DefaultPlayerView] from views list
     */
    fun showDefaults() {
        // Other PlayerView kinds keep their current visibility here.
        views.asSequence()
                //only DefaultPlayerView satisfy this type check:
                .filterIsInstance<DefaultPlayerView>()
                .forEach { it.show() }
    }
}
