// Stand-in for androidx.media3.exoplayer.source.MediaSource (media3 is not served): the media source interface
// with the period id and factory that the code names; a period id wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.MediaSource.MediaPeriodId and hands on to it. The sources a player plays are
// ExoPlayer 2.19.1 sources: fromExo() shows one under its media3 name, toExo() gives it back, and
// Factory.toExo() makes an ExoPlayer factory of a media3 one.
package androidx.media3.exoplayer.source;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public interface MediaSource {

  /** Makes media sources for media items. */
  interface Factory {
    int[] getSupportedTypes();

    MediaSource createMediaSource(MediaItem mediaItem);

    Factory setDrmSessionManagerProvider(androidx.media3.exoplayer.drm.DrmSessionManagerProvider drmSessionManagerProvider);

    Factory setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy);

    /** As in media3, a factory that parses no subtitles itself keeps its own parsers. */
    default Factory setSubtitleParserFactory(androidx.media3.extractor.text.SubtitleParser.Factory subtitleParserFactory) {
      return this;
    }

    /** As in media3, a factory without CMCD support leaves its requests as they are. */
    default Factory setCmcdConfigurationFactory(androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory cmcdConfigurationFactory) {
      return this;
    }

    /** As in media3, a factory that parses no subtitles itself keeps parsing them at render time. */
    default Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
      return this;
    }

    /** As in media3, a factory that parses no sample dependencies itself keeps its extractors as they are. */
    default Factory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParseWithinGopSampleDependencies) {
      return this;
    }

    /** An ExoPlayer 2.19.1 factory that makes its sources with the given media3 factory. */
    static com.google.android.exoplayer2.source.MediaSource.Factory toExo(Factory factory) {
      return new com.google.android.exoplayer2.source.MediaSource.Factory() {
        @Override
        public com.google.android.exoplayer2.source.MediaSource.Factory setDrmSessionManagerProvider(
            com.google.android.exoplayer2.drm.DrmSessionManagerProvider drmSessionManagerProvider) {
          // The media3 factory is given its DRM provider in media3 terms by the code that makes it.
          return this;
        }

        @Override
        public com.google.android.exoplayer2.source.MediaSource.Factory setLoadErrorHandlingPolicy(
            com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
          // The media3 factory is given its error policy in media3 terms by the code that makes it.
          return this;
        }

        @Override
        public int[] getSupportedTypes() {
          return factory.getSupportedTypes();
        }

        @Override
        public com.google.android.exoplayer2.source.MediaSource createMediaSource(com.google.android.exoplayer2.MediaItem mediaItem) {
          return MediaSource.toExo(factory.createMediaSource(MediaItem.fromExo(mediaItem)));
        }
      };
    }
  }

  /** Is told when a source's timeline changes. */
  interface MediaSourceCaller {
    void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
  }

  /** Names one period of a timeline, and the ad within it when it plays an ad. */
  final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;
    private final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId exo;

    public MediaPeriodId(Object periodUid) {
      this(new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(periodUid));
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
      this(new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(periodUid, windowSequenceNumber));
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
      this(new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex));
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
      this(new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber));
    }

    private MediaPeriodId(com.google.android.exoplayer2.source.MediaPeriodId exo) {
      this.exo = exo instanceof com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
          ? (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) exo
          : new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(exo);
      this.periodUid = exo.periodUid;
      this.adGroupIndex = exo.adGroupIndex;
      this.adIndexInAdGroup = exo.adIndexInAdGroup;
      this.windowSequenceNumber = exo.windowSequenceNumber;
      this.nextAdGroupIndex = exo.nextAdGroupIndex;
    }

    /** Wraps an ExoPlayer 2.19.1 period id; null stays null. */
    @Nullable
    public static MediaPeriodId fromExo(@Nullable com.google.android.exoplayer2.source.MediaPeriodId exo) {
      return exo == null ? null : new MediaPeriodId(exo);
    }

    /** The ExoPlayer 2.19.1 period id this wraps; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.source.MediaSource.MediaPeriodId toExo(@Nullable MediaPeriodId id) {
      return id == null ? null : id.exo;
    }

    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
      return new MediaPeriodId(exo.copyWithPeriodUid(newPeriodUid));
    }

    public MediaPeriodId copyWithWindowSequenceNumber(long windowSequenceNumber) {
      return new MediaPeriodId(exo.copyWithWindowSequenceNumber(windowSequenceNumber));
    }

    public boolean isAd() {
      return exo.isAd();
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof MediaPeriodId && exo.equals(((MediaPeriodId) o).exo);
    }

    @Override
    public int hashCode() {
      return exo.hashCode();
    }
  }

  @Nullable
  default Timeline getInitialTimeline() {
    return null;
  }

  default boolean isSingleWindow() {
    return true;
  }

  MediaItem getMediaItem();

  void addEventListener(android.os.Handler handler, MediaSourceEventListener eventListener);

  void removeEventListener(MediaSourceEventListener eventListener);

  void maybeThrowSourceInfoRefreshError() throws java.io.IOException;

  void enable(MediaSourceCaller caller);

  void disable(MediaSourceCaller caller);

  void releaseSource(MediaSourceCaller caller);

  /** An ExoPlayer 2.19.1 source under its media3 name; null stays null. */
  @Nullable
  static MediaSource fromExo(@Nullable com.google.android.exoplayer2.source.MediaSource exo) {
    return exo == null ? null : new ExoMediaSource(exo);
  }

  /**
   * The ExoPlayer 2.19.1 source behind a media3 source; null stays null. Every source that can play is one that
   * an ExoPlayer source stands behind (the stand-in's sources and factories make only such).
   */
  @Nullable
  static com.google.android.exoplayer2.source.MediaSource toExo(@Nullable MediaSource source) {
    if (source == null) {
      return null;
    }
    if (!(source instanceof ExoMediaSource)) {
      throw new IllegalArgumentException("Not a source that ExoPlayer 2.19.1 can play: " + source.getClass().getName());
    }
    return ((ExoMediaSource) source).exo;
  }

  /** Hands a media3 source's calls on to the ExoPlayer 2.19.1 source it stands for. */
  class ExoMediaSource implements MediaSource {
    final com.google.android.exoplayer2.source.MediaSource exo;
    private final java.util.Map<MediaSourceCaller, com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller> callers =
        new java.util.HashMap<>();
    private final java.util.Map<MediaSourceEventListener, com.google.android.exoplayer2.source.MediaSourceEventListener> eventListeners =
        new java.util.HashMap<>();

    protected ExoMediaSource(com.google.android.exoplayer2.source.MediaSource exo) {
      this.exo = exo;
    }

    @Nullable
    @Override
    public Timeline getInitialTimeline() {
      return Timeline.fromExo(exo.getInitialTimeline());
    }

    @Override
    public boolean isSingleWindow() {
      return exo.isSingleWindow();
    }

    @Override
    public MediaItem getMediaItem() {
      return MediaItem.fromExo(exo.getMediaItem());
    }

    @Override
    public void addEventListener(android.os.Handler handler, MediaSourceEventListener eventListener) {
      com.google.android.exoplayer2.source.MediaSourceEventListener exoListener = eventListener.toExo();
      synchronized (eventListeners) {
        eventListeners.put(eventListener, exoListener);
      }
      exo.addEventListener(handler, exoListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
      com.google.android.exoplayer2.source.MediaSourceEventListener exoListener;
      synchronized (eventListeners) {
        exoListener = eventListeners.remove(eventListener);
      }
      if (exoListener != null) {
        exo.removeEventListener(exoListener);
      }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws java.io.IOException {
      exo.maybeThrowSourceInfoRefreshError();
    }

    private com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller exoCaller(MediaSourceCaller caller) {
      synchronized (callers) {
        com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller exoCaller = callers.get(caller);
        if (exoCaller == null) {
          exoCaller = (source, timeline) -> caller.onSourceInfoRefreshed(this, Timeline.fromExo(timeline));
          callers.put(caller, exoCaller);
        }
        return exoCaller;
      }
    }

    @Override
    public void enable(MediaSourceCaller caller) {
      exo.enable(exoCaller(caller));
    }

    @Override
    public void disable(MediaSourceCaller caller) {
      exo.disable(exoCaller(caller));
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
      com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller exoCaller;
      synchronized (callers) {
        exoCaller = callers.remove(caller);
      }
      if (exoCaller != null) {
        exo.releaseSource(exoCaller);
      }
    }
  }
}
