// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener (media3 is not served): the analytics callbacks
// that the code implements, in media3 types, with the event codes of the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.analytics.AnalyticsListener; every callback does nothing unless overridden.
package androidx.media3.exoplayer.analytics;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.android.exoplayer2.util.FlagSet;
import java.util.Objects;

/**
 * Every EVENT_* code is the ExoPlayer 2.19.1 value, so code sets built on either side read alike.
 * EventTime.fromExo and Events.fromExo rebuild ExoPlayer's records in media3 types. Events pairs a
 * FlagSet of codes, which contains, containsAny, size and get read, with one EventTime per code,
 * keyed by that code.
 */
public interface AnalyticsListener {

  int EVENT_TIMELINE_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_TIMELINE_CHANGED;
  int EVENT_MEDIA_ITEM_TRANSITION = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_MEDIA_ITEM_TRANSITION;
  int EVENT_TRACKS_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_TRACKS_CHANGED;
  int EVENT_IS_LOADING_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_IS_LOADING_CHANGED;
  int EVENT_PLAYBACK_STATE_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED;
  int EVENT_PLAY_WHEN_READY_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED;
  int EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED;
  int EVENT_IS_PLAYING_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_IS_PLAYING_CHANGED;
  int EVENT_REPEAT_MODE_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_REPEAT_MODE_CHANGED;
  int EVENT_SHUFFLE_MODE_ENABLED_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_SHUFFLE_MODE_ENABLED_CHANGED;
  int EVENT_PLAYER_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYER_ERROR;
  int EVENT_POSITION_DISCONTINUITY = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_POSITION_DISCONTINUITY;
  int EVENT_PLAYBACK_PARAMETERS_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYBACK_PARAMETERS_CHANGED;
  int EVENT_AVAILABLE_COMMANDS_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AVAILABLE_COMMANDS_CHANGED;
  int EVENT_MEDIA_METADATA_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_MEDIA_METADATA_CHANGED;
  int EVENT_PLAYLIST_METADATA_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYLIST_METADATA_CHANGED;
  int EVENT_SEEK_BACK_INCREMENT_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_SEEK_BACK_INCREMENT_CHANGED;
  int EVENT_SEEK_FORWARD_INCREMENT_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_SEEK_FORWARD_INCREMENT_CHANGED;
  int EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED;
  int EVENT_TRACK_SELECTION_PARAMETERS_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED;
  int EVENT_AUDIO_ATTRIBUTES_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_ATTRIBUTES_CHANGED;
  int EVENT_AUDIO_SESSION_ID = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_SESSION_ID;
  int EVENT_VOLUME_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VOLUME_CHANGED;
  int EVENT_SKIP_SILENCE_ENABLED_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_SKIP_SILENCE_ENABLED_CHANGED;
  int EVENT_SURFACE_SIZE_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_SURFACE_SIZE_CHANGED;
  int EVENT_VIDEO_SIZE_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_SIZE_CHANGED;
  int EVENT_RENDERED_FIRST_FRAME = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_RENDERED_FIRST_FRAME;
  int EVENT_METADATA = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_METADATA;
  int EVENT_CUES = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_CUES;
  int EVENT_DEVICE_INFO_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DEVICE_INFO_CHANGED;
  int EVENT_DEVICE_VOLUME_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DEVICE_VOLUME_CHANGED;
  int EVENT_LOAD_STARTED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_LOAD_STARTED;
  int EVENT_LOAD_COMPLETED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_LOAD_COMPLETED;
  int EVENT_LOAD_CANCELED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_LOAD_CANCELED;
  int EVENT_LOAD_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_LOAD_ERROR;
  int EVENT_DOWNSTREAM_FORMAT_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DOWNSTREAM_FORMAT_CHANGED;
  int EVENT_UPSTREAM_DISCARDED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_UPSTREAM_DISCARDED;
  int EVENT_BANDWIDTH_ESTIMATE = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_BANDWIDTH_ESTIMATE;
  int EVENT_AUDIO_ENABLED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_ENABLED;
  int EVENT_AUDIO_DECODER_INITIALIZED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_DECODER_INITIALIZED;
  int EVENT_AUDIO_INPUT_FORMAT_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_INPUT_FORMAT_CHANGED;
  int EVENT_AUDIO_POSITION_ADVANCING = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_POSITION_ADVANCING;
  int EVENT_AUDIO_UNDERRUN = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_UNDERRUN;
  int EVENT_AUDIO_DECODER_RELEASED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED;
  int EVENT_AUDIO_DISABLED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_DISABLED;
  int EVENT_AUDIO_SINK_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_SINK_ERROR;
  int EVENT_VIDEO_ENABLED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_ENABLED;
  int EVENT_VIDEO_DECODER_INITIALIZED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_DECODER_INITIALIZED;
  int EVENT_VIDEO_INPUT_FORMAT_CHANGED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_INPUT_FORMAT_CHANGED;
  int EVENT_DROPPED_VIDEO_FRAMES = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DROPPED_VIDEO_FRAMES;
  int EVENT_VIDEO_DECODER_RELEASED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_DECODER_RELEASED;
  int EVENT_VIDEO_DISABLED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_DISABLED;
  int EVENT_VIDEO_FRAME_PROCESSING_OFFSET = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_FRAME_PROCESSING_OFFSET;
  int EVENT_DRM_SESSION_ACQUIRED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_SESSION_ACQUIRED;
  int EVENT_DRM_KEYS_LOADED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_KEYS_LOADED;
  int EVENT_DRM_SESSION_MANAGER_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_SESSION_MANAGER_ERROR;
  int EVENT_DRM_KEYS_RESTORED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_KEYS_RESTORED;
  int EVENT_DRM_KEYS_REMOVED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_KEYS_REMOVED;
  int EVENT_DRM_SESSION_RELEASED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_DRM_SESSION_RELEASED;
  int EVENT_PLAYER_RELEASED = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYER_RELEASED;
  int EVENT_AUDIO_CODEC_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_AUDIO_CODEC_ERROR;
  int EVENT_VIDEO_CODEC_ERROR = com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_VIDEO_CODEC_ERROR;

