/*
 * Gives every callback of the Media3 ExoPlayer AnalyticsListener interface an empty body, so
 * ad-related code can subclass it and override only the events it cares about. No method keeps
 * state, calls another method or reads its arguments; each one returns at once. The class is
 * abstract although it declares no abstract member, which only blocks direct instantiation: a
 * concrete or anonymous subclass must be written before it can be registered with a player.
 * Several events appear here in both a deprecated and a current signature, and both get bodies, so
 * a subclass chooses which signature it overrides.
 */
package com.fentatia.player.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.List;

/**
 * A [AnalyticsListener] implementation that implements all methods.
 */
@SuppressWarnings("deprecation") //no, we are not making anything deprecated. Just implementing it.
public abstract class BtmpAdsAnalyticsListenerJava implements AnalyticsListener {
    /**
     * Callbacks are listed by name, with the extra deprecated overloads gathered at the end of the
     * class. An override in a subclass replaces only the exact signature it matches, so overriding
     * one overload of an event leaves the other overload here still empty.
     */
    @Override
    public void onAudioAttributesChanged(@NonNull EventTime eventTime, @NonNull AudioAttributes audioAttributes) {

    }

    @Override
    public void onAudioCodecError(@NonNull EventTime eventTime, @NonNull Exception e) {

    }

    @Override
    public void onAudioDecoderInitialized(@NonNull EventTime eventTime, @NonNull String s, long l) {

    }

    @Override
    public void onAudioDecoderReleased(@NonNull EventTime eventTime, @NonNull String s) {

    }

    @Override
    public void onAudioDisabled(@NonNull EventTime eventTime, @NonNull DecoderCounters decoderCounters) {

    }

    @Override
    public void onAudioEnabled(@NonNull EventTime eventTime, @NonNull DecoderCounters decoderCounters) {

    }

