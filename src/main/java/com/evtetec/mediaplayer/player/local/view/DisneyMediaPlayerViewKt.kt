/*
 * String constants; the saved-state key is the view's qualified name plus a suffix.
 */
package com.evtetec.mediaplayer.player.local.view

private const val PAL = "pal"

internal val SAVED_STATE_KEY = DisneyMediaPlayerView::class.qualifiedName + ".savedState"

private const val D_US_PRIVACY = "d_us_privacy"
