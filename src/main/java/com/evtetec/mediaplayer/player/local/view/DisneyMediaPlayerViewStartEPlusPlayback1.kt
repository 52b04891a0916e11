/*
 * Requests a media item for a descriptor through the video playback manager's w call and returns
 * the resulting Single. The product type comes from the airing type, and the intent is always
 * userAction.
 */
package com.evtetec.mediaplayer.player.local.view

import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.qoe.ProductType
import com.solrotix.dss.player.manager.o
import com.solrotix.watchespn.sdk.Airing
import io.reactivex.SingleSource
import kotlin.collections.o0

private class DisneyMediaPlayerViewStartEPlusPlayback1(
    private val videoPlaybackManager: o,
    private val airing: Airing) :
    Function1<MediaDescriptor, SingleSource<out MediaItem>> {
  override fun invoke(mediaDescriptor: MediaDescriptor): SingleSource<out MediaItem> =
      videoPlaybackManager.w(
          mediaDescriptor,
          PlaybackIntent.userAction,
          when(airing.type) {
            "LIVE" -> ProductType.live
            else -> ProductType.vod
          },
          true,
          false,
          false,
          o0.i(),
          o0.i(),
          null,
          null,
          null,
          null)
}
