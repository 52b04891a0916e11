/*
 * Once a URI resolves, plays the stitched-ad unauthenticated content held here at that URI on the
 * media player.
 */
package com.evtetec.mediaplayer.player.local.view

import android.net.Uri
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd

private class DisneyMediaPlayerViewStartUnauthenticatedPlaybackWithStitchedAd1(
    private val mediaPlayer: MediaPlayer,
    private val unauthenticatedPlaybackWithStitchedAd: UnauthenticatedPlaybackWithStitchedAd) :
    Function1<Uri, Unit> {
  override fun invoke(uri: Uri) = mediaPlayer.play(unauthenticatedPlaybackWithStitchedAd, uri)
}
