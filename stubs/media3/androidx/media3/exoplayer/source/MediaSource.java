// Stand-in for androidx.media3.exoplayer.source.MediaSource (media3 is not served): the media source interface
// with the period id and factory that the code names; a period id wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.MediaSource.MediaPeriodId and hands on to it.
package androidx.media3.exoplayer.source;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public interface MediaSource {

  /** Makes media sources for media items. */
  interface Factory {
    int[] getSupportedTypes();

    MediaSource createMediaSource(MediaItem mediaItem);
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

  void maybeThrowSourceInfoRefreshError() throws java.io.IOException;

  void enable(MediaSourceCaller caller);

  void disable(MediaSourceCaller caller);

  void releaseSource(MediaSourceCaller caller);
}
