// Stand-in for androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl (media3 is not served; ExoPlayer
// 2.19.1 has no preload manager): tells the preload manager how far to preload the source of a given ranking data.
package androidx.media3.exoplayer.source.preload;

import androidx.annotation.Nullable;

public interface TargetPreloadStatusControl<T, PreloadStatusT> {

  /** The status to which the source ranked by the given data should be preloaded, or null for none. */
  @Nullable
  PreloadStatusT getTargetPreloadStatus(T rankingData);
}
