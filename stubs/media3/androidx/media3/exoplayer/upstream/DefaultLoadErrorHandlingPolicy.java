// Stand-in for androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy (media3 is not served): the default
// retry and fallback rules, handed on to the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy. Subclasses override its members in media3
// terms; LoadErrorHandlingPolicy.toExo() asks them.
package androidx.media3.exoplayer.upstream;

import androidx.annotation.Nullable;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

  public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT =
      com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT;
  public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT_PROGRESSIVE_LIVE =
      com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT_PROGRESSIVE_LIVE;
  public static final long DEFAULT_TRACK_EXCLUSION_MS =
      com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS;
  public static final long DEFAULT_LOCATION_EXCLUSION_MS =
      com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS;

  private final com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy exo;

  public DefaultLoadErrorHandlingPolicy() {
    exo = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
  }

  public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
    exo = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount);
  }

  /**
   * Media3's class also lets subclasses override a protected isEligibleForFallback(IOException);
   * this stub has none, so which errors may fall back is always ExoPlayer's own rule.
   */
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
  public int getMinimumLoadableRetryCount(int dataType) {
    return exo.getMinimumLoadableRetryCount(dataType);
  }
}
