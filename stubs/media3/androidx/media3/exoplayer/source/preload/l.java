// Stand-in for media3's BasePreloadManager, under the minified name l that the code names (media3 is not served;
// ExoPlayer 2.19.1 has no preload manager): holds a preloading source for each media item, ranked by the distance
// of its ranking data (the index of its playback session) from the current playing index, and hands the source to
// the player that plays the item. On each invalidation it asks its target status control how far each source should
// be preloaded, nearest first, and keeps that answer with the source; this stand-in loads nothing ahead, so a source
// loads when the player plays it and no preloading completes or fails.
package androidx.media3.exoplayer.source.preload;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class l {

  /** Orders ranking data by its distance from the current playing index, a. */
  public static final class RankingDataComparator implements Comparator<Integer> {
    public int a = -1;

    @Override
    public int compare(Integer o1, Integer o2) {
      return Integer.compare(Math.abs(o1 - a), Math.abs(o2 - a));
    }
  }

  public final RankingDataComparator b = new RankingDataComparator();
  /** The holders, by media item. */
  public final Map<MediaItem, e> f = new LinkedHashMap<>();
  /** The parts with which preloading sources are made. */
  public final x.a m_2;

  private final TargetPreloadStatusControl<Integer, DefaultPreloadManager.b> targetPreloadStatusControl;
  private final List<q> listeners = new CopyOnWriteArrayList<>();

  protected l(TargetPreloadStatusControl<Integer, DefaultPreloadManager.b> targetPreloadStatusControl, x.a parts) {
    this.targetPreloadStatusControl = targetPreloadStatusControl;
    this.m_2 = parts;
  }

  public void addListener(q listener) {
    listeners.add(listener);
  }

  public void removeListener(q listener) {
    listeners.remove(listener);
  }

  /** The source held for the media item, or null when none is. */
  @Nullable
  public MediaSource getMediaSource(MediaItem mediaItem) {
    e holder = f.get(mediaItem);
    return holder == null ? null : holder.source.a_4;
  }

  /** Stops holding the source of the media item; true when one was held. */
  public boolean remove(MediaItem mediaItem) {
    return f.remove(mediaItem) != null;
  }

  /** Asks again, nearest to the playing index first, how far each held source should be preloaded. */
  public void a() {
    List<e> holders = new ArrayList<>(f.values());
    Collections.sort(holders, (h1, h2) -> b.compare(h1.rankingData, h2.rankingData));
    for (e holder : holders) {
      holder.targetStatus = targetPreloadStatusControl.getTargetPreloadStatus(holder.rankingData);
    }
  }

  /** Stops holding every source and drops the listeners. */
  public void release() {
    f.clear();
    listeners.clear();
  }
}
