// Stand-in for androidx.media3.common.Timeline (media3 is not served): the media3 timeline, window and period,
// handing on to the served ExoPlayer 2.19.1 com.google.android.exoplayer2.Timeline. A media3 timeline is seen by
// ExoPlayer through toExo(), and an ExoPlayer timeline is seen here through fromExo(); the navigation between
// windows and periods is ExoPlayer's.
package androidx.media3.common;

import android.util.Pair;
import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;
import java.util.List;

public abstract class Timeline {

  /** One window of the timeline: a span that the player can play. */
  public static final class Window {
    public static final Object SINGLE_WINDOW_UID = com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID;

    public Object uid;
    @Nullable public Object tag;
    public MediaItem mediaItem;
    @Nullable public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    @Deprecated public boolean isLive;
    @Nullable public MediaItem.LiveConfiguration liveConfiguration;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    private final com.google.android.exoplayer2.Timeline.Window exo = new com.google.android.exoplayer2.Timeline.Window();

    public Window() {
      copyFrom(exo);
    }

    public Window set(Object uid, @Nullable MediaItem mediaItem, @Nullable Object manifest,
        long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs,
        boolean isSeekable, boolean isDynamic, @Nullable MediaItem.LiveConfiguration liveConfiguration,
        long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
        long positionInFirstPeriodUs) {
      exo.set(uid, MediaItem.toExo(mediaItem), manifestToExo(manifest), presentationStartTimeMs, windowStartTimeMs,
          elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, MediaItem.LiveConfiguration.toExo(liveConfiguration),
          defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
      copyFrom(exo);
      return this;
    }

    /** An HLS manifest is seen under its media3 name; any other manifest stays as it is. */
    @Nullable
    private static Object manifestFromExo(@Nullable Object manifest) {
      return manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest
          ? androidx.media3.exoplayer.hls.HlsManifest.fromExo((com.google.android.exoplayer2.source.hls.HlsManifest) manifest)
          : manifest;
    }

    @Nullable
    private static Object manifestToExo(@Nullable Object manifest) {
      return manifest instanceof androidx.media3.exoplayer.hls.HlsManifest
          ? androidx.media3.exoplayer.hls.HlsManifest.toExo((androidx.media3.exoplayer.hls.HlsManifest) manifest)
          : manifest;
    }

    /** Takes the values of an ExoPlayer 2.19.1 window. */
    public Window copyFrom(com.google.android.exoplayer2.Timeline.Window w) {
      uid = w.uid;
      tag = w.tag;
      mediaItem = MediaItem.fromExo(w.mediaItem);
      manifest = manifestFromExo(w.manifest);
      presentationStartTimeMs = w.presentationStartTimeMs;
      windowStartTimeMs = w.windowStartTimeMs;
      elapsedRealtimeEpochOffsetMs = w.elapsedRealtimeEpochOffsetMs;
      isSeekable = w.isSeekable;
      isDynamic = w.isDynamic;
      isLive = w.isLive;
      liveConfiguration = MediaItem.LiveConfiguration.fromExo(w.liveConfiguration);
      isPlaceholder = w.isPlaceholder;
      defaultPositionUs = w.defaultPositionUs;
      durationUs = w.durationUs;
      firstPeriodIndex = w.firstPeriodIndex;
      lastPeriodIndex = w.lastPeriodIndex;
      positionInFirstPeriodUs = w.positionInFirstPeriodUs;
      return this;
    }

    /** Writes this window's values into an ExoPlayer 2.19.1 window. */
    public com.google.android.exoplayer2.Timeline.Window copyTo(com.google.android.exoplayer2.Timeline.Window w) {
      w.set(uid, MediaItem.toExo(mediaItem), manifestToExo(manifest), presentationStartTimeMs, windowStartTimeMs,
          elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, MediaItem.LiveConfiguration.toExo(liveConfiguration),
          defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
      w.tag = tag;
      w.isPlaceholder = isPlaceholder;
      return w;
    }

    private com.google.android.exoplayer2.Timeline.Window synced() {
      return copyTo(exo);
    }

    public long getDefaultPositionMs() {
      return synced().getDefaultPositionMs();
    }

    public long getDefaultPositionUs() {
      return defaultPositionUs;
    }

    public long getDurationMs() {
      return synced().getDurationMs();
    }

    public long getDurationUs() {
      return durationUs;
    }

    public long getPositionInFirstPeriodMs() {
      return synced().getPositionInFirstPeriodMs();
    }

    public long getPositionInFirstPeriodUs() {
      return positionInFirstPeriodUs;
    }

    public long getCurrentUnixTimeMs() {
      return synced().getCurrentUnixTimeMs();
    }

    public boolean isLive() {
      return liveConfiguration != null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof Window && synced().equals(((Window) o).synced());
    }

    @Override
    public int hashCode() {
      return synced().hashCode();
    }
  }

  /** One period of the timeline: a span of one media source, possibly holding ads. */
  public static final class Period {
    @Nullable public Object id;
    @Nullable public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;

    private final com.google.android.exoplayer2.Timeline.Period exo = new com.google.android.exoplayer2.Timeline.Period();

    public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
      return set(id, uid, windowIndex, durationUs, positionInWindowUs, AdPlaybackState.NONE, false);
    }

    public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs,
        long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adPlaybackState = adPlaybackState;
      this.isPlaceholder = isPlaceholder;
      return this;
    }

