// Stand-in for androidx.media3.exoplayer.LoadControl (media3 is not served): decides how much media a player buffers
// and when it starts playing. Each newer form of a call hands on to the older one unless a control overrides it.
// toExo() makes the served ExoPlayer 2.19.1 com.google.android.exoplayer2.LoadControl that a player built by
// ExoPlayer.Builder asks: it calls the newer forms here with what ExoPlayer tells it.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

public interface LoadControl {

  /** What the player knows when it asks the control. */
  final class Parameters {
    public final PlayerId playerId;
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long playbackPositionUs;
    public final long bufferedDurationUs;
    public final float playbackSpeed;
    public final boolean playWhenReady;
    public final boolean rebuffering;
    public final long targetLiveOffsetUs;
    public final long lastRebufferRealtimeMs;
    /** The renderers of the player, when the player told them; the older onTracksSelected forms take them. */
    final Renderer[] renderers;

    public Parameters(PlayerId playerId, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
        long playbackPositionUs, long bufferedDurationUs, float playbackSpeed, boolean playWhenReady,
        boolean rebuffering, long targetLiveOffsetUs, long lastRebufferRealtimeMs) {
      this(playerId, timeline, mediaPeriodId, playbackPositionUs, bufferedDurationUs, playbackSpeed, playWhenReady,
          rebuffering, targetLiveOffsetUs, lastRebufferRealtimeMs, new Renderer[0]);
    }

    Parameters(PlayerId playerId, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
        long playbackPositionUs, long bufferedDurationUs, float playbackSpeed, boolean playWhenReady,
        boolean rebuffering, long targetLiveOffsetUs, long lastRebufferRealtimeMs, Renderer[] renderers) {
      this.playerId = playerId;
      this.timeline = timeline;
      this.mediaPeriodId = mediaPeriodId;
      this.playbackPositionUs = playbackPositionUs;
      this.bufferedDurationUs = bufferedDurationUs;
      this.playbackSpeed = playbackSpeed;
      this.playWhenReady = playWhenReady;
      this.rebuffering = rebuffering;
      this.targetLiveOffsetUs = targetLiveOffsetUs;
      this.lastRebufferRealtimeMs = lastRebufferRealtimeMs;
      this.renderers = renderers;
    }
  }

  MediaSource.MediaPeriodId EMPTY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

  @Deprecated
  default void onPrepared() {
    throw new IllegalStateException("onPrepared not implemented");
  }

  default void onPrepared(PlayerId playerId) {
    onPrepared();
  }

