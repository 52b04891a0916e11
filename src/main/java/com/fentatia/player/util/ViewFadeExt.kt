package com.fentatia.player.util

import android.view.View

/**
 * Shows the view and animates its alpha up to 1 over durationMs; a view that was not visible
 * starts from transparent. onFadedIn gets the view once the animation has run to its end.
 */
fun View.fadeIn(durationMs: Long, onFadedIn: (View) -> Unit = {}) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate()
        .alpha(1f)
        .setDuration(durationMs)
        .withEndAction { onFadedIn(this) }
}

/**
 * Animates the view's alpha down to 0 over durationMs and then takes it out of the layout, so a
 * faded-out view can no longer take focus or clicks.
 */
fun View.fadeOut(durationMs: Long) {
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(durationMs)
        .withEndAction { visibility = View.GONE }
}