    /** Takes the values of an ExoPlayer 2.19.1 period. */
    public Period copyFrom(com.google.android.exoplayer2.Timeline.Period p) {
      // A period read from an ExoPlayer timeline gets an ad state rebuilt by toExoAds rather than
      // the source's own. Only group times, the removed-group count, the resume position, ad
      // counts, ad durations, content resume offsets and server-side flags come across. Per-ad
      // states and ad URIs do not, so getAdState and hasPlayedAdGroup can differ from media3,
      // where the period keeps the full state.
      com.google.android.exoplayer2.source.ads.AdPlaybackState ads = toExoAds(p);
      return set(p.id, p.uid, p.windowIndex, p.durationUs, p.positionInWindowUs, AdPlaybackState.fromExo(ads), p.isPlaceholder);
    }

    /** Writes this period's values into an ExoPlayer 2.19.1 period. */
    public com.google.android.exoplayer2.Timeline.Period copyTo(com.google.android.exoplayer2.Timeline.Period p) {
      return p.set(id, uid, windowIndex, durationUs, positionInWindowUs, AdPlaybackState.toExo(adPlaybackState), isPlaceholder);
    }

    /** ExoPlayer keeps a period's ad state to itself; it is read back through the ad groups it reports. */
    private static com.google.android.exoplayer2.source.ads.AdPlaybackState toExoAds(com.google.android.exoplayer2.Timeline.Period p) {
      int count = p.getAdGroupCount();
      if (count == 0) {
        return com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
      }
      long[] times = new long[count];
      for (int i = 0; i < count; i++) {
        times[i] = p.getAdGroupTimeUs(i);
      }
      com.google.android.exoplayer2.source.ads.AdPlaybackState state =
          new com.google.android.exoplayer2.source.ads.AdPlaybackState(p.getAdsId() == null ? new Object() : p.getAdsId(), times)
              .withAdResumePositionUs(p.getAdResumePositionUs())
              .withRemovedAdGroupCount(p.getRemovedAdGroupCount());
      for (int i = p.getRemovedAdGroupCount(); i < count; i++) {
        int ads = p.getAdCountInAdGroup(i);
        if (ads != com.google.android.exoplayer2.C.LENGTH_UNSET) {
          state = state.withAdCount(i, ads);
          long[] durations = new long[ads];
          for (int j = 0; j < ads; j++) {
            durations[j] = p.getAdDurationUs(i, j);
          }
          state = state.withAdDurationsUs(i, durations);
        }
        state = state.withContentResumeOffsetUs(i, p.getContentResumeOffsetUs(i))
            .withIsServerSideInserted(i, p.isServerSideInsertedAdGroup(i));
      }
      return state;
    }

    private com.google.android.exoplayer2.Timeline.Period synced() {
      return copyTo(exo);
    }

    public long getDurationMs() {
      return synced().getDurationMs();
    }

    public long getDurationUs() {
      return durationUs;
    }

    public long getPositionInWindowMs() {
      return synced().getPositionInWindowMs();
    }

    public long getPositionInWindowUs() {
      return positionInWindowUs;
    }

    @Nullable
    public Object getAdsId() {
      return adPlaybackState.adsId;
    }

    public int getAdGroupCount() {
      return adPlaybackState.adGroupCount;
    }

    public int getRemovedAdGroupCount() {
      return adPlaybackState.removedAdGroupCount;
    }

    public long getAdGroupTimeUs(int adGroupIndex) {
      return synced().getAdGroupTimeUs(adGroupIndex);
    }

    public int getFirstAdIndexToPlay(int adGroupIndex) {
      return synced().getFirstAdIndexToPlay(adGroupIndex);
    }

    public int getNextAdIndexToPlay(int adGroupIndex, int lastPlayedAdIndex) {
      return synced().getNextAdIndexToPlay(adGroupIndex, lastPlayedAdIndex);
    }

    public boolean hasPlayedAdGroup(int adGroupIndex) {
      return synced().hasPlayedAdGroup(adGroupIndex);
    }

