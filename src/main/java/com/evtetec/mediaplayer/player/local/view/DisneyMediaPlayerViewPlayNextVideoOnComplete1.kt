/*
 * A predicate that lets a signal through only when the player's current content is not an
 * AdPlayback.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.player.data.AdPlayback

private class DisneyMediaPlayerViewPlayNextVideoOnComplete1(private val mediaPlayer: MediaPlayer) :
    Function1<Unit, Boolean> {
  override fun invoke(unit: Unit): Boolean = mediaPlayer.currentPlayableMediaContent !is AdPlayback
}
