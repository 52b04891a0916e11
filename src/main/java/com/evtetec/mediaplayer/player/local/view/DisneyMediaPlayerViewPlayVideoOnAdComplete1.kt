/*
 * Decides what follows an ad's completion. It reads the player's current content, and if that is
 * not an AdPlayback it returns an empty Maybe, so no intent is emitted.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.player.data.AdPlayback
import io.reactivex.Maybe
import io.reactivex.MaybeSource

private class DisneyMediaPlayerViewPlayVideoOnAdComplete1(
    private val mediaPlayer: DisneyMediaAdPlayer) :
    Function1<Unit, MaybeSource<out DisneyMediaPlayerIntent>> {
  override fun invoke(unit: Unit): MaybeSource<out DisneyMediaPlayerIntent> {
    // A safe cast, so null content and non-ad content both end up in the empty branch.
    val mediaContent = mediaPlayer.currentPlayableMediaContent as? AdPlayback
    return when {
      mediaContent != null -> {
        val unauthenticatedPlayback = mediaContent.unauthenticatedPlayback
        when {
          // With no unauthenticated playback attached to the ad, the player moves on to the next
          // item; otherwise it starts that playback.
          unauthenticatedPlayback == null -> Maybe.just(DisneyMediaPlayerIntent.PlayNext)
          else -> Maybe.just(DisneyMediaPlayerIntent.StartVideo(unauthenticatedPlayback))
        }
      }
      else -> Maybe.empty<DisneyMediaPlayerIntent>()
    }
  }
}
