// Stand-in for media3's preload manager source holder, under the minified name e that the code names (media3 is not
// served): a preloading source with its ranking data (the index of its playback session) and the preload status
// that the manager last asked for it.
package androidx.media3.exoplayer.source.preload;

import androidx.annotation.Nullable;

public final class e {

  public final x source;
  public final int rankingData;
  @Nullable public DefaultPreloadManager.b targetStatus;

  private e(x source, int rankingData) {
    this.source = source;
    this.rankingData = rankingData;
  }

  /** A holder of the manager's for the given source and ranking data. */
  public static e b(l manager, x source, int rankingData) {
    return new e(source, rankingData);
  }
}
