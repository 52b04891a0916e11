/*
 * Fetches a media payload from the shield service for a playback session and turns it into a
 * Media3 MediaItem plus the SDK data that goes with it. mediaItem rejects parameters without a
 * shield URL and then lets requestPayload do the fetch on the IO dispatcher, which returns the
 * decoded payload alongside the request timing and outcome. It reports an OnFetched event with
 * whatever was obtained, and only after that throws if the fetch failed or no playable URL came
 * back. Otherwise it builds the item from the selected URL and works out the start position from
 * the position type.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.internal.sdk.getAuthorizationType
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.getPlaylistLiveType
import com.evtetec.dmp.internal.sdk.playheadMs
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.sdk.toMediaPayload
import com.evtetec.dmp.internal.shield.ShieldService
import com.evtetec.dmp.media3.ads.toAdsConfiguration
import com.evtetec.dmp.media3.sdk.createOnlineMediaItem
import com.jalnovo.sdk.internal.media.MediaPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShieldMediaItemFactory(
    private val shieldService: ShieldService,
    private val pqoeEventHelper: PqoeEventHelper,
) : MediaItemFactory {

  private suspend fun requestPayload(parameters: MediaParameters, playbackSessionId: String): Pair<MediaPayload?, PqoeNetworkRequestData> = parameters.playbackParameters.run {
    val requestData = PqoeNetworkRequestData()
    // The request data is always completed; a failed fetch is recorded on it and yields no payload.
    val payloadString = try {
      withContext(Dispatchers.IO) {
        // The non-null assertion on shieldUrl relies on mediaItem having already thrown when
        // shieldUrl is null.
        shieldService.mediaPayload(shieldUrl!!, playbackSessionId)
      }
    } catch (e: Exception) {
      requestData.exception = e
      null
    } finally {
      requestData.completed()
    }
    // The payload is decoded only when the fetch returned a string; after a caught exception the
    // pair holds null with the request data.
    payloadString?.toMediaPayload() to requestData
  }

  @Throws(MediaItemUnavailableException::class)
  override suspend fun mediaItem(parameters: MediaParameters, playbackSessionId: String): MediaItemPayload = parameters.playbackParameters.run {
    if (shieldUrl == null) throw MediaItemUnavailableException(this)

    val (payload, data) = requestPayload(parameters, playbackSessionId)

    val source = payload?.firstSource()

    // Both the source and its URL info are null when the payload or its first source is missing,
    // and that null is what makes the check below fail.
    val mediaSourceInfo = source?.selectUrlInfo(forceSlide)
    val playlistLiveType = payload.getPlaylistLiveType(forceSlide)

    // The event is emitted before the failure check, so a failed or empty fetch is still reported
    // with its exception and with whichever parts were resolved.
    pqoeEventHelper.emitOnScope(
      PqoeEventData.OnFetched(
        requestDetails = data,
        payload = payload,
        sdkRequest = shieldService.lastRequestedSdkRequest,
        sourceInfo = source,
        urlInfo = mediaSourceInfo,
        playlistLiveType = playlistLiveType,
      )
    )
    if (data.hasException || payload == null || mediaSourceInfo == null) throw MediaItemUnavailableException(this, data.exception)

    val mediaType = mimeType
    val mediaItem = MediaItem.Builder()
      .setMediaId(playbackSessionId)
      .setUri(mediaSourceInfo.url)
      .setMimeType(mediaType)
      .setAdsConfiguration(payload.stream.insertion?.toAdsConfiguration())
      .build()

    // The result is 0 for Start, the payload's stored playhead for Bookmark, and C.TIME_UNSET for
    // LiveEdge, which leaves the choice of default position to the player; Position(30000) gives
    // 30000.
    val startPositionMs = when (val position = parameters.positionType) {
      PositionType.Start -> 0L
      PositionType.Bookmark -> payload.playheadMs()
      PositionType.LiveEdge -> C.TIME_UNSET
      is PositionType.Position -> position.milliseconds
    }

    MediaItemPayload(
      mediaItem = mediaItem,
      positionMs = startPositionMs,
      authorizationType = payload.getAuthorizationType(),
      sdkMediaItem = payload.createOnlineMediaItem(parameters, playbackSessionId),
      mediaPayload = payload,
      playlistLiveType = playlistLiveType
    )
  }
}
