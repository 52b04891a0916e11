/*
 * Builds HLS media sources for inserted content by delegating to a wrapped HLS factory. Each media
 * item must carry an InsertionTag as its tag. For AD items, the playlist tracker made during
 * creation is captured and passed, with the tag, to an event listener attached to the new source.
 * Configuration setters either forward to the wrapped factory or just return this for chaining.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.SubtitleParser
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.listeners.AdMediaSourceEventListener

class InsertionMediaSourceFactory(
  private val wrappedMediaSource: HlsMediaSource.Factory
) : MediaSource.Factory {

  override fun createMediaSource(mediaItem: MediaItem): MediaSource {
    // A plain let rather than ?.let, so a missing localConfiguration or tag reaches the else
    // branch and throws.
    mediaItem.localConfiguration?.tag.let {
      return when (it) {
        is InsertionTag -> {
          if (it.insertionAsset.type == InsertionType.AD) {
            // Capture the playlist tracker created for this ad source so the listener can use it.
            var hlsPlaylistTracker: HlsPlaylistTracker? = null
            // The callback stores whichever tracker this observing factory is handed. The listener
            // below receives null if the callback has not fired by then.
            val observablePlaylistTrackerFactory = ObservablePlaylistTrackerFactory { tracker ->
              hlsPlaylistTracker = tracker
            }
            // The observing factory is set only around this one createMediaSource call and then
            // reset to the default, so later sources, including non-ad ones, are built without it.
            wrappedMediaSource.setPlaylistTrackerFactory(observablePlaylistTrackerFactory)
            val mediaSource = wrappedMediaSource.createMediaSource(mediaItem)
            wrappedMediaSource.restoreDefaultPlaylistTrackerFactory()
            // Listener events are posted on the calling thread's looper, or on the main looper
            // when that thread has none.
            mediaSource.addEventListener(Util.createHandlerForCurrentOrMainLooper(), AdMediaSourceEventListener(it, hlsPlaylistTracker))
            mediaSource
          }
          else {
            // Non-AD insertions come straight from the wrapped factory, with no listener attached.
            wrappedMediaSource.createMediaSource(mediaItem)
          }
        }
        else -> throw IllegalArgumentException("MediaItem for inserted content must have an InsertionTag in its " +
          "localConfiguration.tag")
      }
    }
  }

  @Deprecated("This method is a no-op.")
  @UnstableApi
  override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): MediaSource.Factory {
    return this
  }

  @UnstableApi
  override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies: Int): MediaSource.Factory {
    return this
  }

  @UnstableApi
  override fun getSupportedTypes(): IntArray {
    // Only HLS, since every source is built by the wrapped HLS factory.
    return intArrayOf(C.CONTENT_TYPE_HLS)
  }

  @UnstableApi
  override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory): MediaSource.Factory {
    return this
  }

  /**
   * Applies the provider to the wrapped factory and returns this factory for chaining.
   */
  @UnstableApi
  override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
    wrappedMediaSource.setDrmSessionManagerProvider(drmSessionManagerProvider)
    return this
  }

  @UnstableApi
  override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
    wrappedMediaSource.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    return this
  }

  @UnstableApi
  override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): MediaSource.Factory {
    return this
  }
}
