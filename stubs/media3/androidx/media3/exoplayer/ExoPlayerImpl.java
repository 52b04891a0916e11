// Stand-in for the player that androidx.media3.exoplayer.ExoPlayer.Builder builds (media3 is not served): a media3
// ExoPlayer that hands every call on to a served ExoPlayer 2.19.1 com.google.android.exoplayer2.ExoPlayer, turning
// media3 values into ExoPlayer's and back, and media3 listeners into ExoPlayer listeners.
package androidx.media3.exoplayer;

import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Effect;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ExoPlayerImpl implements ExoPlayer {

  private final com.google.android.exoplayer2.ExoPlayer exo;
  @Nullable private final TrackSelector trackSelector;
  private final Map<Player.Listener, com.google.android.exoplayer2.Player.Listener> listeners = new HashMap<>();
  private final Map<AnalyticsListener, com.google.android.exoplayer2.analytics.AnalyticsListener> analyticsListeners = new HashMap<>();
  private final Map<AudioOffloadListener, com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener> offloadListeners = new HashMap<>();
  private final Map<VideoFrameMetadataListener, com.google.android.exoplayer2.video.VideoFrameMetadataListener> frameListeners = new HashMap<>();
  private final AnalyticsCollector analyticsCollector = new Collector();
  private final Clock clock;

  ExoPlayerImpl(com.google.android.exoplayer2.ExoPlayer exo, @Nullable TrackSelector trackSelector) {
    this.exo = exo;
    this.trackSelector = trackSelector;
    com.google.android.exoplayer2.util.Clock exoClock = exo.getClock();
    this.clock = exoClock instanceof Clock ? (Clock) exoClock : new ExoClock(exoClock);
  }

  /** The ExoPlayer 2.19.1 player this hands on to. */
  com.google.android.exoplayer2.ExoPlayer exo() {
    return exo;
  }

  static List<Cue> cuesFromExo(List<com.google.android.exoplayer2.text.Cue> cues) {
    List<Cue> out = new ArrayList<>(cues.size());
    for (com.google.android.exoplayer2.text.Cue cue : cues) {
      out.add(Cue.fromExo(cue));
    }
    return out;
  }

  private static List<com.google.android.exoplayer2.MediaItem> itemsToExo(List<MediaItem> items) {
    List<com.google.android.exoplayer2.MediaItem> out = new ArrayList<>(items.size());
    for (MediaItem item : items) {
      out.add(MediaItem.toExo(item));
    }
    return out;
  }

  private static List<com.google.android.exoplayer2.source.MediaSource> sourcesToExo(List<MediaSource> sources) {
    List<com.google.android.exoplayer2.source.MediaSource> out = new ArrayList<>(sources.size());
    for (MediaSource source : sources) {
      out.add(MediaSource.toExo(source));
    }
    return out;
  }

  /** Hands ExoPlayer's player callbacks on to a media3 listener, in media3 types. */
  private final class ListenerAdapter implements com.google.android.exoplayer2.Player.Listener {
    private final Player.Listener listener;
    private final Player player = ExoPlayerImpl.this;

    ListenerAdapter(Player.Listener listener) {
      this.listener = listener;
    }

    @Override
    public void onEvents(com.google.android.exoplayer2.Player a0, com.google.android.exoplayer2.Player.Events a1) {
      listener.onEvents(player, androidx.media3.common.Player.Events.fromExo(a1));
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline a0, int a1) {
      listener.onTimelineChanged(androidx.media3.common.Timeline.fromExo(a0), a1);
    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem a0, int a1) {
      listener.onMediaItemTransition(androidx.media3.common.MediaItem.fromExo(a0), a1);
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.Tracks a0) {
      listener.onTracksChanged(androidx.media3.common.Tracks.fromExo(a0));
    }

    @Override
    public void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata a0) {
      listener.onMediaMetadataChanged(androidx.media3.common.MediaMetadata.fromExo(a0));
    }

    @Override
    public void onPlaylistMetadataChanged(com.google.android.exoplayer2.MediaMetadata a0) {
      listener.onPlaylistMetadataChanged(androidx.media3.common.MediaMetadata.fromExo(a0));
    }

    @Override
    public void onIsLoadingChanged(boolean a0) {
      listener.onIsLoadingChanged(a0);
    }

    @Override
    public void onLoadingChanged(boolean a0) {
      listener.onLoadingChanged(a0);
    }

    @Override
    public void onAvailableCommandsChanged(com.google.android.exoplayer2.Player.Commands a0) {
      listener.onAvailableCommandsChanged(androidx.media3.common.Player.Commands.fromExo(a0));
    }

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters a0) {
      listener.onTrackSelectionParametersChanged(androidx.media3.common.TrackSelectionParameters.fromExo(a0));
    }

    @Override
    public void onPlayerStateChanged(boolean a0, int a1) {
      listener.onPlayerStateChanged(a0, a1);
    }

    @Override
    public void onPlaybackStateChanged(int a0) {
      listener.onPlaybackStateChanged(a0);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean a0, int a1) {
      listener.onPlayWhenReadyChanged(a0, a1);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int a0) {
      listener.onPlaybackSuppressionReasonChanged(a0);
    }

    @Override
    public void onIsPlayingChanged(boolean a0) {
      listener.onIsPlayingChanged(a0);
    }

    @Override
    public void onRepeatModeChanged(int a0) {
      listener.onRepeatModeChanged(a0);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean a0) {
      listener.onShuffleModeEnabledChanged(a0);
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException a0) {
      listener.onPlayerError(androidx.media3.common.PlaybackException.fromExo(a0));
    }

    @Override
    public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException a0) {
      listener.onPlayerErrorChanged(androidx.media3.common.PlaybackException.fromExo(a0));
    }

    @Override
    public void onPositionDiscontinuity(int a0) {
      listener.onPositionDiscontinuity(a0);
    }

    @Override
    public void onPositionDiscontinuity(com.google.android.exoplayer2.Player.PositionInfo a0, com.google.android.exoplayer2.Player.PositionInfo a1, int a2) {
      listener.onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo.fromExo(a0), androidx.media3.common.Player.PositionInfo.fromExo(a1), a2);
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters a0) {
      listener.onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters.fromExo(a0));
    }

    @Override
    public void onSeekBackIncrementChanged(long a0) {
      listener.onSeekBackIncrementChanged(a0);
    }

    @Override
    public void onSeekForwardIncrementChanged(long a0) {
      listener.onSeekForwardIncrementChanged(a0);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long a0) {
      listener.onMaxSeekToPreviousPositionChanged(a0);
    }

    @Override
    public void onAudioSessionIdChanged(int a0) {
      listener.onAudioSessionIdChanged(a0);
    }

    @Override
    public void onAudioAttributesChanged(com.google.android.exoplayer2.audio.AudioAttributes a0) {
      listener.onAudioAttributesChanged(androidx.media3.common.AudioAttributes.fromExo(a0));
    }

    @Override
    public void onVolumeChanged(float a0) {
      listener.onVolumeChanged(a0);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean a0) {
      listener.onSkipSilenceEnabledChanged(a0);
    }

    @Override
    public void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo a0) {
      listener.onDeviceInfoChanged(androidx.media3.common.DeviceInfo.fromExo(a0));
    }

    @Override
    public void onDeviceVolumeChanged(int a0, boolean a1) {
      listener.onDeviceVolumeChanged(a0, a1);
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize a0) {
      listener.onVideoSizeChanged(androidx.media3.common.VideoSize.fromExo(a0));
    }

    @Override
    public void onSurfaceSizeChanged(int a0, int a1) {
      listener.onSurfaceSizeChanged(a0, a1);
    }

    @Override
    public void onRenderedFirstFrame() {
      listener.onRenderedFirstFrame();
    }

    @Override
    public void onCues(java.util.List<com.google.android.exoplayer2.text.Cue> a0) {
      listener.onCues(ExoPlayerImpl.cuesFromExo(a0));
    }

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup a0) {
      listener.onCues(androidx.media3.common.text.CueGroup.fromExo(a0));
    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata a0) {
      listener.onMetadata(androidx.media3.common.Metadata.fromExo(a0));
    }

  }

  /** Hands ExoPlayer's analytics callbacks on to a media3 analytics listener, in media3 types. */
  private final class AnalyticsListenerAdapter implements com.google.android.exoplayer2.analytics.AnalyticsListener {
    private final AnalyticsListener listener;
    private final Player player = ExoPlayerImpl.this;

    AnalyticsListenerAdapter(AnalyticsListener listener) {
      this.listener = listener;
    }

    @Override
    public void onPlayerStateChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1, int a2) {
      listener.onPlayerStateChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onPlaybackStateChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onPlaybackStateChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onPlayWhenReadyChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1, int a2) {
      listener.onPlayWhenReadyChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onPlaybackSuppressionReasonChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onIsPlayingChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1) {
      listener.onIsPlayingChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onTimelineChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.MediaItem a1, int a2) {
      listener.onMediaItemTransition(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.MediaItem.fromExo(a1), a2);
    }

    @Override
    public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onPositionDiscontinuity(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Player.PositionInfo a1, com.google.android.exoplayer2.Player.PositionInfo a2, int a3) {
      listener.onPositionDiscontinuity(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Player.PositionInfo.fromExo(a1), androidx.media3.common.Player.PositionInfo.fromExo(a2), a3);
    }

    @Override
    public void onSeekStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onSeekStarted(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.PlaybackParameters a1) {
      listener.onPlaybackParametersChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.PlaybackParameters.fromExo(a1));
    }

    @Override
    public void onSeekBackIncrementChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, long a1) {
      listener.onSeekBackIncrementChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onSeekForwardIncrementChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, long a1) {
      listener.onSeekForwardIncrementChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, long a1) {
      listener.onMaxSeekToPreviousPositionChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onRepeatModeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onRepeatModeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onShuffleModeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1) {
      listener.onShuffleModeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onIsLoadingChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1) {
      listener.onIsLoadingChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onLoadingChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1) {
      listener.onLoadingChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAvailableCommandsChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Player.Commands a1) {
      listener.onAvailableCommandsChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Player.Commands.fromExo(a1));
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.PlaybackException a1) {
      listener.onPlayerError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.PlaybackException.fromExo(a1));
    }

    @Override
    public void onPlayerErrorChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.PlaybackException a1) {
      listener.onPlayerErrorChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.PlaybackException.fromExo(a1));
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Tracks a1) {
      listener.onTracksChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Tracks.fromExo(a1));
    }

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.trackselection.TrackSelectionParameters a1) {
      listener.onTrackSelectionParametersChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.TrackSelectionParameters.fromExo(a1));
    }

    @Override
    public void onMediaMetadataChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.MediaMetadata a1) {
      listener.onMediaMetadataChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.MediaMetadata.fromExo(a1));
    }

    @Override
    public void onPlaylistMetadataChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.MediaMetadata a1) {
      listener.onPlaylistMetadataChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.MediaMetadata.fromExo(a1));
    }

    @Override
    public void onLoadStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.LoadEventInfo a1, com.google.android.exoplayer2.source.MediaLoadData a2) {
      listener.onLoadStarted(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.LoadEventInfo.fromExo(a1), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a2));
    }

    @Override
    public void onLoadCompleted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.LoadEventInfo a1, com.google.android.exoplayer2.source.MediaLoadData a2) {
      listener.onLoadCompleted(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.LoadEventInfo.fromExo(a1), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a2));
    }

    @Override
    public void onLoadCanceled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.LoadEventInfo a1, com.google.android.exoplayer2.source.MediaLoadData a2) {
      listener.onLoadCanceled(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.LoadEventInfo.fromExo(a1), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a2));
    }

    @Override
    public void onLoadError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.LoadEventInfo a1, com.google.android.exoplayer2.source.MediaLoadData a2, java.io.IOException a3, boolean a4) {
      listener.onLoadError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.LoadEventInfo.fromExo(a1), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a2), a3, a4);
    }

    @Override
    public void onDownstreamFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.MediaLoadData a1) {
      listener.onDownstreamFormatChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a1));
    }

    @Override
    public void onUpstreamDiscarded(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.source.MediaLoadData a1) {
      listener.onUpstreamDiscarded(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.source.MediaLoadData.fromExo(a1));
    }

    @Override
    public void onBandwidthEstimate(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, long a2, long a3) {
      listener.onBandwidthEstimate(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2, a3);
    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.metadata.Metadata a1) {
      listener.onMetadata(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Metadata.fromExo(a1));
    }

    @Override
    public void onCues(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.util.List<com.google.android.exoplayer2.text.Cue> a1) {
      listener.onCues(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), ExoPlayerImpl.cuesFromExo(a1));
    }

    @Override
    public void onCues(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.text.CueGroup a1) {
      listener.onCues(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.text.CueGroup.fromExo(a1));
    }

    @Override
    public void onAudioEnabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.decoder.DecoderCounters a1) {
      listener.onAudioEnabled(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.DecoderCounters.fromExo(a1));
    }

    @Override
    public void onAudioDecoderInitialized(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1, long a2, long a3) {
      listener.onAudioDecoderInitialized(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2, a3);
    }

    @Override
    public void onAudioDecoderInitialized(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1, long a2) {
      listener.onAudioDecoderInitialized(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onAudioInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Format a1) {
      listener.onAudioInputFormatChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Format.fromExo(a1));
    }

    @Override
    public void onAudioInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Format a1, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation a2) {
      listener.onAudioInputFormatChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Format.fromExo(a1), androidx.media3.exoplayer.DecoderReuseEvaluation.fromExo(a2));
    }

    @Override
    public void onAudioPositionAdvancing(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, long a1) {
      listener.onAudioPositionAdvancing(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAudioUnderrun(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, long a2, long a3) {
      listener.onAudioUnderrun(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2, a3);
    }

    @Override
    public void onAudioDecoderReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1) {
      listener.onAudioDecoderReleased(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAudioDisabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.decoder.DecoderCounters a1) {
      listener.onAudioDisabled(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.DecoderCounters.fromExo(a1));
    }

    @Override
    public void onAudioSessionIdChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onAudioSessionIdChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAudioAttributesChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.audio.AudioAttributes a1) {
      listener.onAudioAttributesChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.AudioAttributes.fromExo(a1));
    }

    @Override
    public void onSkipSilenceEnabledChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, boolean a1) {
      listener.onSkipSilenceEnabledChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAudioSinkError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.Exception a1) {
      listener.onAudioSinkError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onAudioCodecError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.Exception a1) {
      listener.onAudioCodecError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onVolumeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, float a1) {
      listener.onVolumeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onDeviceInfoChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.DeviceInfo a1) {
      listener.onDeviceInfoChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.DeviceInfo.fromExo(a1));
    }

    @Override
    public void onDeviceVolumeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, boolean a2) {
      listener.onDeviceVolumeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onVideoEnabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.decoder.DecoderCounters a1) {
      listener.onVideoEnabled(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.DecoderCounters.fromExo(a1));
    }

    @Override
    public void onVideoDecoderInitialized(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1, long a2, long a3) {
      listener.onVideoDecoderInitialized(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2, a3);
    }

    @Override
    public void onVideoDecoderInitialized(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1, long a2) {
      listener.onVideoDecoderInitialized(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onVideoInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Format a1) {
      listener.onVideoInputFormatChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Format.fromExo(a1));
    }

    @Override
    public void onVideoInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.Format a1, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation a2) {
      listener.onVideoInputFormatChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.Format.fromExo(a1), androidx.media3.exoplayer.DecoderReuseEvaluation.fromExo(a2));
    }

    @Override
    public void onDroppedVideoFrames(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, long a2) {
      listener.onDroppedVideoFrames(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onVideoDecoderReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.String a1) {
      listener.onVideoDecoderReleased(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onVideoDisabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.decoder.DecoderCounters a1) {
      listener.onVideoDisabled(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.exoplayer.DecoderCounters.fromExo(a1));
    }

    @Override
    public void onVideoFrameProcessingOffset(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, long a1, int a2) {
      listener.onVideoFrameProcessingOffset(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onVideoCodecError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.Exception a1) {
      listener.onVideoCodecError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onRenderedFirstFrame(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.Object a1, long a2) {
      listener.onRenderedFirstFrame(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, com.google.android.exoplayer2.video.VideoSize a1) {
      listener.onVideoSizeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), androidx.media3.common.VideoSize.fromExo(a1));
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, int a2, int a3, float a4) {
      listener.onVideoSizeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2, a3, a4);
    }

    @Override
    public void onSurfaceSizeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1, int a2) {
      listener.onSurfaceSizeChanged(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1, a2);
    }

    @Override
    public void onDrmSessionAcquired(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onDrmSessionAcquired(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onDrmSessionAcquired(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, int a1) {
      listener.onDrmSessionAcquired(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onDrmKeysLoaded(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onDrmKeysLoaded(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onDrmSessionManagerError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0, java.lang.Exception a1) {
      listener.onDrmSessionManagerError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0), a1);
    }

    @Override
    public void onDrmKeysRestored(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onDrmKeysRestored(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onDrmKeysRemoved(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onDrmKeysRemoved(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onDrmSessionReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onDrmSessionReleased(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onPlayerReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime a0) {
      listener.onPlayerReleased(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime.fromExo(a0));
    }

    @Override
    public void onEvents(com.google.android.exoplayer2.Player a0, com.google.android.exoplayer2.analytics.AnalyticsListener.Events a1) {
      listener.onEvents(player, androidx.media3.exoplayer.analytics.AnalyticsListener.Events.fromExo(a1));
    }

  }

  /** The player's analytics collector: the listeners added to it are ExoPlayer's analytics listeners. */
  private final class Collector implements AnalyticsCollector {
    @Override
    public void addListener(AnalyticsListener listener) {
      addAnalyticsListener(listener);
    }

    @Override
    public void removeListener(AnalyticsListener listener) {
      removeAnalyticsListener(listener);
    }
  }

  /** ExoPlayer's clock under its media3 name. */
  private static final class ExoClock implements Clock {
    private final com.google.android.exoplayer2.util.Clock exo;

    ExoClock(com.google.android.exoplayer2.util.Clock exo) {
      this.exo = exo;
    }

    @Override
    public long currentTimeMillis() {
      return exo.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
      return exo.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
      return exo.uptimeMillis();
    }

    @Override
    public long nanoTime() {
      return exo.nanoTime();
    }

    @Override
    public com.google.android.exoplayer2.util.HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback) {
      return exo.createHandler(looper, callback);
    }

    @Override
    public void onThreadBlocked() {
      exo.onThreadBlocked();
    }
  }


  @Override public Looper getApplicationLooper() { return exo.getApplicationLooper(); }

  /**
   * Adding the same listener twice registers two adapters here, so it hears each event twice, and
   * removeListener unregisters only the later one; media3 keeps one registration per listener, so
   * a second add does nothing.
   */
  @Override
  public void addListener(Player.Listener listener) {
    com.google.android.exoplayer2.Player.Listener adapter = new ListenerAdapter(listener);
    synchronized (listeners) {
      listeners.put(listener, adapter);
    }
    exo.addListener(adapter);
  }

  @Override
  public void removeListener(Player.Listener listener) {
    com.google.android.exoplayer2.Player.Listener adapter;
    synchronized (listeners) {
      adapter = listeners.remove(listener);
    }
    if (adapter != null) {
      exo.removeListener(adapter);
    }
  }

  @Override public void setMediaItems(List<MediaItem> mediaItems) { exo.setMediaItems(itemsToExo(mediaItems)); }
  @Override public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) { exo.setMediaItems(itemsToExo(mediaItems), resetPosition); }
  @Override public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) { exo.setMediaItems(itemsToExo(mediaItems), startIndex, startPositionMs); }
  @Override public void setMediaItem(MediaItem mediaItem) { exo.setMediaItem(MediaItem.toExo(mediaItem)); }
  @Override public void setMediaItem(MediaItem mediaItem, long startPositionMs) { exo.setMediaItem(MediaItem.toExo(mediaItem), startPositionMs); }
  @Override public void setMediaItem(MediaItem mediaItem, boolean resetPosition) { exo.setMediaItem(MediaItem.toExo(mediaItem), resetPosition); }
  @Override public void addMediaItem(MediaItem mediaItem) { exo.addMediaItem(MediaItem.toExo(mediaItem)); }
  @Override public void addMediaItem(int index, MediaItem mediaItem) { exo.addMediaItem(index, MediaItem.toExo(mediaItem)); }
  @Override public void addMediaItems(List<MediaItem> mediaItems) { exo.addMediaItems(itemsToExo(mediaItems)); }
  @Override public void addMediaItems(int index, List<MediaItem> mediaItems) { exo.addMediaItems(index, itemsToExo(mediaItems)); }
  @Override public void moveMediaItem(int currentIndex, int newIndex) { exo.moveMediaItem(currentIndex, newIndex); }
  @Override public void moveMediaItems(int fromIndex, int toIndex, int newIndex) { exo.moveMediaItems(fromIndex, toIndex, newIndex); }
  @Override public void replaceMediaItem(int index, MediaItem mediaItem) { exo.replaceMediaItem(index, MediaItem.toExo(mediaItem)); }
  @Override public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) { exo.replaceMediaItems(fromIndex, toIndex, itemsToExo(mediaItems)); }
  @Override public void removeMediaItem(int index) { exo.removeMediaItem(index); }
  @Override public void removeMediaItems(int fromIndex, int toIndex) { exo.removeMediaItems(fromIndex, toIndex); }
  @Override public void clearMediaItems() { exo.clearMediaItems(); }
  @Override public boolean isCommandAvailable(int command) { return exo.isCommandAvailable(command); }
  @Override public boolean canAdvertiseSession() { return exo.canAdvertiseSession(); }
  @Override public Commands getAvailableCommands() { return Commands.fromExo(exo.getAvailableCommands()); }
  @Override public void prepare() { exo.prepare(); }
  @Override public int getPlaybackState() { return exo.getPlaybackState(); }
  @Override public int getPlaybackSuppressionReason() { return exo.getPlaybackSuppressionReason(); }
  @Override public boolean isPlaying() { return exo.isPlaying(); }
  /**
   * A new wrapper is built on each call, so two calls give different objects for the same error,
   * unlike media3, which returns the error it stored.
   */
  @Override @Nullable public ExoPlaybackException getPlayerError() { return ExoPlaybackException.fromExo(exo.getPlayerError()); }
  @Override public void play() { exo.play(); }
  @Override public void pause() { exo.pause(); }
  @Override public void setPlayWhenReady(boolean playWhenReady) { exo.setPlayWhenReady(playWhenReady); }
  @Override public boolean getPlayWhenReady() { return exo.getPlayWhenReady(); }
  @Override public void setRepeatMode(int repeatMode) { exo.setRepeatMode(repeatMode); }
  @Override public int getRepeatMode() { return exo.getRepeatMode(); }
  @Override public void setShuffleModeEnabled(boolean shuffleModeEnabled) { exo.setShuffleModeEnabled(shuffleModeEnabled); }
  @Override public boolean getShuffleModeEnabled() { return exo.getShuffleModeEnabled(); }
  @Override public boolean isLoading() { return exo.isLoading(); }
  @Override public void seekToDefaultPosition() { exo.seekToDefaultPosition(); }
  @Override public void seekToDefaultPosition(int mediaItemIndex) { exo.seekToDefaultPosition(mediaItemIndex); }
  @Override public void seekTo(long positionMs) { exo.seekTo(positionMs); }
  @Override public void seekTo(int mediaItemIndex, long positionMs) { exo.seekTo(mediaItemIndex, positionMs); }
  @Override public long getSeekBackIncrement() { return exo.getSeekBackIncrement(); }
  @Override public void seekBack() { exo.seekBack(); }
  @Override public long getSeekForwardIncrement() { return exo.getSeekForwardIncrement(); }
  @Override public void seekForward() { exo.seekForward(); }
  @Override public boolean hasPreviousMediaItem() { return exo.hasPreviousMediaItem(); }
  @Override public void seekToPreviousMediaItem() { exo.seekToPreviousMediaItem(); }
  @Override public long getMaxSeekToPreviousPosition() { return exo.getMaxSeekToPreviousPosition(); }
  @Override public void seekToPrevious() { exo.seekToPrevious(); }
  @Override public boolean hasNextMediaItem() { return exo.hasNextMediaItem(); }
  @Override public void seekToNextMediaItem() { exo.seekToNextMediaItem(); }
  @Override public void seekToNext() { exo.seekToNext(); }
  @Override public void setPlaybackParameters(PlaybackParameters playbackParameters) { exo.setPlaybackParameters(PlaybackParameters.toExo(playbackParameters)); }
  @Override public void setPlaybackSpeed(float speed) { exo.setPlaybackSpeed(speed); }
  @Override public PlaybackParameters getPlaybackParameters() { return PlaybackParameters.fromExo(exo.getPlaybackParameters()); }
  @Override public void stop() { exo.stop(); }
  @Override public void release() { exo.release(); }
  @Override public Tracks getCurrentTracks() { return Tracks.fromExo(exo.getCurrentTracks()); }
  @Override public TrackSelectionParameters getTrackSelectionParameters() { return TrackSelectionParameters.fromExo(exo.getTrackSelectionParameters()); }
  @Override public void setTrackSelectionParameters(TrackSelectionParameters parameters) { exo.setTrackSelectionParameters(TrackSelectionParameters.toExo(parameters)); }
  @Override public MediaMetadata getMediaMetadata() { return MediaMetadata.fromExo(exo.getMediaMetadata()); }
  @Override public MediaMetadata getPlaylistMetadata() { return MediaMetadata.fromExo(exo.getPlaylistMetadata()); }
  @Override public void setPlaylistMetadata(MediaMetadata mediaMetadata) { exo.setPlaylistMetadata(MediaMetadata.toExo(mediaMetadata)); }
  /** An HLS manifest is given under its media3 name (the code checks for that type); any other stays as it is. */
  @Override @Nullable public Object getCurrentManifest() {
    Object manifest = exo.getCurrentManifest();
    return manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest
        ? androidx.media3.exoplayer.hls.HlsManifest.fromExo((com.google.android.exoplayer2.source.hls.HlsManifest) manifest)
        : manifest;
  }
  @Override public Timeline getCurrentTimeline() { return Timeline.fromExo(exo.getCurrentTimeline()); }
  @Override public int getCurrentPeriodIndex() { return exo.getCurrentPeriodIndex(); }
  @Override @Deprecated public int getCurrentWindowIndex() { return exo.getCurrentMediaItemIndex(); }
  @Override public int getCurrentMediaItemIndex() { return exo.getCurrentMediaItemIndex(); }
  @Override @Deprecated public int getNextWindowIndex() { return exo.getNextMediaItemIndex(); }
  @Override public int getNextMediaItemIndex() { return exo.getNextMediaItemIndex(); }
  @Override @Deprecated public int getPreviousWindowIndex() { return exo.getPreviousMediaItemIndex(); }
  @Override public int getPreviousMediaItemIndex() { return exo.getPreviousMediaItemIndex(); }
  @Override @Nullable public MediaItem getCurrentMediaItem() { return MediaItem.fromExo(exo.getCurrentMediaItem()); }
  @Override public int getMediaItemCount() { return exo.getMediaItemCount(); }
  @Override public MediaItem getMediaItemAt(int index) { return MediaItem.fromExo(exo.getMediaItemAt(index)); }
  @Override public long getDuration() { return exo.getDuration(); }
  @Override public long getCurrentPosition() { return exo.getCurrentPosition(); }
  @Override public long getBufferedPosition() { return exo.getBufferedPosition(); }
  @Override public int getBufferedPercentage() { return exo.getBufferedPercentage(); }
  @Override public long getTotalBufferedDuration() { return exo.getTotalBufferedDuration(); }
  @Override @Deprecated public boolean isCurrentWindowDynamic() { return exo.isCurrentMediaItemDynamic(); }
  @Override public boolean isCurrentMediaItemDynamic() { return exo.isCurrentMediaItemDynamic(); }
  @Override @Deprecated public boolean isCurrentWindowLive() { return exo.isCurrentMediaItemLive(); }
  @Override public boolean isCurrentMediaItemLive() { return exo.isCurrentMediaItemLive(); }
  @Override public long getCurrentLiveOffset() { return exo.getCurrentLiveOffset(); }
  @Override @Deprecated public boolean isCurrentWindowSeekable() { return exo.isCurrentMediaItemSeekable(); }
  @Override public boolean isCurrentMediaItemSeekable() { return exo.isCurrentMediaItemSeekable(); }
  @Override public boolean isPlayingAd() { return exo.isPlayingAd(); }
  @Override public int getCurrentAdGroupIndex() { return exo.getCurrentAdGroupIndex(); }
  @Override public int getCurrentAdIndexInAdGroup() { return exo.getCurrentAdIndexInAdGroup(); }
  @Override public long getContentDuration() { return exo.getContentDuration(); }
  @Override public long getContentPosition() { return exo.getContentPosition(); }
  @Override public long getContentBufferedPosition() { return exo.getContentBufferedPosition(); }
  @Override public AudioAttributes getAudioAttributes() { return AudioAttributes.fromExo(exo.getAudioAttributes()); }
  @Override public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) { exo.setAudioAttributes(AudioAttributes.toExo(audioAttributes), handleAudioFocus); }
  @Override public void setVolume(float volume) { exo.setVolume(volume); }
  @Override public float getVolume() { return exo.getVolume(); }
  @Override public void clearVideoSurface() { exo.clearVideoSurface(); }
  @Override public void clearVideoSurface(@Nullable Surface surface) { exo.clearVideoSurface(surface); }
  @Override public void setVideoSurface(@Nullable Surface surface) { exo.setVideoSurface(surface); }
  @Override public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) { exo.setVideoSurfaceHolder(surfaceHolder); }
  @Override public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) { exo.clearVideoSurfaceHolder(surfaceHolder); }
  @Override public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) { exo.setVideoSurfaceView(surfaceView); }
  @Override public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) { exo.clearVideoSurfaceView(surfaceView); }
  @Override public void setVideoTextureView(@Nullable TextureView textureView) { exo.setVideoTextureView(textureView); }
  @Override public void clearVideoTextureView(@Nullable TextureView textureView) { exo.clearVideoTextureView(textureView); }
  @Override public VideoSize getVideoSize() { return VideoSize.fromExo(exo.getVideoSize()); }
  @Override public Size getSurfaceSize() { return Size.fromExo(exo.getSurfaceSize()); }
  @Override public CueGroup getCurrentCues() { return CueGroup.fromExo(exo.getCurrentCues()); }
  @Override public DeviceInfo getDeviceInfo() { return DeviceInfo.fromExo(exo.getDeviceInfo()); }
  @Override public int getDeviceVolume() { return exo.getDeviceVolume(); }
  @Override public boolean isDeviceMuted() { return exo.isDeviceMuted(); }
  @Override @Deprecated public void setDeviceVolume(int volume) { exo.setDeviceVolume(volume); }
  @Override public void setDeviceVolume(int volume, int flags) { exo.setDeviceVolume(volume, flags); }
  @Override @Deprecated public void increaseDeviceVolume() { exo.increaseDeviceVolume(); }
  @Override public void increaseDeviceVolume(int flags) { exo.increaseDeviceVolume(flags); }
  @Override @Deprecated public void decreaseDeviceVolume() { exo.decreaseDeviceVolume(); }
  @Override public void decreaseDeviceVolume(int flags) { exo.decreaseDeviceVolume(flags); }
  @Override @Deprecated public void setDeviceMuted(boolean muted) { exo.setDeviceMuted(muted); }
  @Override public void setDeviceMuted(boolean muted, int flags) { exo.setDeviceMuted(muted, flags); }

  // ExoPlayer

  @Override @Deprecated public boolean hasPrevious() { return exo.hasPreviousMediaItem(); }
  @Override @Deprecated public boolean hasPreviousWindow() { return exo.hasPreviousMediaItem(); }
  @Override @Deprecated public void previous() { exo.seekToPreviousMediaItem(); }
  @Override @Deprecated public boolean hasNext() { return exo.hasNextMediaItem(); }
  @Override @Deprecated public boolean hasNextWindow() { return exo.hasNextMediaItem(); }
  @Override @Deprecated public void next() { exo.seekToNextMediaItem(); }

  /** The older part interfaces have no members here: one stands for each part that ExoPlayer has. */
  @Override @Nullable @Deprecated public AudioComponent getAudioComponent() { return exo.getAudioComponent() == null ? null : new AudioComponent() {}; }
  /**
   * Like getAudioComponent, these getters build a new empty object on each call, unlike media3's
   * player, which returns itself.
   */
  @Override @Nullable @Deprecated public VideoComponent getVideoComponent() { return exo.getVideoComponent() == null ? null : new VideoComponent() {}; }
  @Override @Nullable @Deprecated public TextComponent getTextComponent() { return exo.getTextComponent() == null ? null : new TextComponent() {}; }
  @Override @Nullable @Deprecated public DeviceComponent getDeviceComponent() { return exo.getDeviceComponent() == null ? null : new DeviceComponent() {}; }

  /**
   * As with addListener, adding one listener twice registers two adapters and leaves the first one
   * impossible to remove, where media3 keeps a single entry.
   */
  @Override
  public void addAudioOffloadListener(AudioOffloadListener listener) {
    com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener adapter = new com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener() {
      @Override
      public void onExperimentalSleepingForOffloadChanged(boolean sleepingForOffload) {
        listener.onSleepingForOffloadChanged(sleepingForOffload);
      }

      @Override
      public void onExperimentalOffloadedPlayback(boolean offloadedPlayback) {
        listener.onOffloadedPlayback(offloadedPlayback);
      }
    };
    synchronized (offloadListeners) {
      offloadListeners.put(listener, adapter);
    }
    exo.addAudioOffloadListener(adapter);
  }

  @Override
  public void removeAudioOffloadListener(AudioOffloadListener listener) {
    com.google.android.exoplayer2.ExoPlayer.AudioOffloadListener adapter;
    synchronized (offloadListeners) {
      adapter = offloadListeners.remove(listener);
    }
    if (adapter != null) {
      exo.removeAudioOffloadListener(adapter);
    }
  }

  @Override public AnalyticsCollector getAnalyticsCollector() { return analyticsCollector; }

  /**
   * As with addListener, adding one listener twice makes it hear each event twice, where media3
   * keeps a single registration.
   */
  @Override
  public void addAnalyticsListener(AnalyticsListener listener) {
    com.google.android.exoplayer2.analytics.AnalyticsListener adapter = new AnalyticsListenerAdapter(listener);
    synchronized (analyticsListeners) {
      analyticsListeners.put(listener, adapter);
    }
    exo.addAnalyticsListener(adapter);
  }

  @Override
  public void removeAnalyticsListener(AnalyticsListener listener) {
    com.google.android.exoplayer2.analytics.AnalyticsListener adapter;
    synchronized (analyticsListeners) {
      adapter = analyticsListeners.remove(listener);
    }
    if (adapter != null) {
      exo.removeAnalyticsListener(adapter);
    }
  }

  @Override public int getRendererCount() { return exo.getRendererCount(); }
  @Override public int getRendererType(int index) { return exo.getRendererType(index); }
  @Override public Renderer getRenderer(int index) { return Renderer.fromExo(exo.getRenderer(index)); }

  /** ExoPlayer 2.19.1 has no secondary renderers. */
  @Override @Nullable public Renderer getSecondaryRenderer(int index) { return null; }

  /**
   * Only a selector passed to the Builder is returned, so a player built without one gives null
   * here; media3 returns the track selector the player actually uses, which its builder creates
   * when none is set.
   */
  @Override @Nullable public TrackSelector getTrackSelector() { return trackSelector; }
  @Override public Clock getClock() { return clock; }
  @Override public void setMediaSources(List<MediaSource> mediaSources) { exo.setMediaSources(sourcesToExo(mediaSources)); }
  @Override public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) { exo.setMediaSources(sourcesToExo(mediaSources), resetPosition); }
  @Override public void setMediaSources(List<MediaSource> mediaSources, int startMediaItemIndex, long startPositionMs) { exo.setMediaSources(sourcesToExo(mediaSources), startMediaItemIndex, startPositionMs); }
  @Override public void setMediaSource(MediaSource mediaSource) { exo.setMediaSource(MediaSource.toExo(mediaSource)); }
  @Override public void setMediaSource(MediaSource mediaSource, long startPositionMs) { exo.setMediaSource(MediaSource.toExo(mediaSource), startPositionMs); }
  @Override public void setMediaSource(MediaSource mediaSource, boolean resetPosition) { exo.setMediaSource(MediaSource.toExo(mediaSource), resetPosition); }
  @Override public void addMediaSource(MediaSource mediaSource) { exo.addMediaSource(MediaSource.toExo(mediaSource)); }
  @Override public void addMediaSource(int index, MediaSource mediaSource) { exo.addMediaSource(index, MediaSource.toExo(mediaSource)); }
  @Override public void setShuffleOrder(ShuffleOrder shuffleOrder) { exo.setShuffleOrder(shuffleOrder); }
  @Override public int getAudioSessionId() { return exo.getAudioSessionId(); }
  @Override public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) { exo.setAuxEffectInfo(AuxEffectInfo.toExo(auxEffectInfo)); }
  @Override public void clearAuxEffectInfo() { exo.clearAuxEffectInfo(); }
  @Override public void setPreferredAudioDevice(@Nullable AudioDeviceInfo audioDeviceInfo) { exo.setPreferredAudioDevice(audioDeviceInfo); }
  @Override public void setSkipSilenceEnabled(boolean skipSilenceEnabled) { exo.setSkipSilenceEnabled(skipSilenceEnabled); }
  @Override public boolean getSkipSilenceEnabled() { return exo.getSkipSilenceEnabled(); }
  @Override public void setVideoEffects(List<Effect> videoEffects) { exo.setVideoEffects(new ArrayList<>(videoEffects)); }
  @Override public void setVideoScalingMode(int videoScalingMode) { exo.setVideoScalingMode(videoScalingMode); }
  @Override public int getVideoScalingMode() { return exo.getVideoScalingMode(); }
  @Override public void setVideoChangeFrameRateStrategy(int videoChangeFrameRateStrategy) { exo.setVideoChangeFrameRateStrategy(videoChangeFrameRateStrategy); }
  @Override public int getVideoChangeFrameRateStrategy() { return exo.getVideoChangeFrameRateStrategy(); }

  @Override
  public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
    com.google.android.exoplayer2.video.VideoFrameMetadataListener adapter = listener.toExo();
    synchronized (frameListeners) {
      frameListeners.put(listener, adapter);
    }
    exo.setVideoFrameMetadataListener(adapter);
  }

  @Override
  public void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
    com.google.android.exoplayer2.video.VideoFrameMetadataListener adapter;
    synchronized (frameListeners) {
      adapter = frameListeners.remove(listener);
    }
    if (adapter != null) {
      exo.clearVideoFrameMetadataListener(adapter);
    }
  }

  @Override public void setCameraMotionListener(CameraMotionListener listener) { exo.setCameraMotionListener(listener); }
  @Override public void clearCameraMotionListener(CameraMotionListener listener) { exo.clearCameraMotionListener(listener); }
  @Override public PlayerMessage createMessage(PlayerMessage.Target target) { return new PlayerMessage(exo.createMessage(target.toExo()), target); }
  @Override public void setSeekParameters(@Nullable SeekParameters seekParameters) { exo.setSeekParameters(SeekParameters.toExo(seekParameters)); }
  @Override public void setForegroundMode(boolean foregroundMode) { exo.setForegroundMode(foregroundMode); }
  @Override public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) { exo.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems); }
  @Override public boolean getPauseAtEndOfMediaItems() { return exo.getPauseAtEndOfMediaItems(); }
  @Override @Nullable public Format getAudioFormat() { return Format.fromExo(exo.getAudioFormat()); }
  @Override @Nullable public Format getVideoFormat() { return Format.fromExo(exo.getVideoFormat()); }
  @Override @Nullable public DecoderCounters getAudioDecoderCounters() { return DecoderCounters.fromExo(exo.getAudioDecoderCounters()); }
  @Override @Nullable public DecoderCounters getVideoDecoderCounters() { return DecoderCounters.fromExo(exo.getVideoDecoderCounters()); }
  @Override public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) { exo.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy); }
  @Override public void setWakeMode(int wakeMode) { exo.setWakeMode(wakeMode); }
  @Override public boolean isSleepingForOffload() { return exo.experimentalIsSleepingForOffload(); }
  @Override public boolean isTunnelingEnabled() { return exo.isTunnelingEnabled(); }
}
