/*
 * Reports a played video to the metrics relay for the player's current content; the URI is not
 * used.
 */
package com.evtetec.mediaplayer.player.local.view

import android.net.Uri
import com.evtetec.mediaplayer.player.local.MediaPlayer

private class DisneyMediaPlayerViewSubscribeNewMediaEvents2(
    private val mediaPlayer: MediaPlayer,
    private val view: DisneyMediaPlayerView) :
    Function1<Uri, Unit> {
  override fun invoke(uri: Uri) {
    // If either the content or its mediaData is null, nothing is reported.
    mediaPlayer.currentPlayableMediaContent?.mediaData?.let { view.videoMetricsRelay.videoPlayed(it) }
  }
}
