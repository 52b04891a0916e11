/*
 * A predicate that passes a new-media URI only when the current content is not an AdPlayback; the
 * URI itself is ignored.
 */
package com.evtetec.mediaplayer.player.local.view

import android.net.Uri
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.player.data.AdPlayback

private class DisneyMediaPlayerViewSubscribeNewMediaEvents1(private val mediaPlayer: MediaPlayer) :
    Function1<Uri, Boolean> {
  override fun invoke(uri: Uri): Boolean = mediaPlayer.currentPlayableMediaContent !is AdPlayback
}
