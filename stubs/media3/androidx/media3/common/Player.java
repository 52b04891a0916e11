// Stand-in for androidx.media3.common.Player (media3 is not served): the player interface that the code
// implements and calls. Its constants are handed on from the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.Player; androidx.media3.exoplayer.ExoPlayer.Builder makes players that hand
// on to an ExoPlayer 2.19.1 player.
package androidx.media3.common;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import androidx.annotation.Nullable;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Size;
import com.google.android.exoplayer2.util.FlagSet;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Objects;

/**
 * Events and Commands keep their values in ExoPlayer's FlagSet, and the nested fromExo and toExo
 * methods, which media3 does not have, convert ExoPlayer's Events, Commands and PositionInfo; a
 * PositionInfo converted either way has its media item converted too.
 */
public interface Player {

  int STATE_IDLE = com.google.android.exoplayer2.Player.STATE_IDLE;
  int STATE_BUFFERING = com.google.android.exoplayer2.Player.STATE_BUFFERING;
  int STATE_READY = com.google.android.exoplayer2.Player.STATE_READY;
  int STATE_ENDED = com.google.android.exoplayer2.Player.STATE_ENDED;
  int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
  int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS;
  int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY;
  int PLAY_WHEN_READY_CHANGE_REASON_REMOTE = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE;
  int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM;
  int PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG = com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_SUPPRESSED_TOO_LONG;
  int PLAYBACK_SUPPRESSION_REASON_NONE = com.google.android.exoplayer2.Player.PLAYBACK_SUPPRESSION_REASON_NONE;
  int PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS = com.google.android.exoplayer2.Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS;
  int PLAYBACK_SUPPRESSION_REASON_UNSUITABLE_AUDIO_ROUTE = com.google.android.exoplayer2.Player.PLAYBACK_SUPPRESSION_REASON_UNSUITABLE_AUDIO_ROUTE;
  int REPEAT_MODE_OFF = com.google.android.exoplayer2.Player.REPEAT_MODE_OFF;
  int REPEAT_MODE_ONE = com.google.android.exoplayer2.Player.REPEAT_MODE_ONE;
  int REPEAT_MODE_ALL = com.google.android.exoplayer2.Player.REPEAT_MODE_ALL;
  int DISCONTINUITY_REASON_AUTO_TRANSITION = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_AUTO_TRANSITION;
  int DISCONTINUITY_REASON_SEEK = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SEEK;
  int DISCONTINUITY_REASON_SEEK_ADJUSTMENT = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT;
  int DISCONTINUITY_REASON_SKIP = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SKIP;
  int DISCONTINUITY_REASON_REMOVE = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_REMOVE;
  int DISCONTINUITY_REASON_INTERNAL = com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_INTERNAL;
  int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = com.google.android.exoplayer2.Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED;
  int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = com.google.android.exoplayer2.Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE;
  int MEDIA_ITEM_TRANSITION_REASON_REPEAT = com.google.android.exoplayer2.Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT;
  int MEDIA_ITEM_TRANSITION_REASON_AUTO = com.google.android.exoplayer2.Player.MEDIA_ITEM_TRANSITION_REASON_AUTO;
  int MEDIA_ITEM_TRANSITION_REASON_SEEK = com.google.android.exoplayer2.Player.MEDIA_ITEM_TRANSITION_REASON_SEEK;
  int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = com.google.android.exoplayer2.Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED;
  int EVENT_TIMELINE_CHANGED = com.google.android.exoplayer2.Player.EVENT_TIMELINE_CHANGED;
  int EVENT_MEDIA_ITEM_TRANSITION = com.google.android.exoplayer2.Player.EVENT_MEDIA_ITEM_TRANSITION;
  int EVENT_TRACKS_CHANGED = com.google.android.exoplayer2.Player.EVENT_TRACKS_CHANGED;
  int EVENT_IS_LOADING_CHANGED = com.google.android.exoplayer2.Player.EVENT_IS_LOADING_CHANGED;
  int EVENT_PLAYBACK_STATE_CHANGED = com.google.android.exoplayer2.Player.EVENT_PLAYBACK_STATE_CHANGED;
  int EVENT_PLAY_WHEN_READY_CHANGED = com.google.android.exoplayer2.Player.EVENT_PLAY_WHEN_READY_CHANGED;
  int EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED = com.google.android.exoplayer2.Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED;
  int EVENT_IS_PLAYING_CHANGED = com.google.android.exoplayer2.Player.EVENT_IS_PLAYING_CHANGED;
  int EVENT_REPEAT_MODE_CHANGED = com.google.android.exoplayer2.Player.EVENT_REPEAT_MODE_CHANGED;
  int EVENT_SHUFFLE_MODE_ENABLED_CHANGED = com.google.android.exoplayer2.Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED;
  int EVENT_PLAYER_ERROR = com.google.android.exoplayer2.Player.EVENT_PLAYER_ERROR;
  int EVENT_POSITION_DISCONTINUITY = com.google.android.exoplayer2.Player.EVENT_POSITION_DISCONTINUITY;
  int EVENT_PLAYBACK_PARAMETERS_CHANGED = com.google.android.exoplayer2.Player.EVENT_PLAYBACK_PARAMETERS_CHANGED;
  int EVENT_AVAILABLE_COMMANDS_CHANGED = com.google.android.exoplayer2.Player.EVENT_AVAILABLE_COMMANDS_CHANGED;
  int EVENT_MEDIA_METADATA_CHANGED = com.google.android.exoplayer2.Player.EVENT_MEDIA_METADATA_CHANGED;
  int EVENT_PLAYLIST_METADATA_CHANGED = com.google.android.exoplayer2.Player.EVENT_PLAYLIST_METADATA_CHANGED;
  int EVENT_SEEK_BACK_INCREMENT_CHANGED = com.google.android.exoplayer2.Player.EVENT_SEEK_BACK_INCREMENT_CHANGED;
  int EVENT_SEEK_FORWARD_INCREMENT_CHANGED = com.google.android.exoplayer2.Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED;
  int EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED = com.google.android.exoplayer2.Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED;
  int EVENT_TRACK_SELECTION_PARAMETERS_CHANGED = com.google.android.exoplayer2.Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED;
  int EVENT_AUDIO_ATTRIBUTES_CHANGED = com.google.android.exoplayer2.Player.EVENT_AUDIO_ATTRIBUTES_CHANGED;
  int EVENT_AUDIO_SESSION_ID = com.google.android.exoplayer2.Player.EVENT_AUDIO_SESSION_ID;
  int EVENT_VOLUME_CHANGED = com.google.android.exoplayer2.Player.EVENT_VOLUME_CHANGED;
  int EVENT_SKIP_SILENCE_ENABLED_CHANGED = com.google.android.exoplayer2.Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED;
  int EVENT_SURFACE_SIZE_CHANGED = com.google.android.exoplayer2.Player.EVENT_SURFACE_SIZE_CHANGED;
  int EVENT_VIDEO_SIZE_CHANGED = com.google.android.exoplayer2.Player.EVENT_VIDEO_SIZE_CHANGED;
  int EVENT_RENDERED_FIRST_FRAME = com.google.android.exoplayer2.Player.EVENT_RENDERED_FIRST_FRAME;
  int EVENT_CUES = com.google.android.exoplayer2.Player.EVENT_CUES;
  int EVENT_METADATA = com.google.android.exoplayer2.Player.EVENT_METADATA;
  int EVENT_DEVICE_INFO_CHANGED = com.google.android.exoplayer2.Player.EVENT_DEVICE_INFO_CHANGED;
  int EVENT_DEVICE_VOLUME_CHANGED = com.google.android.exoplayer2.Player.EVENT_DEVICE_VOLUME_CHANGED;
  int COMMAND_PLAY_PAUSE = com.google.android.exoplayer2.Player.COMMAND_PLAY_PAUSE;
  int COMMAND_PREPARE = com.google.android.exoplayer2.Player.COMMAND_PREPARE;
  int COMMAND_STOP = com.google.android.exoplayer2.Player.COMMAND_STOP;
  int COMMAND_SEEK_TO_DEFAULT_POSITION = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_DEFAULT_POSITION;
  int COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM;
  int COMMAND_SEEK_IN_CURRENT_WINDOW = com.google.android.exoplayer2.Player.COMMAND_SEEK_IN_CURRENT_WINDOW;
  int COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM;
  int COMMAND_SEEK_TO_PREVIOUS_WINDOW = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_PREVIOUS_WINDOW;
  int COMMAND_SEEK_TO_PREVIOUS = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_PREVIOUS;
  int COMMAND_SEEK_TO_NEXT_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM;
  int COMMAND_SEEK_TO_NEXT_WINDOW = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_NEXT_WINDOW;
  int COMMAND_SEEK_TO_NEXT = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_NEXT;
  int COMMAND_SEEK_TO_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_MEDIA_ITEM;
  int COMMAND_SEEK_TO_WINDOW = com.google.android.exoplayer2.Player.COMMAND_SEEK_TO_WINDOW;
  int COMMAND_SEEK_BACK = com.google.android.exoplayer2.Player.COMMAND_SEEK_BACK;
  int COMMAND_SEEK_FORWARD = com.google.android.exoplayer2.Player.COMMAND_SEEK_FORWARD;
  int COMMAND_SET_SPEED_AND_PITCH = com.google.android.exoplayer2.Player.COMMAND_SET_SPEED_AND_PITCH;
  int COMMAND_SET_SHUFFLE_MODE = com.google.android.exoplayer2.Player.COMMAND_SET_SHUFFLE_MODE;
  int COMMAND_SET_REPEAT_MODE = com.google.android.exoplayer2.Player.COMMAND_SET_REPEAT_MODE;
  int COMMAND_GET_CURRENT_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_GET_CURRENT_MEDIA_ITEM;
  int COMMAND_GET_TIMELINE = com.google.android.exoplayer2.Player.COMMAND_GET_TIMELINE;
  int COMMAND_GET_MEDIA_ITEMS_METADATA = com.google.android.exoplayer2.Player.COMMAND_GET_MEDIA_ITEMS_METADATA;
  int COMMAND_GET_METADATA = com.google.android.exoplayer2.Player.COMMAND_GET_METADATA;
  int COMMAND_SET_MEDIA_ITEMS_METADATA = com.google.android.exoplayer2.Player.COMMAND_SET_MEDIA_ITEMS_METADATA;
  int COMMAND_SET_PLAYLIST_METADATA = com.google.android.exoplayer2.Player.COMMAND_SET_PLAYLIST_METADATA;
  int COMMAND_SET_MEDIA_ITEM = com.google.android.exoplayer2.Player.COMMAND_SET_MEDIA_ITEM;
  int COMMAND_CHANGE_MEDIA_ITEMS = com.google.android.exoplayer2.Player.COMMAND_CHANGE_MEDIA_ITEMS;
  int COMMAND_GET_AUDIO_ATTRIBUTES = com.google.android.exoplayer2.Player.COMMAND_GET_AUDIO_ATTRIBUTES;
  int COMMAND_GET_VOLUME = com.google.android.exoplayer2.Player.COMMAND_GET_VOLUME;
  int COMMAND_GET_DEVICE_VOLUME = com.google.android.exoplayer2.Player.COMMAND_GET_DEVICE_VOLUME;
  int COMMAND_SET_VOLUME = com.google.android.exoplayer2.Player.COMMAND_SET_VOLUME;
  int COMMAND_SET_DEVICE_VOLUME = com.google.android.exoplayer2.Player.COMMAND_SET_DEVICE_VOLUME;
  int COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS = com.google.android.exoplayer2.Player.COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS;
  int COMMAND_ADJUST_DEVICE_VOLUME = com.google.android.exoplayer2.Player.COMMAND_ADJUST_DEVICE_VOLUME;
  int COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS = com.google.android.exoplayer2.Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS;
  int COMMAND_SET_VIDEO_SURFACE = com.google.android.exoplayer2.Player.COMMAND_SET_VIDEO_SURFACE;
  int COMMAND_GET_TEXT = com.google.android.exoplayer2.Player.COMMAND_GET_TEXT;
  int COMMAND_SET_TRACK_SELECTION_PARAMETERS = com.google.android.exoplayer2.Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS;
  int COMMAND_GET_TRACKS = com.google.android.exoplayer2.Player.COMMAND_GET_TRACKS;
  int COMMAND_RELEASE = com.google.android.exoplayer2.Player.COMMAND_RELEASE;
  int COMMAND_INVALID = com.google.android.exoplayer2.Player.COMMAND_INVALID;