    /**
     * The DecoderReuseEvaluation argument is nullable, as in the video counterpart below, so a
     * subclass reading it must handle null before use.
     */
    @Override
    public void onAudioInputFormatChanged(@NonNull EventTime eventTime, @NonNull Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {

    }

    @Override
    public void onAudioPositionAdvancing(@NonNull EventTime eventTime, long l) {

    }

    @Override
    public void onAudioSessionIdChanged(@NonNull EventTime eventTime, int i) {

    }

    @Override
    public void onAudioSinkError(@NonNull EventTime eventTime, @NonNull Exception e) {

    }

    @Override
    public void onAudioTrackInitialized(@NonNull EventTime eventTime, @NonNull AudioSink.AudioTrackConfig audioTrackConfig) {

    }

    @Override
    public void onAudioTrackReleased(@NonNull EventTime eventTime, @NonNull AudioSink.AudioTrackConfig audioTrackConfig) {

    }

    /**
     * The int and two long arguments arrive unchanged from the player; an override that derives
     * rates or totals from them should keep the long values as long to avoid overflow.
     */
    @Override
    public void onAudioUnderrun(@NonNull EventTime eventTime, int i, long l, long l1) {

    }

    @Override
    public void onAvailableCommandsChanged(@NonNull EventTime eventTime, @NonNull Player.Commands commands) {

    }

    @Override
    public void onBandwidthEstimate(@NonNull EventTime eventTime, int i, long l, long l1) {

    }

    @Override
    public void onCues(@NonNull EventTime eventTime, @NonNull CueGroup cueGroup) {

    }

    @Override
    public void onDeviceInfoChanged(@NonNull EventTime eventTime, @NonNull DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(@NonNull EventTime eventTime, int i, boolean b) {

    }

    @Override
    public void onDownstreamFormatChanged(@NonNull EventTime eventTime, @NonNull MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDrmKeysLoaded(@NonNull EventTime eventTime) {

    }

    public void onDrmKeysRemoved(@NonNull EventTime eventTime) {

    }

    @Override
    public void onDrmKeysRestored(@NonNull EventTime eventTime) {

    }

    @Override
    public void onDrmSessionAcquired(@NonNull EventTime eventTime) {

    }

    @Override
    public void onDrmSessionManagerError(@NonNull EventTime eventTime, @NonNull Exception e) {

    }

    @Override
    public void onDrmSessionReleased(@NonNull EventTime eventTime) {

    }

    @Override
    public void onDroppedVideoFrames(@NonNull EventTime eventTime, int i, long l) {

    }

    /**
     * Receives the Player and an Events set rather than an EventTime, so an override can look at
     * several flagged events together and query the player's current state in one place.
     */
    @Override
    public void onEvents(@NonNull Player player, @NonNull Events events) {

    }

    @Override
    public void onIsLoadingChanged(@NonNull EventTime eventTime, boolean b) {

    }

    @Override
    public void onIsPlayingChanged(@NonNull EventTime eventTime, boolean b) {

    }

    @Override
    public void onLoadCanceled(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadCompleted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {

    }

    /**
     * The IOException is passed in as an argument, not thrown; an override cannot rethrow it as a
     * checked exception because this method declares no throws clause, and the boolean is passed
     * through untouched.
     */
    @Override
    public void onLoadError(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData, @NonNull IOException e, boolean b) {

    }

    @Override
    public void onLoadStarted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadingChanged(@NonNull EventTime eventTime, boolean b) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(@NonNull EventTime eventTime, long l) {

    }

    /**
     * The MediaItem may be null, so a subclass that reads it must check for null first.
     */
    @Override
    public void onMediaItemTransition(@NonNull EventTime eventTime, @Nullable MediaItem mediaItem, int i) {

    }

    @Override
    public void onMediaMetadataChanged(@NonNull EventTime eventTime, @NonNull MediaMetadata mediaMetadata) {

    }

    @Override
    public void onMetadata(@NonNull EventTime eventTime, @NonNull Metadata metadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(@NonNull EventTime eventTime, boolean b, int i) {

    }

    @Override
    public void onPlaybackParametersChanged(@NonNull EventTime eventTime, @NonNull PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(@NonNull EventTime eventTime, int i) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(@NonNull EventTime eventTime, int i) {

    }

    @Override
    public void onPlayerError(@NonNull EventTime eventTime, @NonNull PlaybackException playbackException) {

    }

    /**
     * Unlike onPlayerError above, the exception here is nullable, so a subclass that tracks the
     * current error must accept a null value.
     */
    @Override
    public void onPlayerErrorChanged(@NonNull EventTime eventTime, @Nullable PlaybackException playbackException) {

    }

    @Override
    public void onPlayerReleased(@NonNull EventTime eventTime) {

    }

    @Override
    public void onPlayerStateChanged(@NonNull EventTime eventTime, boolean b, int i) {

    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull EventTime eventTime, @NonNull MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPositionDiscontinuity(@NonNull EventTime eventTime, int i) {

    }

    /**
     * The rendered output arrives typed as a plain Object, so a subclass needs an instanceof check
     * before treating it as any specific type.
     */
    @Override
    public void onRenderedFirstFrame(@NonNull EventTime eventTime, @NonNull Object o, long l) {

    }

    @Override
    public void onRendererReadyChanged(@NonNull EventTime eventTime, int i, int i1, boolean b) {

    }

    @Override
    public void onRepeatModeChanged(@NonNull EventTime eventTime, int i) {

    }

    @Override
    public void onSeekBackIncrementChanged(@NonNull EventTime eventTime, long l) {

    }

    @Override
    public void onSeekForwardIncrementChanged(@NonNull EventTime eventTime, long l) {

    }

    @Override
    public void onSeekStarted(@NonNull EventTime eventTime) {

    }

    @Override
    public void onShuffleModeChanged(@NonNull EventTime eventTime, boolean b) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(@NonNull EventTime eventTime, boolean b) {

    }

    /**
     * Both int arguments are passed through as given; a subclass that divides one by the other
     * must guard against zero.
     */
    @Override
    public void onSurfaceSizeChanged(@NonNull EventTime eventTime, int i, int i1) {

    }

    @Override
    public void onTimelineChanged(@NonNull EventTime eventTime, int i) {

    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull EventTime eventTime, @NonNull TrackSelectionParameters trackSelectionParameters) {

    }

    @Override
    public void onTracksChanged(@NonNull EventTime eventTime, @NonNull Tracks tracks) {

    }

    @Override
    public void onUpstreamDiscarded(@NonNull EventTime eventTime, @NonNull MediaLoadData mediaLoadData) {

    }

    @Override
    public void onVideoCodecError(@NonNull EventTime eventTime, @NonNull Exception e) {

    }

    @Override
    public void onVideoDecoderInitialized(@NonNull EventTime eventTime, @NonNull String s, long l) {

    }

    @Override
    public void onVideoDecoderReleased(@NonNull EventTime eventTime, @NonNull String s) {

    }

    @Override
    public void onVideoDisabled(@NonNull EventTime eventTime, @NonNull DecoderCounters decoderCounters) {

    }

    @Override
    public void onVideoEnabled(@NonNull EventTime eventTime, @NonNull DecoderCounters decoderCounters) {

    }

    @Override
    public void onVideoFrameProcessingOffset(@NonNull EventTime eventTime, long l, int i) {

    }

    @Override
    public void onVideoInputFormatChanged(@NonNull EventTime eventTime, @NonNull Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {

    }

    /**
     * This int-and-float form of the event coexists with the VideoSize form at the end of the
     * class; a subclass that overrides only one of them leaves the other here empty.
     */
    @Override
    public void onVideoSizeChanged(@NonNull EventTime eventTime, int i, int i1, int i2, float v) {

    }

    /**
     * The float arrives as given from the player, and an override that shows it as a percentage
     * must do its own scaling.
     */
    @Override
    public void onVolumeChanged(@NonNull EventTime eventTime, float v) {

    }

    /**
     * The deprecated overloads from here to the end have the same names as earlier methods but
     * different parameter lists, so each must be overridden separately.
     */
    @Override
    public void onAudioDecoderInitialized(@NonNull EventTime eventTime, @NonNull String s, long l, long l1) {

    }

    /**
     * The cue list is a raw List with no element type, so a subclass must cast each element, and
     * the compiler cannot check that cast.
     */
    @Override
    public void onCues(@NonNull EventTime eventTime, @NonNull List cues) {

    }

    @Override
    public void onDrmSessionAcquired(@NonNull EventTime eventTime, int i) {

    }

    /**
     * Adds an int to the three-argument onLoadStarted above, and the two are separate overrides.
     */
    @Override
    public void onLoadStarted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData, int i) {

    }

    /**
     * Receives two PositionInfo values and an int, compared with the single int of the earlier
     * overload, so a subclass can compare the two positions directly.
     */
    @Override
    public void onPositionDiscontinuity(@NonNull EventTime eventTime, @NonNull Player.PositionInfo positionInfo, @NonNull Player.PositionInfo positionInfo1, int i) {

    }

    @Override
    public void onVideoDecoderInitialized(@NonNull EventTime eventTime, @NonNull String s, long l, long l1) {

    }

    /**
     * The VideoSize form groups the values that the older overload passes as three ints and a
     * float.
     */
    @Override
    public void onVideoSizeChanged(@NonNull EventTime eventTime, @NonNull VideoSize videoSize) {

    }
}
