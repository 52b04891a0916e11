/*
 * Builds the saved-state registry key from this view's qualified class name.
 */
package com.evtetec.mediaplayer.fullscreen.view

internal val SAVED_STATE_KEY = FullscreenPlayerView::class.qualifiedName + ".savedState"