  /** A discontinuity reason: one of the DISCONTINUITY_REASON_* values. */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
  @interface DiscontinuityReason {}

  /** A set of EVENT_* values that happened together. */
  final class Events {
    private final FlagSet flags;

    /**
     * Takes ExoPlayer's FlagSet, not media3's, so code building Events directly must use
     * com.google.android.exoplayer2.util.FlagSet.
     */
    public Events(FlagSet flags) {
      this.flags = flags;
    }

    /** Takes the events of an ExoPlayer 2.19.1 player; null stays null. */
    @Nullable
    public static Events fromExo(@Nullable com.google.android.exoplayer2.Player.Events exo) {
      if (exo == null) {
        return null;
      }
      FlagSet.Builder builder = new FlagSet.Builder();
      for (int i = 0; i < exo.size(); i++) {
        builder.add(exo.get(i));
      }
      return new Events(builder.build());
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

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof Events && flags.equals(((Events) o).flags);
    }

    @Override
    public int hashCode() {
      return flags.hashCode();
    }
  }

  /** A position in the playlist, as reported with a discontinuity. */
  final class PositionInfo {
    @Nullable public final Object windowUid;
    public final int windowIndex;
    public final int mediaItemIndex;
    @Nullable public final MediaItem mediaItem;
    @Nullable public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PositionInfo(@Nullable Object windowUid, int mediaItemIndex, @Nullable MediaItem mediaItem,
        @Nullable Object periodUid, int periodIndex, long positionMs, long contentPositionMs,
        int adGroupIndex, int adIndexInAdGroup) {
      this.windowUid = windowUid;
      this.windowIndex = mediaItemIndex;
      this.mediaItemIndex = mediaItemIndex;
      this.mediaItem = mediaItem;
      this.periodUid = periodUid;
      this.periodIndex = periodIndex;
      this.positionMs = positionMs;
      this.contentPositionMs = contentPositionMs;
      this.adGroupIndex = adGroupIndex;
      this.adIndexInAdGroup = adIndexInAdGroup;
    }

