/*
 * Fans bind, show and hide out to each view of the subclass's views list, in list order;
 * showDefaults shows only the DefaultPlayerView ones.
 */
package com.evtetec.mediaplayer.player

import android.view.View

abstract class PlayerViewComposite {
    fun bind(container: View) = views.forEach { it.bind(container) }
    fun show() = views.forEach(PlayerView::show)
    fun showDefaults() = views.asSequence().filterIsInstance<DefaultPlayerView>()
        .forEach(DefaultPlayerView::show)
    fun hide() = views.forEach(PlayerView::hide)
    abstract val views: List<PlayerView>
}