    public int getAdGroupIndexForPositionUs(long positionUs) {
      return synced().getAdGroupIndexForPositionUs(positionUs);
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs) {
      return synced().getAdGroupIndexAfterPositionUs(positionUs);
    }

    public int getAdCountInAdGroup(int adGroupIndex) {
      return synced().getAdCountInAdGroup(adGroupIndex);
    }

    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
      return synced().getAdDurationUs(adGroupIndex, adIndexInAdGroup);
    }

    public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
      return synced().getAdState(adGroupIndex, adIndexInAdGroup);
    }

    public long getAdResumePositionUs() {
      return synced().getAdResumePositionUs();
    }

    public boolean isServerSideInsertedAdGroup(int adGroupIndex) {
      return synced().isServerSideInsertedAdGroup(adGroupIndex);
    }

    public long getContentResumeOffsetUs(int adGroupIndex) {
      return synced().getContentResumeOffsetUs(adGroupIndex);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof Period && synced().equals(((Period) o).synced());
    }

    @Override
    public int hashCode() {
      return synced().hashCode();
    }
  }

  /** A timeline made of given windows and periods. */
  public static final class RemotableTimeline extends Timeline {
    public RemotableTimeline(ImmutableList<Window> windows, ImmutableList<Period> periods, int[] shuffledWindowIndices) {
      super(new com.google.android.exoplayer2.Timeline.RemotableTimeline(
          ImmutableList.copyOf(com.google.common.collect.Lists.transform(windows,
              w -> w.copyTo(new com.google.android.exoplayer2.Timeline.Window()))),
          ImmutableList.copyOf(com.google.common.collect.Lists.transform(periods,
              p -> p.copyTo(new com.google.android.exoplayer2.Timeline.Period()))),
          shuffledWindowIndices));
    }

    @Override
    public int getWindowCount() {
      return exoTimeline().getWindowCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      return window.copyFrom(exoTimeline().getWindow(windowIndex, new com.google.android.exoplayer2.Timeline.Window(), defaultPositionProjectionUs));
    }

    @Override
    public int getPeriodCount() {
      return exoTimeline().getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      return period.copyFrom(exoTimeline().getPeriod(periodIndex, new com.google.android.exoplayer2.Timeline.Period(), setIds));
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return exoTimeline().getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return exoTimeline().getUidOfPeriod(periodIndex);
    }
  }

  /** A timeline that ExoPlayer made. */
  private static final class ExoTimeline extends Timeline {
    ExoTimeline(com.google.android.exoplayer2.Timeline exo) {
      super(exo);
    }

    @Override
    public int getWindowCount() {
      return exoTimeline().getWindowCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      return window.copyFrom(exoTimeline().getWindow(windowIndex, new com.google.android.exoplayer2.Timeline.Window(), defaultPositionProjectionUs));
    }

    @Override
    public int getPeriodCount() {
      return exoTimeline().getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      return period.copyFrom(exoTimeline().getPeriod(periodIndex, new com.google.android.exoplayer2.Timeline.Period(), setIds));
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return exoTimeline().getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return exoTimeline().getUidOfPeriod(periodIndex);
    }
  }

  public static final Timeline EMPTY = new ExoTimeline(com.google.android.exoplayer2.Timeline.EMPTY);

  /** The ExoPlayer timeline that this one hands on to, or the view of it that ExoPlayer reads. */
  private final com.google.android.exoplayer2.Timeline exo;
  /** Whether this is a view on an ExoPlayer timeline rather than a timeline of its own. */
  private final boolean wrapsExo;

  protected Timeline() {
    wrapsExo = false;
    exo = new com.google.android.exoplayer2.Timeline() {
      @Override
      public int getWindowCount() {
        return Timeline.this.getWindowCount();
      }

      @Override
      public com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex,
          com.google.android.exoplayer2.Timeline.Window window, long defaultPositionProjectionUs) {
        return Timeline.this.getWindow(windowIndex, new androidx.media3.common.Timeline.Window(), defaultPositionProjectionUs).copyTo(window);
      }

      @Override
      public int getPeriodCount() {
        return Timeline.this.getPeriodCount();
      }

      @Override
      public com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex,
          com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
        return Timeline.this.getPeriod(periodIndex, new androidx.media3.common.Timeline.Period(), setIds).copyTo(period);
      }

      @Override
      public int getIndexOfPeriod(Object uid) {
        return Timeline.this.getIndexOfPeriod(uid);
      }

      @Override
      public Object getUidOfPeriod(int periodIndex) {
        return Timeline.this.getUidOfPeriod(periodIndex);
      }

      @Override
      public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return Timeline.this.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      }

      @Override
      public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return Timeline.this.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      }

      @Override
      public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return Timeline.this.getLastWindowIndex(shuffleModeEnabled);
      }

      @Override
      public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return Timeline.this.getFirstWindowIndex(shuffleModeEnabled);
      }
    };
  }

  private Timeline(com.google.android.exoplayer2.Timeline exo) {
    this.exo = exo;
    wrapsExo = true;
  }

  /** A media3 view on an ExoPlayer 2.19.1 timeline; null stays null. */
  public static Timeline fromExo(com.google.android.exoplayer2.Timeline exo) {
    return exo == null ? null : new ExoTimeline(exo);
  }

  /** The ExoPlayer 2.19.1 timeline that this one is or is seen as; null stays null. */
  public static com.google.android.exoplayer2.Timeline toExo(Timeline timeline) {
    return timeline == null ? null : timeline.exo;
  }

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public abstract int getWindowCount();

  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    if (wrapsExo) {
      return exo.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }
    switch (repeatMode) {
      case Player.REPEAT_MODE_OFF:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? C.INDEX_UNSET : windowIndex + 1;
      case Player.REPEAT_MODE_ONE:
        return windowIndex;
      default:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
    }
  }

  public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    if (wrapsExo) {
      return exo.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }
    switch (repeatMode) {
      case Player.REPEAT_MODE_OFF:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? C.INDEX_UNSET : windowIndex - 1;
      case Player.REPEAT_MODE_ONE:
        return windowIndex;
      default:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
    }
  }

  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    if (wrapsExo) {
      return exo.getLastWindowIndex(shuffleModeEnabled);
    }
    return isEmpty() ? C.INDEX_UNSET : getWindowCount() - 1;
  }

  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    if (wrapsExo) {
      return exo.getFirstWindowIndex(shuffleModeEnabled);
    }
    return isEmpty() ? C.INDEX_UNSET : 0;
  }

  public final Window getWindow(int windowIndex, Window window) {
    return getWindow(windowIndex, window, 0);
  }

  public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

  public abstract int getPeriodCount();

  public final int getNextPeriodIndex(int periodIndex, Period period, Window window, int repeatMode, boolean shuffleModeEnabled) {
    // The period and window passed in are ignored and fresh ExoPlayer objects are used instead, so
    // the caller's objects are left as they were; media3 uses them as scratch and leaves them
    // filled with the last period and window it read.
    return exo.getNextPeriodIndex(periodIndex, new com.google.android.exoplayer2.Timeline.Period(),
        new com.google.android.exoplayer2.Timeline.Window(), repeatMode, shuffleModeEnabled);
  }

  public final boolean isLastPeriod(int periodIndex, Period period, Window window, int repeatMode, boolean shuffleModeEnabled) {
    // As with getNextPeriodIndex, the period and window arguments are ignored here, unlike media3,
    // which fills them while it checks.
    return exo.isLastPeriod(periodIndex, new com.google.android.exoplayer2.Timeline.Period(),
        new com.google.android.exoplayer2.Timeline.Window(), repeatMode, shuffleModeEnabled);
  }

  public final Pair<Object, Long> getPeriodPositionUs(Window window, Period period, int windowIndex, long windowPositionUs) {
    // The window and period passed in are ignored and stay unchanged; media3 fills them with the
    // window and the period that hold the position.
    return exo.getPeriodPositionUs(new com.google.android.exoplayer2.Timeline.Window(),
        new com.google.android.exoplayer2.Timeline.Period(), windowIndex, windowPositionUs);
  }

  @Nullable
  public final Pair<Object, Long> getPeriodPositionUs(Window window, Period period, int windowIndex,
      long windowPositionUs, long defaultPositionProjectionUs) {
    // Here too the window and period arguments are ignored and left unchanged, unlike media3,
    // which writes the looked-up window and period into them.
    return exo.getPeriodPositionUs(new com.google.android.exoplayer2.Timeline.Window(),
        new com.google.android.exoplayer2.Timeline.Period(), windowIndex, windowPositionUs, defaultPositionProjectionUs);
  }

  public Period getPeriodByUid(Object uid, Period period) {
    return getPeriod(getIndexOfPeriod(uid), period, true);
  }

  public final Period getPeriod(int periodIndex, Period period) {
    return getPeriod(periodIndex, period, false);
  }

  public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

  public abstract int getIndexOfPeriod(Object uid);

  public abstract Object getUidOfPeriod(int periodIndex);

  /** The ExoPlayer timeline that this one hands on to. */
  final com.google.android.exoplayer2.Timeline exoTimeline() {
    return exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof Timeline && exo.equals(((Timeline) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }
}