    /** Takes an ExoPlayer 2.19.1 position; null stays null. */
    @Nullable
    public static PositionInfo fromExo(@Nullable com.google.android.exoplayer2.Player.PositionInfo exo) {
      return exo == null ? null : new PositionInfo(exo.windowUid, exo.mediaItemIndex,
          MediaItem.fromExo(exo.mediaItem), exo.periodUid, exo.periodIndex, exo.positionMs,
          exo.contentPositionMs, exo.adGroupIndex, exo.adIndexInAdGroup);
    }

    /** This position as an ExoPlayer 2.19.1 position; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.Player.PositionInfo toExo(@Nullable PositionInfo info) {
      return info == null ? null : new com.google.android.exoplayer2.Player.PositionInfo(info.windowUid,
          info.mediaItemIndex, MediaItem.toExo(info.mediaItem), info.periodUid, info.periodIndex,
          info.positionMs, info.contentPositionMs, info.adGroupIndex, info.adIndexInAdGroup);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof PositionInfo)) return false;
      PositionInfo that = (PositionInfo) o;
      return mediaItemIndex == that.mediaItemIndex && periodIndex == that.periodIndex
          && positionMs == that.positionMs && contentPositionMs == that.contentPositionMs
          && adGroupIndex == that.adGroupIndex && adIndexInAdGroup == that.adIndexInAdGroup
          && Objects.equals(windowUid, that.windowUid) && Objects.equals(periodUid, that.periodUid)
          && Objects.equals(mediaItem, that.mediaItem);
    }

    @Override
    public int hashCode() {
      return Objects.hash(windowUid, mediaItemIndex, mediaItem, periodUid, periodIndex, positionMs,
          contentPositionMs, adGroupIndex, adIndexInAdGroup);
    }
  }

  /** The COMMAND_* values a player can run now. */
  final class Commands {
    public static final Commands EMPTY = new Builder().build();

