/*
 * Builds a Media3 MediaItem from playback parameters the caller already holds, without fetching
 * anything over the network. The playlist URL is required, and the rest is added only when
 * present: a Widevine DRM configuration needs a license URL, and an ads configuration needs SGAI
 * plus insertions in the payload decoded from the inline pbo. A DRM session manager provider is
 * also built, but only when both a license URL and a token exist. An OnFetched event with empty
 * request data is emitted so this path is reported the same way as a fetched one.
 */
package com.evtetec.dmp.media3

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.DrmConfiguration
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.PlaybackParameters
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData
import com.evtetec.dmp.internal.sdk.getAuthorizationType
import com.evtetec.dmp.internal.sdk.getPlaylistLiveType
import com.evtetec.dmp.internal.sdk.hasInsertions
import com.evtetec.dmp.internal.sdk.playbackRightsContext
import com.evtetec.dmp.internal.sdk.toMediaPayload
import com.evtetec.dmp.media3.drm.DmpDrmSessionManagerProvider
import com.evtetec.dmp.media3.drm.DmpMediaDrmCallback
import com.evtetec.dmp.media3.sdk.StandaloneSessionTokenProvider
import com.evtetec.dmp.media3.sdk.createOnlineMediaItem
import com.jalnovo.sdk.internal.media.SourceInfo
import com.jalnovo.sdk.media.AssetInsertionStrategy
import javax.inject.Provider
import logcat.LogPriority
import logcat.logcat
import okhttp3.OkHttpClient

internal class StandaloneMediaItemFactory(
  private val pqoeEventHelper: PqoeEventHelper,
  private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
  private val drmSessionConfigParamsProvider: Provider<DrmSessionConfigParams>,
  private val drmOkHttpClientProvider: () -> OkHttpClient,
) : MediaItemFactory {

  /**
   * Adds the scheme only when it is missing, so "abc" becomes "Bearer abc" and "Bearer abc" stays
   * unchanged.
   */
  private fun PlaybackParameters.bearerToken(): String = if (token?.startsWith("Bearer ") == true) this.token!! else "Bearer $token"

  private fun PlaybackParameters.drmConfiguration(): DrmConfiguration {
    // Forcing the default license URI makes the license URL given here win over any license URI
    // carried by the media, and every request sends the bearer token and a fixed User-Agent.
    return DrmConfiguration.Builder(C.WIDEVINE_UUID)
      .setLicenseUri(licenseUrl)
      .setForceDefaultLicenseUri(true)
      .setMultiSession(true)
      .setLicenseRequestHeaders(mapOf("User-Agent" to "DMP Android", "Authorization" to bearerToken())).build()
  }

  /**
   * The result is true when either the point or the range insertion strategy is SGAI, and false
   * when the descriptor or its strategies are null.
   */
  private fun PlaybackParameters.useSgai() = mediaDescriptor
    ?.assetInsertionStrategies?.let {
      it.point == AssetInsertionStrategy.SGAI || it.range == AssetInsertionStrategy.SGAI
    } == true

  @Throws(MediaItemUnavailableException::class)
  override suspend fun mediaItem(parameters: MediaParameters, playbackSessionId: String): MediaItemPayload {
    val p = parameters.playbackParameters

    val playlist = p.playlist ?: throw MediaItemUnavailableException(p)

    val mediaItemBuilder = MediaItem.Builder()
      .setMediaId(playbackSessionId)
      .setUri(playlist)
      .setMimeType(p.mimeType)
      .also {
        // DRM is attached only when the parameters declare DRM and the license URL is not blank;
        // otherwise the item plays without a DrmConfiguration.
        if (p.hasDrm() && !p.licenseUrl.isNullOrBlank()) {
          it.setDrmConfiguration(
            p.drmConfiguration()
          )
        }
      }

    // Without a pbo the payload is null, so the authorization type, the SDK media item and the
    // playback rights context all end up null.
    val mediaPayload = (if (p.hasPbo()) p.pbo!!.toMediaPayload() else null)

    if (p.useSgai() && mediaPayload.hasInsertions()) {
      // The ads configuration uses an empty ad tag URI and the session id as its ads id, so the
      // insertions have to come from the payload rather than from a tag.
      mediaItemBuilder.setAdsConfiguration(
        MediaItem.AdsConfiguration.Builder(Uri.EMPTY)
          .setAdsId(playbackSessionId)
          .build()
      )
    }

    val licenseUrl = p.licenseUrl
    val token = p.token
    // The session manager provider needs both values to be non-empty; if either is null or empty,
    // the provider is null and only the message is logged.
    val drmSessionManagerProvider = if (licenseUrl.isNullOrEmpty() || token.isNullOrEmpty()) {
      logcat(LogPriority.INFO) { "Playback with SDK but licenseUrl is null" }
      null
    } else {
      DmpDrmSessionManagerProvider(
        drmCallback = DmpMediaDrmCallback(
          licenseUrl = licenseUrl,
          sessionTokenProvider = StandaloneSessionTokenProvider(token),
          playbackRightsContext = mediaPayload?.playbackRightsContext(),
          pqoeEventHelper = pqoeEventHelper,
          playbackSessionId = playbackSessionId,
          okHttpEventListenerFactory = okHttpEventListenerFactory,
          drmOkHttpClientProvider = drmOkHttpClientProvider,
        ),
        configParams = drmSessionConfigParamsProvider.get()
      )
    }

    val playlistLiveType = mediaPayload.getPlaylistLiveType(p.forceSlide)
    pqoeEventHelper.emitOnScope(
      PqoeEventData.OnFetched(
        requestDetails = PqoeNetworkRequestData(),
        mediaDescriptor = p.mediaDescriptor,
        urlInfo = UrlInfo(playlist, emptyMap()),
        sourceInfo = SourceInfo(0, complete = com.jalnovo.sdk.internal.media.UrlInfo(p.playlist)),
        playlistLiveType = playlistLiveType
      )
    )

    return MediaItemPayload(
      mediaItem = mediaItemBuilder.build(),
      positionMs = parameters.positionType.positionMs(),
      authorizationType = mediaPayload?.getAuthorizationType(),
      sdkMediaItem = mediaPayload?.createOnlineMediaItem(parameters, playbackSessionId),
      drmSessionManagerProvider = drmSessionManagerProvider,
      mediaPayload = mediaPayload
    )
  }
}
