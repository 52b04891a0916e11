// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 is not served): the player interface with the
// ExoPlayer members that the code implements and calls, in media3 types.
package androidx.media3.exoplayer;

import android.media.AudioDeviceInfo;
import androidx.annotation.Nullable;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.Effect;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;
import java.util.List;

public interface ExoPlayer extends Player {

  /** Is told when audio offload changes. */
  interface AudioOffloadListener {
    default void onSleepingForOffloadChanged(boolean sleepingForOffload) {}

    default void onOffloadedPlayback(boolean offloadedPlayback) {}
  }

  /** The audio part of the player, as an older interface named it. */
  @Deprecated
  interface AudioComponent {}

  /** The video part of the player, as an older interface named it. */
  @Deprecated
  interface VideoComponent {}

  /** The text part of the player, as an older interface named it. */
  @Deprecated
  interface TextComponent {}

  /** The device part of the player, as an older interface named it. */
  @Deprecated
  interface DeviceComponent {}

  @Override
  @Nullable
  ExoPlaybackException getPlayerError();

  @Deprecated
  boolean hasPrevious();

  @Deprecated
  boolean hasPreviousWindow();

  @Deprecated
  void previous();

  @Deprecated
  boolean hasNext();

  @Deprecated
  boolean hasNextWindow();

  @Deprecated
  void next();

  @Nullable
  @Deprecated
  AudioComponent getAudioComponent();

  @Nullable
  @Deprecated
  VideoComponent getVideoComponent();

  @Nullable
  @Deprecated
  TextComponent getTextComponent();

  @Nullable
  @Deprecated
  DeviceComponent getDeviceComponent();

  void addAudioOffloadListener(AudioOffloadListener listener);

  void removeAudioOffloadListener(AudioOffloadListener listener);

  AnalyticsCollector getAnalyticsCollector();

  void addAnalyticsListener(AnalyticsListener listener);

  void removeAnalyticsListener(AnalyticsListener listener);

  int getRendererCount();

  int getRendererType(int index);

  Renderer getRenderer(int index);

  @Nullable
  Renderer getSecondaryRenderer(int index);

  @Nullable
  TrackSelector getTrackSelector();

  Clock getClock();

  void setMediaSources(List<MediaSource> mediaSources);

  void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition);

  void setMediaSources(List<MediaSource> mediaSources, int startMediaItemIndex, long startPositionMs);

  void setMediaSource(MediaSource mediaSource);

  void setMediaSource(MediaSource mediaSource, long startPositionMs);

  void setMediaSource(MediaSource mediaSource, boolean resetPosition);

  void addMediaSource(MediaSource mediaSource);

  void addMediaSource(int index, MediaSource mediaSource);

  void setShuffleOrder(ShuffleOrder shuffleOrder);

  int getAudioSessionId();

  void setAuxEffectInfo(AuxEffectInfo auxEffectInfo);

  void clearAuxEffectInfo();

  void setPreferredAudioDevice(@Nullable AudioDeviceInfo audioDeviceInfo);

  void setSkipSilenceEnabled(boolean skipSilenceEnabled);

  boolean getSkipSilenceEnabled();

  void setVideoEffects(List<Effect> videoEffects);

  void setVideoScalingMode(int videoScalingMode);

  int getVideoScalingMode();

  void setVideoChangeFrameRateStrategy(int videoChangeFrameRateStrategy);

  int getVideoChangeFrameRateStrategy();

  void setVideoFrameMetadataListener(VideoFrameMetadataListener listener);

  void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener);

  void setCameraMotionListener(CameraMotionListener listener);

  void clearCameraMotionListener(CameraMotionListener listener);

  PlayerMessage createMessage(PlayerMessage.Target target);

  void setSeekParameters(@Nullable SeekParameters seekParameters);

  void setForegroundMode(boolean foregroundMode);

  void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);

  boolean getPauseAtEndOfMediaItems();

  @Nullable
  Format getAudioFormat();

  @Nullable
  Format getVideoFormat();

  @Nullable
  DecoderCounters getAudioDecoderCounters();

  @Nullable
  DecoderCounters getVideoDecoderCounters();

  void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy);

  void setWakeMode(int wakeMode);

  boolean isSleepingForOffload();

  boolean isTunnelingEnabled();
}
