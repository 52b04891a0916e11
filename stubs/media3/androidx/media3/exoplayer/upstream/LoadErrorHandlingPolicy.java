// Stand-in for androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy (media3 is not served): decides how a
// failed load is retried or falls back. The loaders are ExoPlayer 2.19.1 ones: toExo() gives the served
// com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy that asks a media3 policy, with ExoPlayer's load
// errors seen in media3 terms.
package androidx.media3.exoplayer.upstream;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import java.io.IOException;

public interface LoadErrorHandlingPolicy {

  int FALLBACK_TYPE_LOCATION = com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION;
  int FALLBACK_TYPE_TRACK = com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK;

  /** A failed load: what was loaded, the error and how many errors the load has had. */
  final class LoadErrorInfo {
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException exception;
    public final int errorCount;
    final com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo exo;

    /**
     * Media3 keeps the given objects as they are; here every field is read back from the ExoPlayer
     * info built from them, so they need not be the objects passed in.
     */
    public LoadErrorInfo(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, int errorCount) {
      this(new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo(
          LoadEventInfo.toExo(loadEventInfo), MediaLoadData.toExo(mediaLoadData), exception, errorCount));
    }

    LoadErrorInfo(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo exo) {
      this.exo = exo;
      this.loadEventInfo = LoadEventInfo.fromExo(exo.loadEventInfo);
      this.mediaLoadData = MediaLoadData.fromExo(exo.mediaLoadData);
      Throwable media3 = androidx.media3.common.PlaybackException.causeFromExo(exo.exception);
      this.exception = media3 instanceof IOException ? (IOException) media3 : exo.exception;
      this.errorCount = exo.errorCount;
    }
  }

  /** The locations and tracks a failed load can fall back to. */
  final class FallbackOptions {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;
    final com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions exo;

    public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
      this(new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions(
          numberOfLocations, numberOfExcludedLocations, numberOfTracks, numberOfExcludedTracks));
    }

    FallbackOptions(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions exo) {
      this.exo = exo;
      this.numberOfLocations = exo.numberOfLocations;
      this.numberOfExcludedLocations = exo.numberOfExcludedLocations;
      this.numberOfTracks = exo.numberOfTracks;
      this.numberOfExcludedTracks = exo.numberOfExcludedTracks;
    }

    public boolean isFallbackAvailable(int type) {
      return exo.isFallbackAvailable(type);
    }
  }

  /** The fallback chosen, and for how long the failed location or track stays excluded. */
  final class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;

    /**
     * A negative exclusionDurationMs is kept here, where media3's constructor throws
     * IllegalArgumentException; it fails only when toExo() builds ExoPlayer's selection, which
     * checks it.
     */
    public FallbackSelection(int type, long exclusionDurationMs) {
      this.type = type;
      this.exclusionDurationMs = exclusionDurationMs;
    }

    @Nullable
    static FallbackSelection fromExo(@Nullable com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection exo) {
      return exo == null ? null : new FallbackSelection(exo.type, exo.exclusionDurationMs);
    }

    @Nullable
    static com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection toExo(@Nullable FallbackSelection selection) {
      return selection == null ? null
          : new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection(selection.type, selection.exclusionDurationMs);
    }
  }

  @Nullable
  FallbackSelection getFallbackSelectionFor(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo);

  long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

  default void onLoadTaskConcluded(long loadTaskId) {}

  int getMinimumLoadableRetryCount(int dataType);

  /** A media3 policy that asks the given ExoPlayer 2.19.1 one. */
  static LoadErrorHandlingPolicy fromExo(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy exo) {
    return new LoadErrorHandlingPolicy() {
      @Nullable
      @Override
      public FallbackSelection getFallbackSelectionFor(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
        return FallbackSelection.fromExo(exo.getFallbackSelectionFor(fallbackOptions.exo, loadErrorInfo.exo));
      }

      @Override
      public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        return exo.getRetryDelayMsFor(loadErrorInfo.exo);
      }

      @Override
      public void onLoadTaskConcluded(long loadTaskId) {
        exo.onLoadTaskConcluded(loadTaskId);
      }

      @Override
      public int getMinimumLoadableRetryCount(int dataType) {
        return exo.getMinimumLoadableRetryCount(dataType);
      }
    };
  }

  /** The ExoPlayer 2.19.1 policy that asks the given media3 one. */
  static com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy toExo(LoadErrorHandlingPolicy policy) {
    return new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy() {
      @Nullable
      @Override
      public com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection getFallbackSelectionFor(
          com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions fallbackOptions,
          com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection.toExo(
            policy.getFallbackSelectionFor(new androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions(fallbackOptions), new androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo(loadErrorInfo)));
      }

      @Override
      public long getRetryDelayMsFor(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return policy.getRetryDelayMsFor(new androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo(loadErrorInfo));
      }

      @Override
      public void onLoadTaskConcluded(long loadTaskId) {
        policy.onLoadTaskConcluded(loadTaskId);
      }

      @Override
      public int getMinimumLoadableRetryCount(int dataType) {
        return policy.getMinimumLoadableRetryCount(dataType);
      }
    };
  }
}