  @Deprecated
  default void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    throw new IllegalStateException("onTracksSelected not implemented");
  }

  @Deprecated
  default void onTracksSelected(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, Renderer[] renderers,
      TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    onTracksSelected(renderers, trackGroups, trackSelections);
  }

  @Deprecated
  default void onTracksSelected(PlayerId playerId, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections);
  }

  default void onTracksSelected(Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
    onTracksSelected(parameters.playerId, parameters.timeline, parameters.mediaPeriodId, parameters.renderers,
        trackGroups, trackSelections);
  }

  @Deprecated
  default void onStopped() {
    throw new IllegalStateException("onStopped not implemented");
  }

  default void onStopped(PlayerId playerId) {
    onStopped();
  }

  @Deprecated
  default void onReleased() {
    throw new IllegalStateException("onReleased not implemented");
  }

  default void onReleased(PlayerId playerId) {
    onReleased();
  }

  Allocator getAllocator();

  @Deprecated
  default long getBackBufferDurationUs() {
    throw new IllegalStateException("getBackBufferDurationUs not implemented");
  }

  default long getBackBufferDurationUs(PlayerId playerId) {
    return getBackBufferDurationUs();
  }

  @Deprecated
  default boolean retainBackBufferFromKeyframe() {
    throw new IllegalStateException("retainBackBufferFromKeyframe not implemented");
  }

  default boolean retainBackBufferFromKeyframe(PlayerId playerId) {
    return retainBackBufferFromKeyframe();
  }

  @Deprecated
  default boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
    throw new IllegalStateException("shouldContinueLoading not implemented");
  }

  default boolean shouldContinueLoading(Parameters parameters) {
    return shouldContinueLoading(parameters.playbackPositionUs, parameters.bufferedDurationUs, parameters.playbackSpeed);
  }

  default boolean shouldContinuePreloading(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      long bufferedDurationUs) {
    return false;
  }

  @Deprecated
  default boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering,
      long targetLiveOffsetUs) {
    throw new IllegalStateException("shouldStartPlayback not implemented");
  }

  @Deprecated
  default boolean shouldStartPlayback(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId,
      long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
    return shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
  }

  default boolean shouldStartPlayback(Parameters parameters) {
    return shouldStartPlayback(parameters.timeline, parameters.mediaPeriodId, parameters.bufferedDurationUs,
        parameters.playbackSpeed, parameters.rebuffering, parameters.targetLiveOffsetUs);
  }

  /** An ExoPlayer 2.19.1 control that asks the given media3 control; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.LoadControl toExo(@Nullable LoadControl control) {
    if (control == null) {
      return null;
    }
    return new com.google.android.exoplayer2.LoadControl() {
      @Override
      public void onPrepared() {
        // A media3 player hands its own PlayerId to each of these calls, but every call made
        // through this bridge carries PlayerId.UNSET instead.
        control.onPrepared(PlayerId.UNSET);
      }

      @Override
      public void onTracksSelected(com.google.android.exoplayer2.Timeline timeline,
          com.google.android.exoplayer2.source.MediaPeriodId mediaPeriodId,
          com.google.android.exoplayer2.Renderer[] renderers,
          com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
          com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections) {
        Renderer[] media3Renderers = new Renderer[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
          media3Renderers[i] = Renderer.fromExo(renderers[i]);
        }
        ExoTrackSelection[] selections = new ExoTrackSelection[trackSelections.length];
        for (int i = 0; i < trackSelections.length; i++) {
          selections[i] = ExoTrackSelection.fromExo(trackSelections[i]);
        }
        // This bridge fills fixed values rather than the player's actual state: position
        // C.TIME_UNSET, buffered duration 0, speed 1, playWhenReady and rebuffering false, and no
        // live offset or rebuffer time. Only the timeline, period, renderers, groups and
        // selections come from ExoPlayer.
        control.onTracksSelected(new Parameters(PlayerId.UNSET, Timeline.fromExo(timeline),
                MediaSource.MediaPeriodId.fromExo(mediaPeriodId), C.TIME_UNSET, 0, 1f, false, false, C.TIME_UNSET,
                C.TIME_UNSET, media3Renderers),
            TrackGroupArray.fromExo(trackGroups), selections);
      }

      @Override
      public void onStopped() {
        control.onStopped(PlayerId.UNSET);
      }

      @Override
      public void onReleased() {
        control.onReleased(PlayerId.UNSET);
      }

      @Override
      public com.google.android.exoplayer2.upstream.Allocator getAllocator() {
        return Allocator.toExo(control.getAllocator());
      }

      @Override
      public long getBackBufferDurationUs() {
        return control.getBackBufferDurationUs(PlayerId.UNSET);
      }

      @Override
      public boolean retainBackBufferFromKeyframe() {
        return control.retainBackBufferFromKeyframe(PlayerId.UNSET);
      }

      @Override
      public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // ExoPlayer 2.19.1 tells only the position, the buffer and the speed here.
        return control.shouldContinueLoading(new Parameters(PlayerId.UNSET, Timeline.EMPTY,
            androidx.media3.exoplayer.LoadControl.EMPTY_MEDIA_PERIOD_ID,
            playbackPositionUs, bufferedDurationUs, playbackSpeed, false, false, C.TIME_UNSET, C.TIME_UNSET));
      }

      @Override
      public boolean shouldStartPlayback(com.google.android.exoplayer2.Timeline timeline,
          com.google.android.exoplayer2.source.MediaPeriodId mediaPeriodId, long bufferedDurationUs,
          float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // ExoPlayer 2.19.1 tells neither the position nor whether the player is to play.
        return control.shouldStartPlayback(new Parameters(PlayerId.UNSET, Timeline.fromExo(timeline),
            MediaSource.MediaPeriodId.fromExo(mediaPeriodId), C.TIME_UNSET, bufferedDurationUs, playbackSpeed, false,
            rebuffering, targetLiveOffsetUs, C.TIME_UNSET));
      }
    };
  }
}