    private final FlagSet flags;

    private Commands(FlagSet flags) {
      this.flags = flags;
    }

    /** Takes the commands of an ExoPlayer 2.19.1 player; null stays null. */
    @Nullable
    public static Commands fromExo(@Nullable com.google.android.exoplayer2.Player.Commands exo) {
      if (exo == null) {
        return null;
      }
      Builder builder = new Builder();
      for (int i = 0; i < exo.size(); i++) {
        builder.add(exo.get(i));
      }
      return builder.build();
    }

    public Builder buildUpon() {
      Builder builder = new Builder();
      for (int i = 0; i < flags.size(); i++) {
        builder.add(flags.get(i));
      }
      return builder;
    }

    public boolean contains(int command) {
      return flags.contains(command);
    }

    public boolean containsAny(int... commands) {
      return flags.containsAny(commands);
    }

    public int size() {
      return flags.size();
    }

    public int get(int index) {
      return flags.get(index);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof Commands && flags.equals(((Commands) o).flags);
    }

    @Override
    public int hashCode() {
      return flags.hashCode();
    }

    public static final class Builder {
      private final FlagSet.Builder flags = new FlagSet.Builder();

      public Builder add(int command) {
        flags.add(command);
        return this;
      }

      public Builder addIf(int command, boolean condition) {
        flags.addIf(command, condition);
        return this;
      }

