/*
 * Shared durations and jump size for the seek bar animations.
 */
package com.evtetec.mediaplayer.widgets.seekbar

internal const val ANIM_FADE_DURATION = 300L
internal const val ANIM_DELAY = ANIM_FADE_DURATION * 2
internal const val JUMP_DISTANCE_SECONDS = 10