  /** When an event happened, and where playback stood then. */
  final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    @Nullable public final MediaSource.MediaPeriodId currentMediaPeriodId;
    public final long currentPlaybackPositionMs;
    public final long totalBufferedDurationMs;

    public EventTime(long realtimeMs, Timeline timeline, int windowIndex,
        @Nullable MediaSource.MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline currentTimeline,
        int currentWindowIndex, @Nullable MediaSource.MediaPeriodId currentMediaPeriodId,
        long currentPlaybackPositionMs, long totalBufferedDurationMs) {
      this.realtimeMs = realtimeMs;
      this.timeline = timeline;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.eventPlaybackPositionMs = eventPlaybackPositionMs;
      this.currentTimeline = currentTimeline;
      this.currentWindowIndex = currentWindowIndex;
      this.currentMediaPeriodId = currentMediaPeriodId;
      this.currentPlaybackPositionMs = currentPlaybackPositionMs;
      this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    /** The media3 event time for an ExoPlayer 2.19.1 one; null stays null. */
    @Nullable
    public static EventTime fromExo(@Nullable com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime e) {
      if (e == null) {
        return null;
      }
      return new EventTime(e.realtimeMs, Timeline.fromExo(e.timeline), e.windowIndex,
          MediaSource.MediaPeriodId.fromExo(e.mediaPeriodId), e.eventPlaybackPositionMs,
          Timeline.fromExo(e.currentTimeline), e.currentWindowIndex,
          MediaSource.MediaPeriodId.fromExo(e.currentMediaPeriodId), e.currentPlaybackPositionMs,
          e.totalBufferedDurationMs);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof EventTime)) return false;
      EventTime that = (EventTime) o;
      return realtimeMs == that.realtimeMs && windowIndex == that.windowIndex
          && eventPlaybackPositionMs == that.eventPlaybackPositionMs && currentWindowIndex == that.currentWindowIndex
          && currentPlaybackPositionMs == that.currentPlaybackPositionMs
          && totalBufferedDurationMs == that.totalBufferedDurationMs && Objects.equals(timeline, that.timeline)
          && Objects.equals(mediaPeriodId, that.mediaPeriodId) && Objects.equals(currentTimeline, that.currentTimeline)
          && Objects.equals(currentMediaPeriodId, that.currentMediaPeriodId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(realtimeMs, timeline, windowIndex, mediaPeriodId, eventPlaybackPositionMs, currentTimeline,
          currentWindowIndex, currentMediaPeriodId, currentPlaybackPositionMs, totalBufferedDurationMs);
    }
  }

  /** The EVENT_* values that happened together, with the time of each. */
  final class Events {
    private final FlagSet flags;
    private final android.util.SparseArray<EventTime> eventTimes;

    /**
     * Unlike media3, which copies the time of each flag into its own array and throws where one is
     * missing, this stub keeps the given array as it is and checks nothing, so later changes to
     * that array show through.
     */
    public Events(FlagSet flags, android.util.SparseArray<EventTime> eventTimes) {
      this.flags = flags;
      this.eventTimes = eventTimes;
    }

    /** Takes the events of an ExoPlayer 2.19.1 analytics listener, with their times; null stays null. */
    @Nullable
    public static Events fromExo(@Nullable com.google.android.exoplayer2.analytics.AnalyticsListener.Events exo) {
      if (exo == null) {
        return null;
      }
      FlagSet.Builder builder = new FlagSet.Builder();
      android.util.SparseArray<EventTime> times = new android.util.SparseArray<>(exo.size());
      for (int i = 0; i < exo.size(); i++) {
        int event = exo.get(i);
        builder.add(event);
        times.append(event, EventTime.fromExo(exo.getEventTime(event)));
      }
      return new Events(builder.build(), times);
    }

    /**
     * For an event the set lacks, this stub gives null, where media3 throws.
     */
    public EventTime getEventTime(int event) {
      return eventTimes.get(event);
    }

    public boolean contains(int event) {
      return flags.contains(event);
    }

    public boolean containsAny(int... events) {
      return flags.containsAny(events);
    }

    public int size() {
      return flags.size();
    }

    public int get(int index) {
      return flags.get(index);
    }
  }

  default void onPlayerStateChanged(EventTime a0, boolean a1, int a2) {}
  default void onPlaybackStateChanged(EventTime a0, int a1) {}
  default void onPlayWhenReadyChanged(EventTime a0, boolean a1, int a2) {}
  default void onPlaybackSuppressionReasonChanged(EventTime a0, int a1) {}
  default void onIsPlayingChanged(EventTime a0, boolean a1) {}
  default void onTimelineChanged(EventTime a0, int a1) {}
  default void onMediaItemTransition(EventTime a0, androidx.media3.common.MediaItem a1, int a2) {}
  default void onPositionDiscontinuity(EventTime a0, int a1) {}
  default void onPositionDiscontinuity(EventTime a0, androidx.media3.common.Player.PositionInfo a1, androidx.media3.common.Player.PositionInfo a2, int a3) {}
  default void onSeekStarted(EventTime a0) {}
  default void onPlaybackParametersChanged(EventTime a0, androidx.media3.common.PlaybackParameters a1) {}
  default void onSeekBackIncrementChanged(EventTime a0, long a1) {}
  default void onSeekForwardIncrementChanged(EventTime a0, long a1) {}
  default void onMaxSeekToPreviousPositionChanged(EventTime a0, long a1) {}
  default void onRepeatModeChanged(EventTime a0, int a1) {}
  default void onShuffleModeChanged(EventTime a0, boolean a1) {}
  default void onIsLoadingChanged(EventTime a0, boolean a1) {}
  default void onLoadingChanged(EventTime a0, boolean a1) {}
  default void onAvailableCommandsChanged(EventTime a0, androidx.media3.common.Player.Commands a1) {}
  default void onPlayerError(EventTime a0, androidx.media3.common.PlaybackException a1) {}
  default void onPlayerErrorChanged(EventTime a0, androidx.media3.common.PlaybackException a1) {}
  default void onTracksChanged(EventTime a0, androidx.media3.common.Tracks a1) {}
  default void onTrackSelectionParametersChanged(EventTime a0, androidx.media3.common.TrackSelectionParameters a1) {}
  default void onMediaMetadataChanged(EventTime a0, androidx.media3.common.MediaMetadata a1) {}
  default void onPlaylistMetadataChanged(EventTime a0, androidx.media3.common.MediaMetadata a1) {}
  default void onLoadStarted(EventTime a0, androidx.media3.exoplayer.source.LoadEventInfo a1, androidx.media3.exoplayer.source.MediaLoadData a2) {}
  /** Media3's form with the load's retry count; ExoPlayer 2.19.1 reports loads without it, through the 3-argument form. */
  default void onLoadStarted(EventTime a0, androidx.media3.exoplayer.source.LoadEventInfo a1, androidx.media3.exoplayer.source.MediaLoadData a2, int a3) {}
  default void onLoadCompleted(EventTime a0, androidx.media3.exoplayer.source.LoadEventInfo a1, androidx.media3.exoplayer.source.MediaLoadData a2) {}
  default void onLoadCanceled(EventTime a0, androidx.media3.exoplayer.source.LoadEventInfo a1, androidx.media3.exoplayer.source.MediaLoadData a2) {}
  default void onLoadError(EventTime a0, androidx.media3.exoplayer.source.LoadEventInfo a1, androidx.media3.exoplayer.source.MediaLoadData a2, java.io.IOException a3, boolean a4) {}
  default void onDownstreamFormatChanged(EventTime a0, androidx.media3.exoplayer.source.MediaLoadData a1) {}
  default void onUpstreamDiscarded(EventTime a0, androidx.media3.exoplayer.source.MediaLoadData a1) {}
  default void onBandwidthEstimate(EventTime a0, int a1, long a2, long a3) {}
  default void onMetadata(EventTime a0, androidx.media3.common.Metadata a1) {}
  default void onCues(EventTime a0, java.util.List<androidx.media3.common.text.Cue> a1) {}
  default void onCues(EventTime a0, androidx.media3.common.text.CueGroup a1) {}
  default void onAudioEnabled(EventTime a0, androidx.media3.exoplayer.DecoderCounters a1) {}
  default void onAudioDecoderInitialized(EventTime a0, java.lang.String a1, long a2, long a3) {}
  default void onAudioDecoderInitialized(EventTime a0, java.lang.String a1, long a2) {}
  default void onAudioInputFormatChanged(EventTime a0, androidx.media3.common.Format a1) {}
  default void onAudioInputFormatChanged(EventTime a0, androidx.media3.common.Format a1, androidx.media3.exoplayer.DecoderReuseEvaluation a2) {}
  default void onAudioPositionAdvancing(EventTime a0, long a1) {}
  default void onAudioUnderrun(EventTime a0, int a1, long a2, long a3) {}
  default void onAudioDecoderReleased(EventTime a0, java.lang.String a1) {}
  default void onAudioDisabled(EventTime a0, androidx.media3.exoplayer.DecoderCounters a1) {}
  default void onAudioSessionIdChanged(EventTime a0, int a1) {}
  default void onAudioAttributesChanged(EventTime a0, androidx.media3.common.AudioAttributes a1) {}
  default void onSkipSilenceEnabledChanged(EventTime a0, boolean a1) {}
  default void onAudioSinkError(EventTime a0, java.lang.Exception a1) {}
  default void onAudioCodecError(EventTime a0, java.lang.Exception a1) {}
  default void onVolumeChanged(EventTime a0, float a1) {}
  default void onDeviceInfoChanged(EventTime a0, androidx.media3.common.DeviceInfo a1) {}
  default void onDeviceVolumeChanged(EventTime a0, int a1, boolean a2) {}
  default void onVideoEnabled(EventTime a0, androidx.media3.exoplayer.DecoderCounters a1) {}
  default void onVideoDecoderInitialized(EventTime a0, java.lang.String a1, long a2, long a3) {}
  default void onVideoDecoderInitialized(EventTime a0, java.lang.String a1, long a2) {}
  default void onVideoInputFormatChanged(EventTime a0, androidx.media3.common.Format a1) {}
  default void onVideoInputFormatChanged(EventTime a0, androidx.media3.common.Format a1, androidx.media3.exoplayer.DecoderReuseEvaluation a2) {}
  default void onDroppedVideoFrames(EventTime a0, int a1, long a2) {}
  default void onVideoDecoderReleased(EventTime a0, java.lang.String a1) {}
  default void onVideoDisabled(EventTime a0, androidx.media3.exoplayer.DecoderCounters a1) {}
  default void onVideoFrameProcessingOffset(EventTime a0, long a1, int a2) {}
  default void onVideoCodecError(EventTime a0, java.lang.Exception a1) {}
  default void onRenderedFirstFrame(EventTime a0, java.lang.Object a1, long a2) {}
  default void onVideoSizeChanged(EventTime a0, androidx.media3.common.VideoSize a1) {}
  default void onVideoSizeChanged(EventTime a0, int a1, int a2, int a3, float a4) {}
  default void onSurfaceSizeChanged(EventTime a0, int a1, int a2) {}
  default void onDrmSessionAcquired(EventTime a0) {}
  default void onDrmSessionAcquired(EventTime a0, int a1) {}
  default void onDrmKeysLoaded(EventTime a0) {}
  default void onDrmSessionManagerError(EventTime a0, java.lang.Exception a1) {}
  default void onDrmKeysRestored(EventTime a0) {}
  default void onDrmKeysRemoved(EventTime a0) {}
  default void onDrmSessionReleased(EventTime a0) {}
  default void onPlayerReleased(EventTime a0) {}
  default void onAudioTrackInitialized(EventTime eventTime, androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig audioTrackConfig) {}
  default void onAudioTrackReleased(EventTime eventTime, androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig audioTrackConfig) {}
  default void onRendererReadyChanged(EventTime eventTime, int rendererIndex, int rendererTrackType, boolean isRendererReady) {}
  default void onEvents(Player player, Events events) {}
}
