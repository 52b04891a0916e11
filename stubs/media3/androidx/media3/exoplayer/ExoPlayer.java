// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 is not served): the player interface with the
// ExoPlayer members that the code implements and calls, in media3 types. Its Builder builds a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.ExoPlayer from the media3 parts it is given, and hands back a player that hands
// every call on to it (ExoPlayerImpl).
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.Looper;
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
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;
import java.util.List;

/**
 * Unlike media3's interface, this one lacks members such as getPlaybackLooper, setAudioSessionId
 * and setPriorityTaskManager.
 */
public interface ExoPlayer extends Player {

  /** Builds a player: each part given in media3 terms is handed to ExoPlayer's builder as ExoPlayer's part. */
  final class Builder {
    /**
     * Media3's builder also has constructors that take factories, and setters such as setClock,
     * setSeekParameters and setSkipSilenceEnabled, which this one lacks; only the settings below
     * reach ExoPlayer's builder.
     */
    private final com.google.android.exoplayer2.ExoPlayer.Builder exo;
    /**
     * Stays null when setTrackSelector is not called, and build hands that null on, while
     * ExoPlayer's builder still makes its own default selector.
     */
    @Nullable private TrackSelector trackSelector;

    public Builder(Context context) {
      exo = new com.google.android.exoplayer2.ExoPlayer.Builder(context);
    }

    public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
      exo.setMediaSourceFactory(MediaSource.Factory.toExo(mediaSourceFactory));
      return this;
    }

    public Builder setRenderersFactory(RenderersFactory renderersFactory) {
      exo.setRenderersFactory(RenderersFactory.toExo(renderersFactory));
      return this;
    }

    public Builder setTrackSelector(TrackSelector trackSelector) {
      exo.setTrackSelector(TrackSelector.toExo(trackSelector));
      this.trackSelector = trackSelector;
      return this;
    }

    public Builder setLoadControl(LoadControl loadControl) {
      exo.setLoadControl(LoadControl.toExo(loadControl));
      return this;
    }

    public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
      exo.setBandwidthMeter(BandwidthMeter.toExo(bandwidthMeter));
      return this;
    }

    public Builder setLooper(Looper looper) {
      exo.setLooper(looper);
      return this;
    }

    public Builder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
      exo.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems);
      return this;
    }

    public Builder setDetachSurfaceTimeoutMs(long detachSurfaceTimeoutMs) {
      exo.setDetachSurfaceTimeoutMs(detachSurfaceTimeoutMs);
      return this;
    }

    public Builder setSeekBackIncrementMs(long seekBackIncrementMs) {
      exo.setSeekBackIncrementMs(seekBackIncrementMs);
      return this;
    }

    public Builder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
      exo.setSeekForwardIncrementMs(seekForwardIncrementMs);
      return this;
    }

    public Builder setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
      exo.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
      return this;
    }

    public Builder setWakeMode(int wakeMode) {
      exo.setWakeMode(wakeMode);
      return this;
    }

    public Builder setAudioAttributes(androidx.media3.common.AudioAttributes audioAttributes, boolean handleAudioFocus) {
      exo.setAudioAttributes(androidx.media3.common.AudioAttributes.toExo(audioAttributes), handleAudioFocus);
      return this;
    }

    public Builder setUseLazyPreparation(boolean useLazyPreparation) {
      exo.setUseLazyPreparation(useLazyPreparation);
      return this;
    }

    public Builder setReleaseTimeoutMs(long releaseTimeoutMs) {
      exo.setReleaseTimeoutMs(releaseTimeoutMs);
      return this;
    }

    public ExoPlayer build() {
      return new ExoPlayerImpl(exo.build(), trackSelector);
    }
  }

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

  /**
   * Media3's component interfaces declare the matching audio, video, text and device calls, but
   * here all four are empty, so a component got from these getters offers no methods.
   */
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

  /** The older form of setMediaSource(mediaSource) followed by prepare(). */
  @Deprecated
  default void prepare(MediaSource mediaSource) {
    setMediaSource(mediaSource);
    prepare();
  }

  /** The older form of setMediaSource(mediaSource, resetPosition) followed by prepare(). */
  @Deprecated
  default void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
    setMediaSource(mediaSource, resetPosition);
    prepare();
  }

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
