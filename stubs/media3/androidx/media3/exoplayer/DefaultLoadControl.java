// Stand-in for androidx.media3.exoplayer.DefaultLoadControl (media3 is not served): the default buffering rules,
// handed on to a served ExoPlayer 2.19.1 com.google.android.exoplayer2.DefaultLoadControl built with this control's
// allocator.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {

  public static final int DEFAULT_MIN_BUFFER_MS = com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
  public static final int DEFAULT_MAX_BUFFER_MS = com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
  public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS =
      com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
  public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS =
      com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
  public static final int DEFAULT_TARGET_BUFFER_BYTES = com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES;
  public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS =
      com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS;
  public static final int DEFAULT_BACK_BUFFER_DURATION_MS = com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS;
  public static final boolean DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME =
      com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME;

  /** Builds a control: each setter hands on to ExoPlayer's builder. */
  public static final class Builder {
    private final com.google.android.exoplayer2.DefaultLoadControl.Builder exo =
        new com.google.android.exoplayer2.DefaultLoadControl.Builder();
    private DefaultAllocator allocator;

    public Builder setAllocator(DefaultAllocator allocator) {
      exo.setAllocator(allocator.exoAllocator());
      this.allocator = allocator;
      return this;
    }

    public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
        int bufferForPlaybackAfterRebufferMs) {
      exo.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
      return this;
    }

    public Builder setTargetBufferBytes(int targetBufferBytes) {
      exo.setTargetBufferBytes(targetBufferBytes);
      return this;
    }

    public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
      exo.setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds);
      return this;
    }

    public Builder setBackBuffer(int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
      exo.setBackBuffer(backBufferDurationMs, retainBackBufferFromKeyframe);
      return this;
    }

    public DefaultLoadControl build() {
      if (allocator == null) {
        // ExoPlayer's builder makes the same allocator when none is set.
        setAllocator(new DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE));
      }
      return new DefaultLoadControl(exo.build(), allocator);
    }
  }

  private final com.google.android.exoplayer2.DefaultLoadControl exo;
  private final DefaultAllocator allocator;

  public DefaultLoadControl() {
    this(new Builder().setAllocator(new DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE)));
  }

  private DefaultLoadControl(Builder builder) {
    this(builder.exo.build(), builder.allocator);
  }

  /** A control with the given allocator and thresholds, as ExoPlayer's own constructor takes them. */
  protected DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
      int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds,
      int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
    this(new Builder()
        .setAllocator(allocator)
        .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
        .setTargetBufferBytes(targetBufferBytes)
        .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
        .setBackBuffer(backBufferDurationMs, retainBackBufferFromKeyframe));
  }

  private DefaultLoadControl(com.google.android.exoplayer2.DefaultLoadControl exo, DefaultAllocator allocator) {
    this.exo = exo;
    this.allocator = allocator;
  }

  private static com.google.android.exoplayer2.Renderer[] renderersToExo(Renderer[] renderers) {
    com.google.android.exoplayer2.Renderer[] out = new com.google.android.exoplayer2.Renderer[renderers.length];
    for (int i = 0; i < renderers.length; i++) {
      out[i] = Renderer.toExo(renderers[i]);
    }
    return out;
  }

  private static com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selectionsToExo(
      ExoTrackSelection[] selections) {
    com.google.android.exoplayer2.trackselection.ExoTrackSelection[] out =
        new com.google.android.exoplayer2.trackselection.ExoTrackSelection[selections.length];
    for (int i = 0; i < selections.length; i++) {
      out[i] = ExoTrackSelection.toExo(selections[i]);
    }
    return out;
  }

  @Override
  public void onPrepared() {
    exo.onPrepared();
  }

  /**
   * The player id is dropped here, so every player handed this control shares one buffering state,
   * unlike media3, whose control keeps that state per player; the same holds for each other
   * overload below that takes a PlayerId.
   */
  @Override
  public void onPrepared(PlayerId playerId) {
    exo.onPrepared();
  }

  @Override
  public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    exo.onTracksSelected(renderersToExo(renderers), TrackGroupArray.toExo(trackGroups), selectionsToExo(trackSelections));
  }

  @Override
  public void onTracksSelected(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, Renderer[] renderers,
      TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    exo.onTracksSelected(Timeline.toExo(timeline), MediaSource.MediaPeriodId.toExo(mediaPeriodId),
        renderersToExo(renderers), TrackGroupArray.toExo(trackGroups), selectionsToExo(trackSelections));
  }

  @Override
  public void onTracksSelected(PlayerId playerId, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections);
  }

  @Override
  public void onTracksSelected(Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    onTracksSelected(parameters.timeline, parameters.mediaPeriodId, parameters.renderers, trackGroups, trackSelections);
  }

  @Override
  public void onStopped() {
    exo.onStopped();
  }

  @Override
  public void onStopped(PlayerId playerId) {
    exo.onStopped();
  }

  @Override
  public void onReleased() {
    exo.onReleased();
  }

  @Override
  public void onReleased(PlayerId playerId) {
    // Releasing for any one player resets the single shared state here, where media3 forgets only
    // that player's share.
    exo.onReleased();
  }

  @Override
  public Allocator getAllocator() {
    return allocator;
  }

  @Override
  public long getBackBufferDurationUs() {
    return exo.getBackBufferDurationUs();
  }

  @Override
  public long getBackBufferDurationUs(PlayerId playerId) {
    return exo.getBackBufferDurationUs();
  }

  @Override
  public boolean retainBackBufferFromKeyframe() {
    return exo.retainBackBufferFromKeyframe();
  }

  @Override
  public boolean retainBackBufferFromKeyframe(PlayerId playerId) {
    return exo.retainBackBufferFromKeyframe();
  }

  @Override
  public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
    return exo.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
  }

  @Override
  public boolean shouldContinueLoading(Parameters parameters) {
    return exo.shouldContinueLoading(parameters.playbackPositionUs, parameters.bufferedDurationUs,
        parameters.playbackSpeed);
  }

  /** A period loading ahead of playback follows the same rule as the playing one, at normal speed. */
  @Override
  public boolean shouldContinuePreloading(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      long bufferedDurationUs) {
    return exo.shouldContinueLoading(0, bufferedDurationUs, 1f);
  }

  @Override
  public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering,
      long targetLiveOffsetUs) {
    return exo.shouldStartPlayback(com.google.android.exoplayer2.Timeline.EMPTY,
        com.google.android.exoplayer2.LoadControl.EMPTY_MEDIA_PERIOD_ID, bufferedDurationUs, playbackSpeed,
        rebuffering, targetLiveOffsetUs);
  }

  @Override
  public boolean shouldStartPlayback(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
    return exo.shouldStartPlayback(Timeline.toExo(timeline), MediaSource.MediaPeriodId.toExo(mediaPeriodId),
        bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
  }

  @Override
  public boolean shouldStartPlayback(Parameters parameters) {
    return shouldStartPlayback(parameters.timeline, parameters.mediaPeriodId, parameters.bufferedDurationUs,
        parameters.playbackSpeed, parameters.rebuffering, parameters.targetLiveOffsetUs);
  }
}