      public Builder addAll(int... commands) {
        flags.addAll(commands);
        return this;
      }

      public Builder addAll(Commands commands) {
        flags.addAll(commands.flags);
        return this;
      }

      public Builder addAllCommands() {
        // Adds each whole number from COMMAND_PLAY_PAUSE to
        // COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS, using ExoPlayer's values, where media3 adds its
        // own fixed list of commands; a command numbered outside that span is not added, and any
        // number inside it is added whether or not it names a command.
        for (int command = COMMAND_PLAY_PAUSE; command <= COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS; command++) {
          flags.add(command);
        }
        return this;
      }

      public Builder remove(int command) {
        flags.remove(command);
        return this;
      }

      public Commands build() {
        return new Commands(flags.build());
      }
    }
  }

  /** Receives the player's changes; every callback does nothing unless overridden. */
  interface Listener {
    default void onEvents(Player player, Events events) {}
    default void onTimelineChanged(Timeline timeline, int reason) {}
    default void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {}
    default void onTracksChanged(Tracks tracks) {}
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onIsLoadingChanged(boolean isLoading) {}
    @Deprecated default void onLoadingChanged(boolean isLoading) {}
    default void onAvailableCommandsChanged(Commands availableCommands) {}
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
    @Deprecated default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    default void onPlaybackStateChanged(int playbackState) {}
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onRepeatModeChanged(int repeatMode) {}
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    default void onPlayerError(PlaybackException error) {}
    default void onPlayerErrorChanged(@Nullable PlaybackException error) {}
    @Deprecated default void onPositionDiscontinuity(int reason) {}
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}
    default void onAudioSessionIdChanged(int audioSessionId) {}
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
    default void onVolumeChanged(float volume) {}
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
    default void onDeviceVolumeChanged(int volume, boolean muted) {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onRenderedFirstFrame() {}
    @Deprecated default void onCues(List<androidx.media3.common.text.Cue> cues) {}
    default void onCues(CueGroup cueGroup) {}
    default void onMetadata(Metadata metadata) {}
  }

