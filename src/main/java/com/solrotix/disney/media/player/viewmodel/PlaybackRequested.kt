/*
 * Effect holding only a content id; instances with equal ids are equal.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

data class PlaybackRequested(
    val contentId: String,
) : MviEffect
