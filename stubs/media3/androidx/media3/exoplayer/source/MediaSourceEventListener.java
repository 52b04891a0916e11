// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener (media3 is not served): is told of a
// media source's loads, in media3 types; toExo() gives the served ExoPlayer 2.19.1 listener that hands the
// events on to it. Every callback does nothing unless overridden.
package androidx.media3.exoplayer.source;

import androidx.annotation.Nullable;
import java.io.IOException;

/**
 * Unlike media3, which nests an EventDispatcher class in this interface, this stub declares only
 * the callbacks and toExo, which media3 does not have.
 */
public interface MediaSourceEventListener {

  default void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

  default void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

  default void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

  default void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

  default void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}

  default void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      MediaLoadData mediaLoadData) {}

  /** The ExoPlayer 2.19.1 listener that hands each event on to this one. */
  default com.google.android.exoplayer2.source.MediaSourceEventListener toExo() {
    // Each call gives a new ExoPlayer listener, so a caller that must later remove it has to keep
    // the one returned, as ExoMediaSource does in its map.
    MediaSourceEventListener listener = this;
    return new com.google.android.exoplayer2.source.MediaSourceEventListener() {
      @Override
      public void onLoadStarted(int windowIndex, @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.LoadEventInfo info, com.google.android.exoplayer2.source.MediaLoadData data) {
        listener.onLoadStarted(windowIndex, MediaSource.MediaPeriodId.fromExo(id), LoadEventInfo.fromExo(info), MediaLoadData.fromExo(data));
      }

      @Override
      public void onLoadCompleted(int windowIndex, @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.LoadEventInfo info, com.google.android.exoplayer2.source.MediaLoadData data) {
        listener.onLoadCompleted(windowIndex, MediaSource.MediaPeriodId.fromExo(id), LoadEventInfo.fromExo(info), MediaLoadData.fromExo(data));
      }

      @Override
      public void onLoadCanceled(int windowIndex, @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.LoadEventInfo info, com.google.android.exoplayer2.source.MediaLoadData data) {
        listener.onLoadCanceled(windowIndex, MediaSource.MediaPeriodId.fromExo(id), LoadEventInfo.fromExo(info), MediaLoadData.fromExo(data));
      }

      @Override
      public void onLoadError(int windowIndex, @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.LoadEventInfo info, com.google.android.exoplayer2.source.MediaLoadData data,
          IOException error, boolean wasCanceled) {
        listener.onLoadError(windowIndex, MediaSource.MediaPeriodId.fromExo(id), LoadEventInfo.fromExo(info),
            MediaLoadData.fromExo(data), error, wasCanceled);
      }

      @Override
      public void onUpstreamDiscarded(int windowIndex, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.MediaLoadData data) {
        listener.onUpstreamDiscarded(windowIndex, MediaSource.MediaPeriodId.fromExo(id), MediaLoadData.fromExo(data));
      }

      @Override
      public void onDownstreamFormatChanged(int windowIndex, @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id,
          com.google.android.exoplayer2.source.MediaLoadData data) {
        listener.onDownstreamFormatChanged(windowIndex, MediaSource.MediaPeriodId.fromExo(id), MediaLoadData.fromExo(data));
      }
    };
  }
}