  Looper getApplicationLooper();
  void addListener(Listener listener);
  void removeListener(Listener listener);
  void setMediaItems(List<MediaItem> mediaItems);
  void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition);
  void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs);
  void setMediaItem(MediaItem mediaItem);
  void setMediaItem(MediaItem mediaItem, long startPositionMs);
  void setMediaItem(MediaItem mediaItem, boolean resetPosition);
  void addMediaItem(MediaItem mediaItem);
  void addMediaItem(int index, MediaItem mediaItem);
  void addMediaItems(List<MediaItem> mediaItems);
  void addMediaItems(int index, List<MediaItem> mediaItems);
  void moveMediaItem(int currentIndex, int newIndex);
  void moveMediaItems(int fromIndex, int toIndex, int newIndex);
  void replaceMediaItem(int index, MediaItem mediaItem);
  void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems);
  void removeMediaItem(int index);
  void removeMediaItems(int fromIndex, int toIndex);
  void clearMediaItems();
  boolean isCommandAvailable(int command);
  boolean canAdvertiseSession();
  Commands getAvailableCommands();
  void prepare();
  int getPlaybackState();
  int getPlaybackSuppressionReason();
  boolean isPlaying();
  @Nullable PlaybackException getPlayerError();
  void play();
  void pause();
  void setPlayWhenReady(boolean playWhenReady);
  boolean getPlayWhenReady();
  void setRepeatMode(int repeatMode);
  int getRepeatMode();
  void setShuffleModeEnabled(boolean shuffleModeEnabled);
  boolean getShuffleModeEnabled();
  boolean isLoading();
  void seekToDefaultPosition();
  void seekToDefaultPosition(int mediaItemIndex);
  void seekTo(long positionMs);
  void seekTo(int mediaItemIndex, long positionMs);
  long getSeekBackIncrement();
  void seekBack();
  long getSeekForwardIncrement();
  void seekForward();
  boolean hasPreviousMediaItem();
  void seekToPreviousMediaItem();
  long getMaxSeekToPreviousPosition();
  void seekToPrevious();
  boolean hasNextMediaItem();
  void seekToNextMediaItem();
  void seekToNext();

  // The older navigation names; each hands on to its media item form, as media3's deprecated
  // members do.
  @Deprecated default boolean hasPrevious() { return hasPreviousMediaItem(); }
  @Deprecated default boolean hasPreviousWindow() { return hasPreviousMediaItem(); }
  @Deprecated default void previous() { seekToPreviousMediaItem(); }
  @Deprecated default void seekToPreviousWindow() { seekToPreviousMediaItem(); }
  @Deprecated default boolean hasNext() { return hasNextMediaItem(); }
  @Deprecated default boolean hasNextWindow() { return hasNextMediaItem(); }
  @Deprecated default void next() { seekToNextMediaItem(); }
  @Deprecated default void seekToNextWindow() { seekToNextMediaItem(); }
  void setPlaybackParameters(PlaybackParameters playbackParameters);
  void setPlaybackSpeed(float speed);
  PlaybackParameters getPlaybackParameters();
  void stop();
  void release();
  Tracks getCurrentTracks();
  TrackSelectionParameters getTrackSelectionParameters();
  void setTrackSelectionParameters(TrackSelectionParameters parameters);
  MediaMetadata getMediaMetadata();
  MediaMetadata getPlaylistMetadata();
  void setPlaylistMetadata(MediaMetadata mediaMetadata);
  @Nullable Object getCurrentManifest();
  Timeline getCurrentTimeline();
  int getCurrentPeriodIndex();
  @Deprecated int getCurrentWindowIndex();
  int getCurrentMediaItemIndex();
  @Deprecated int getNextWindowIndex();
  int getNextMediaItemIndex();
  @Deprecated int getPreviousWindowIndex();
  int getPreviousMediaItemIndex();
  @Nullable MediaItem getCurrentMediaItem();
  int getMediaItemCount();
  MediaItem getMediaItemAt(int index);
  long getDuration();
  long getCurrentPosition();
  long getBufferedPosition();
  int getBufferedPercentage();
  long getTotalBufferedDuration();
  @Deprecated boolean isCurrentWindowDynamic();
  boolean isCurrentMediaItemDynamic();
  @Deprecated boolean isCurrentWindowLive();
  boolean isCurrentMediaItemLive();
  long getCurrentLiveOffset();
  @Deprecated boolean isCurrentWindowSeekable();
  boolean isCurrentMediaItemSeekable();
  boolean isPlayingAd();
  int getCurrentAdGroupIndex();
  int getCurrentAdIndexInAdGroup();
  long getContentDuration();
  long getContentPosition();
  long getContentBufferedPosition();
  AudioAttributes getAudioAttributes();
  void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);
  void setVolume(float volume);
  float getVolume();
  void clearVideoSurface();
  void clearVideoSurface(@Nullable Surface surface);
  void setVideoSurface(@Nullable Surface surface);
  void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);
  void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);
  void setVideoSurfaceView(@Nullable SurfaceView surfaceView);
  void clearVideoSurfaceView(@Nullable SurfaceView surfaceView);
  void setVideoTextureView(@Nullable TextureView textureView);
  void clearVideoTextureView(@Nullable TextureView textureView);
  VideoSize getVideoSize();
  Size getSurfaceSize();
  CueGroup getCurrentCues();
  DeviceInfo getDeviceInfo();
  int getDeviceVolume();
  boolean isDeviceMuted();
  @Deprecated void setDeviceVolume(int volume);
  void setDeviceVolume(int volume, int flags);
  @Deprecated void increaseDeviceVolume();
  void increaseDeviceVolume(int flags);
  @Deprecated void decreaseDeviceVolume();
  void decreaseDeviceVolume(int flags);
  @Deprecated void setDeviceMuted(boolean muted);
  void setDeviceMuted(boolean muted, int flags);
}
