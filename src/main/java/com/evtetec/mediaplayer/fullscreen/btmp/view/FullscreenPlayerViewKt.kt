/*
 * Builds the saved-state registry key from the view's fully qualified class name.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.view

internal val SAVED_STATE_KEY = "${FullscreenPlayerView::class.qualifiedName}.savedState"
