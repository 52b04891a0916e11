/*
 * Wraps ExoPlayer to play a stream for a session player, and turns ExoPlayer's callbacks into the
 * base class's handle* events. A caller builds an instance through Builder, calls
 * createInitialPlayerInstance or createNewPlayer to make the SimpleExoPlayer, then
 * initializePlayer to build an HTTP-backed MediaSource and prepare it. Player state, error, load,
 * format, metadata and video-size callbacks all arrive on this one object. They update the shared
 * playback fields and forward data to the authenticated playback session when it is active. The
 * player field is null before creation and after a release, and most public methods then quietly
 * do nothing.
 */
package com.solrotix.android.media.player.driver.watch.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.solrotix.android.media.R;
import com.solrotix.android.media.player.driver.watch.player.model.MessageType;
import com.solrotix.android.media.player.driver.watch.player.model.PlaybackTimeListenedMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerErrorMessage;
import com.solrotix.android.media.service.VODPlayerProvider;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.PrivId3Metadata;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.SessionAuthorization;
import com.solrotix.watchespn.sdk.TextInformationId3Metadata;
import com.solrotix.watchespn.sdk.Watchespn;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;

/**
 * Listens to both the player and its media source, so a single object sees state changes and load
 * events; the player registration happens in createNewPlayer and the media-source registration in
 * generateMediaSource.
 */
public class ExoPlayerVideoPlayer extends WatchespnVideoPlayer<SimpleExoPlayer> implements Player.Listener, MediaSourceEventListener {
    private static final String TAG = ExoPlayerVideoPlayer.class.getCanonicalName();

    /**
     * View-side hook that receives each newly built player and exposes the SubtitleView that the
     * caption methods show or hide.
     */
    public interface ExoPlayerWatchCompat {
        SubtitleView getSubtitleView();

        void setPlayer(final SimpleExoPlayer player);
    }

    /**
     * Header name used as the only default request property set by setCookieHeader.
     */
    private static final String COOKIE_HEADER = "Cookie";

    /**
     * Created only in initializePlayer, so it stays null until then and setCookieHeader has
     * nothing to update before that call.
     */
    private DefaultHttpDataSource.Factory dataSourceFactory;

    /**
     * Filled in by Builder.build, which falls back to a resource string when the caller gave none;
     * read when initializePlayer builds the data source factory.
     */
    private String userAgent;

    private SportsCenterTrackSelector defaultTrackSelector;
    /**
     * Display size in pixels, read once in createTrackSelectionParameters and then swapped in
     * place by updateTrackSelectorParameters on each orientation change.
     */
    private Point displaySize;

    /**
     * Set to a fresh Parameters before the first viewport is applied, then replaced by each
     * updateTrackSelectorParameters call; the local in createNewPlayer shadows this field.
     */
    SportsCenterTrackSelector.Parameters parameters;

    private SimpleExoPlayer player;
    /**
     * Records the play intent requested through this class; the parameter of onPlayerStateChanged
     * with the same name shadows it there.
     */
    private boolean playWhenReady = false;
    private final ExoPlayerWatchCompat playerView;
    /**
     * isLoaded makes handleLoaded fire once per load; -1 in currentPlaybackState means no READY
     * has been seen yet, and detectInitialPlayerReady restores both.
     */
    private boolean isLoaded = false;
    private int currentPlaybackState = -1;

    /**
     * Events from adaptive media sources are delivered through this handler.
     */
    private Handler mainHandler;

    // Internal constructor used by the Builder
    private ExoPlayerVideoPlayer(
            @NonNull Context context,
            String videoUrl,
            boolean isLiveVideo,
            long seekTo,
            boolean authenticatedVideo,
            @NonNull final ExoPlayerWatchCompat playerView,
            @NonNull Watchespn watchespnSdk,
            @NonNull Airing airing,
            SessionAuthCallback sessionAuthCallback,
            SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
            String playLocation,
            String srcApp,
            String screen,
            String startType,
            String videoType,
            String playerOrientation,
            boolean isChromecasting,
            boolean preRoll,
            int surfaceHeight,
            int surfaceWidth,
            HashMap<String, String> liveSessionAnalytics) {

        // Forwards every setting to the base class; the user agent is not set here but right after
        // construction in Builder.build.
        super(context, authenticatedVideo, videoUrl, isLiveVideo, seekTo, watchespnSdk, playLocation, screen, startType, videoType, playerOrientation, isChromecasting, preRoll, srcApp, airing, sessionAuthCallback, sessionAffiliateAnalyticsCallback, null, surfaceHeight, surfaceWidth, liveSessionAnalytics);

        this.playerView = playerView;
        // A no-argument Handler binds to the constructing thread's Looper, so the object must be
        // built on a thread that has one, such as the main thread.
        this.mainHandler = new Handler();
    }

    public void createInitialPlayerInstance(@NonNull Context context) {
        createNewPlayer(context);
    }

    /**
     * Removes the listener before release so a released player sends no more callbacks here, then
     * nulls the field so the other methods become no-ops. createNewPlayer overwrites the field
     * without releasing, so call this first when swapping players.
     */
    public void releaseOldPlayer() {
        if (player != null) {
            player.removeListener(this);

            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }

    @Override
    public void clearPlayerView() {
        //such an obvious no-op method
    }

    /**
     * Builds the player around a track selector sized to the current display and the provider's
     * shared bandwidth meter, so bitrate estimates carry over between player instances. The
     * listener is attached before the view gets the player, and play-when-ready is set to true so
     * playback begins as soon as initializePlayer prepares a source.
     */
    public void createNewPlayer(@NonNull Context context) {
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        defaultTrackSelector = new SportsCenterTrackSelector(adaptiveTrackSelectionFactory);

        SportsCenterTrackSelector.Parameters parameters = createTrackSelectionParameters(context);
        defaultTrackSelector.setParameters(parameters);

        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();

        player = new SimpleExoPlayer.Builder(context).setTrackSelector(defaultTrackSelector).setLoadControl(defaultLoadControl)
                .setBandwidthMeter(VODPlayerProvider.getInstance().BANDWIDTH_METER).build();

        player.addListener(this);

        playWhenReady = true;

        playerView.setPlayer(player);

        player.setPlayWhenReady(playWhenReady);
    }

    private SportsCenterTrackSelector.Parameters createTrackSelectionParameters(@NonNull Context context) {
        parameters = new SportsCenterTrackSelector.Parameters();

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        displaySize = new Point();
        // Fills in the size in the current orientation, for example 1080 x 1920 in portrait, which
        // becomes the first viewport limit for track selection.
        display.getSize(displaySize);

        return parameters
                .withViewportSize(displaySize.x, displaySize.y, false);
    }

    /**
     * Assumes exactly one orientation change since the last call: 1080 x 1920 becomes 1920 x 1080,
     * and a second call without a rotation would swap it back. It needs createNewPlayer to have
     * run first, because displaySize, parameters and defaultTrackSelector are all set there.
     */
    public void updateTrackSelectorParameters() {
        // swap the X and Y for the new orientation
        int y = displaySize.y;
        displaySize.y = displaySize.x;
        displaySize.x = y;

        parameters = parameters
                .withViewportSize(displaySize.x, displaySize.y, false);

        defaultTrackSelector.setParameters(parameters);
    }

    @Override
    protected void initializePlayer() {
        // If the activity is no longer active, the sessions are cleaned up and nothing is prepared
        // or started.
        if (!mActivityActive.get()) {
            LogHelper.w(TAG, "initializeVideoPlayer: Activity Not Active");
            cleanupSessions();
            return;
        }

        if (player != null) {
            // Every HTTP request from the player goes through this factory: connect and read time
            // out after 8000 ms, http-to-https redirects are followed, and transfers feed the
            // shared bandwidth meter that adaptive selection reads.
            dataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setTransferListener(VODPlayerProvider.getInstance().BANDWIDTH_METER)
                    .setConnectTimeoutMs(8000)
                    .setReadTimeoutMs(8000)
                    .setAllowCrossProtocolRedirects(true);

            MediaSource mediaSource = generateMediaSource(dataSourceFactory);

            // generateMediaSource returns null for a URL whose stream type it cannot infer; then
            // nothing is prepared, although playback is still requested below.
            if (mediaSource != null) {
                player.prepare(mediaSource);
            }
        }

        LogHelper.d(TAG, "starting player for stream: " + streamUrl + " on surface " + playerView);

        // Runs whether or not a source was prepared, so the play intent is set before the first
        // READY state arrives.
        startVideoPlayback(false);
    }

    @Override
    public void startVideoPlayback(boolean getLastBookmark) {
        LogHelper.d(TAG, "Start Video Playback: " + getLastBookmark);

        // The flag is only written when it differs; the field below is updated even if no player
        // exists yet.
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }

        playWhenReady = true;
    }

    @Override
    public void setPosition(long positionMs) {
        LogHelper.d(TAG, "Set Position: " + positionMs);

        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /**
     * Seek start and stop only notify the base class; the actual jump is made through setPosition.
     */
    @Override
    public void setSeekStart(long positionMs) {
        handleSeekStart(positionMs);
    }

    @Override
    public void setSeekStop() {
        handleSeekStop();
    }

    @Override
    public long getPosition() {
        LogHelper.d(TAG, "Get Position");

        // Returns 0 when there is no player; otherwise ExoPlayer's position in the current item,
        // in milliseconds.
        if (player != null) {
            return player.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public long getDuration() {
        LogHelper.d(TAG, "Get Duration");

        // ExoPlayer reports C.TIME_UNSET while the duration is unknown, and that value is returned
        // unchanged here.
        if (player != null) {
            return player.getDuration();
        }

        return 0;
    }

    @Override
    public SimpleExoPlayer getVideoPlayer() {
        LogHelper.d(TAG, "Get Video Player");

        return player;
    }

    @Override
    public void setViewSize(int width, int height) {
        // Only logs; the view's size is not passed to the player or to track selection.
        LogHelper.d(TAG, "Set View Size: " + "[" + width + " x " + height + "]");
    }

    @Override
    public void toggleCaptions(boolean show) {
        LogHelper.d(TAG, "Set Captions: " + show);

        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            // Captions are turned on and off only by the SubtitleView's visibility, using GONE
            // when hidden, and captionsEnabled reads that visibility back.
            subtitleView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean captionsEnabled() {
        LogHelper.d(TAG, "Get Captions");

        SubtitleView subtitleView = playerView.getSubtitleView();

        // Reports false when the view exposes no SubtitleView.
        return subtitleView != null && subtitleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setCookieHeader(SessionAuthorization sessionAuthorization) {
        LogHelper.d(TAG, "Set Cookie Header");

        if (dataSourceFactory != null) {
            // Replaces the factory's default request properties with a single Cookie entry taken
            // from the session authorization; called before initializePlayer, it has no effect.
            dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap(COOKIE_HEADER, sessionAuthorization.cookie()));
        }
    }

    @Override
    public void stopVideoPlayback() {
        // The base class stops first; then the player is detached and released, so active() and
        // playing() return false afterward.
        super.stopVideoPlayback();

        LogHelper.d(TAG, "Stop Video Playback");

        if (player != null) {
            player.removeListener(this);

            player.release();
            player = null;
        }

        // Adds the time since the last playVideo to the running total, for example 60000 ms so far
        // plus 10000 ms since the start gives 70000, and publishes it as a STOP message.
        mTotalTimePlayed = mTotalTimePlayed + (System.currentTimeMillis() - mStartTime);
        subject.onNext(new PlaybackTimeListenedMessage(mTotalTimePlayed, MessageType.STOP));
    }

    @Override
    public boolean active() {
        // True only while buffering or ready; idle, ended or no player counts as inactive.
        return player != null && (player.getPlaybackState() == Player.STATE_BUFFERING || player.getPlaybackState() == Player.STATE_READY);
    }

    @Override
    public boolean playing() {
        LogHelper.d(TAG, "Playing");

        // Needs both READY and the play intent, so a paused but ready player, or one still
        // buffering, is not counted as playing.
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    @Override
    public void pauseVideo() {
        LogHelper.d(TAG, "Pause Video");

        if (player != null) {
            player.setPlayWhenReady(false);
            // handlePause is only reported when a player exists to pause.
            handlePause();
        }
    }

    @Override
    public void playVideo() {
        LogHelper.d(TAG, "Play Video");

        if (player != null) {
            player.setPlayWhenReady(true);
        }

        // The start time is reset even when there is no player, and stopVideoPlayback measures
        // played time from this value.
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void setVolume(final float volume) {
        LogHelper.d(TAG, "Set Volume");

        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * EventListener implementation
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Empty
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        LogHelper.d(TAG, "onTracksChanged()");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // a hacky way to handle the lost connection notification
        if (bufferingWithoutLoading(isLoading)) {
            // A loader that stopped while the player still waits for data is treated as a lost
            // connection and reported through handleError.
            handleError("lost network connection", true);
        }

        LogHelper.d(TAG, "onLoadingChanged()");
    }

    private boolean bufferingWithoutLoading(boolean isLoading) {
        // This holds only when the player is waiting for data and the loader has stopped
        // fetching it.
        return !isLoading && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * ExoPlayer calls this whenever either the play intent or the state changes, so READY can
     * arrive many times. Trace: from -1, BUFFERING is ignored and the state stays -1; the first
     * READY with play intent fires handleLoaded and handleVideoStartResume and records READY.
     * READY then BUFFERING fires handleBufferStart, and BUFFERING then READY fires
     * handleBufferStop. Only a drop from READY counts as rebuffering.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogHelper.d(TAG, "onPlayerStateChanged(): " +
                "playWhenReady: " + playWhenReady +
                " playbackState: " + playbackState +
                "current state: " + currentPlaybackState);

        switch (playbackState) {
            case Player.STATE_IDLE:
                // IDLE changes nothing, so the previous state is kept.
                break;

            case Player.STATE_BUFFERING:
                if (currentPlaybackState == Player.STATE_READY) {
                    currentPlaybackState = playbackState;
                    handleBufferStart();
                }
                break;

            case Player.STATE_READY:
                if (currentPlaybackState == Player.STATE_BUFFERING) {
                    handleBufferStop();
                }
                // The parameter is used here, not the field; loading is only reported once
                // playback is actually wanted, so a ready-but-paused first load waits for the
                // first READY with play intent.
                if (!isLoaded && playWhenReady) {
                    isLoaded = true;
                    handleLoaded();
                }
                if (playWhenReady) {
                    // Fires on every READY callback with the play intent, including a resume after
                    // pauseVideo, not only the first start.
                    handleVideoStartResume();
                }
                currentPlaybackState = playbackState;
                break;

            case Player.STATE_ENDED:
                currentPlaybackState = playbackState;
                // ENDED is recorded before completion is reported, so a later BUFFERING does not
                // count as a rebuffer.
                handlePlaybackComplete();
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The player reports its errors as ExoPlaybackException.
        ExoPlaybackException e = (ExoPlaybackException) error;
        // Uses the cause's message when there is one, otherwise the exception's own message; it is
        // only logged.
        String errorMessage = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
        LogHelper.d(TAG, "onPlayerError() of type " + errorMessage);

        // Every error is published on the subject first, whatever its type.
        subject.onNext(new PlayerErrorMessage(e));

        switch (e.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                IOException sourceException = e.getSourceException();
                // Source errors without an IOException, and positions that fell behind a live
                // window, stop here and never reach handleError.
                if (sourceException == null || sourceException instanceof BehindLiveWindowException) {
                    break;
                }

                // For a source error the cause is the IOException checked above, so it is not null
                // here.
                handleError(e.getCause().getMessage(), true);
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                // Renderer and unexpected errors are only reported through the subject message
                // above.
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                break;
        }
    }

    public void onPositionDiscontinuity() {
        LogHelper.d(TAG, "onPositionDiscontinuity()");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // empty
    }

    /**
     * AdaptiveMediaSource implementation
     */
    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Empty
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Empty
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Empty
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean wasCanceled) {
        // Empty
    }

    /**
     * Called only for SS, DASH and HLS sources, because generateMediaSource registers this
     * listener only on those three.
     */
    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        LogHelper.d(TAG, "onDownstreamFormatChanged [trackType=" + mediaLoadData.trackType + ", bitrate=" + mediaLoadData.trackFormat.bitrate + "]");

        // Only loads reported with the default track type reach handleBitrateChanged, which gets
        // the format's bitrate and height plus the meter's current estimate; loads typed only as
        // audio or only as video are just logged. The format's bitrate may be Format.NO_VALUE when
        // the manifest gives none.
        if (mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT) {
            handleBitrateChanged(mediaLoadData.trackFormat.bitrate, mediaLoadData.trackFormat.height,
                    VODPlayerProvider.getInstance().BANDWIDTH_METER.getBitrateEstimate());
        }
    }

    /**
     * MetaData implementation
     */
    @Override
    public void onMetadata(Metadata metadata) {
        int size = metadata.length();

        for (int i = 0; i < size; i++) {
            Metadata.Entry entry = metadata.get(i);

            // Any text-information frame matches here, not only user-defined ones; the description
            // and value are passed to the session as given.
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame id3Frame = (TextInformationFrame) entry;
                LogHelper.d(TAG, "onMetadata: TXXX [description=" + id3Frame.description + ", value=" + id3Frame.value + "]");
                if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
                    mAuthenticatedPlaybackSession.metadataReceived(new TextInformationId3Metadata(id3Frame.description, id3Frame.value));
                }
            } else if (entry instanceof PrivFrame) {
                PrivFrame id3Frame = (PrivFrame) entry;
                // The private bytes are decoded as UTF-8 only for this log line; the session
                // receives the raw byte array below.
                LogHelper.d(TAG, "onMetadata: PRIV [owner=" + id3Frame.owner + ", privatedata=" + new String(id3Frame.privateData, Charset.forName("utf-8")) + "]");
                if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
                    mAuthenticatedPlaybackSession.metadataReceived(new PrivId3Metadata(id3Frame.owner, id3Frame.privateData));
                }
            } else if (entry instanceof Id3Frame) {
                Id3Frame id3Frame = (Id3Frame) entry;
                LogHelper.d(TAG, "onMetadata: Other ID3 Frame: " + id3Frame.id);
            } else {
                LogHelper.d(TAG, "onMetadata: Not ID3 Frame");
            }
        }
    }

    /**
     * Picks the source type from the file name in the URL's last path segment, so a query string
     * does not affect it. For example, a path ending in master.m3u8 gives HLS, one ending in
     * manifest.mpd gives DASH, and one ending in clip.mp4 gives TYPE_OTHER and a progressive
     * source. All sources share the same HTTP factory, so the user agent, timeouts and cookie
     * apply to each type.
     */
    private MediaSource generateMediaSource(DataSource.Factory dataSourceFactory) {
        LogHelper.d(TAG, "generateMediaSource(): creating MediaSource from :" + dataSourceFactory.getClass().getCanonicalName());

        int type = Util.inferContentType(Uri.parse(streamUrl).getLastPathSegment());

        switch (type) {
            case C.TYPE_SS: //smooth streaming
                LogHelper.d(TAG, "generateMediaSource(): creating SmoothStreamingMediaSource.");
                DefaultSsChunkSource.Factory defaultSsChunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                MediaSource ssMediaSource = new SsMediaSource.Factory(defaultSsChunkSourceFactory, dataSourceFactory).createMediaSource(MediaItem.fromUri(streamUrl));
                ssMediaSource.addEventListener(mainHandler, this);
                return ssMediaSource;
            case C.TYPE_DASH:
                LogHelper.d(TAG, "generateMediaSource(): creating DashMediaSource.");
                DefaultDashChunkSource.Factory defaultDashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                MediaSource dashMediaSource = new DashMediaSource.Factory(defaultDashChunkSourceFactory, dataSourceFactory).createMediaSource(MediaItem.fromUri(streamUrl));
                dashMediaSource.addEventListener(mainHandler, this);
                return dashMediaSource;
            case C.TYPE_HLS: //applehls streaming
                LogHelper.d(TAG, "generateMediaSource(): creating HlsMediaSource.");
                MediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(streamUrl));
                hlsMediaSource.addEventListener(mainHandler, this);
                return hlsMediaSource;
            case C.TYPE_OTHER:
                LogHelper.d(TAG, "generateMediaSource(): creating ExtractorMediaSource.");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // A progressive source gets no event listener, so no load or downstream-format
                // callbacks come from it.
                return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(streamUrl));
            default:
                LogHelper.e(TAG, "generateMediaSource(): Unable to determine streamtype from URL: " + streamUrl);
                // Returning null makes initializePlayer skip prepare.
                return null;
        }
    }

    public void onDroppedFrames(int count, long elapsed) {
        //empty
    }

    public void onVideoEnabled(DecoderCounters counters) {
        //empty
    }

    public void onVideoDecoderInitialized(String s, long l, long l1) {
        //empty
    }

    public void onVideoInputFormatChanged(Format videoFormat) {
        //empty
    }

    public void onVideoDisabled(DecoderCounters counters) {
        //empty
    }

    public void onRenderedFirstFrame(Surface surface) {
        //empty
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Unpacks the VideoSize into the four-value overload below so both paths share one
        // handler.
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
    }

    public void onVideoSizeChanged(int width,
                                   int height,
                                   int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {

        LogHelper.d(TAG, "onVideoSizeChanged" + " [" + "width=" + width
                + ", height=" + height
                + ", unappliedRotationDegrees=" + unappliedRotationDegrees
                + ", pixelWidthHeightRatio=" + pixelWidthHeightRatio
                + "]");

        // Only the width and height reach the session, and only while it exists and is active;
        // rotation and pixel ratio are just logged.
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.videoSizeChanged(width, height);
        }
    }

    private long getCurrentBitRate() {
        for (int r = 0; r < player.getRendererCount(); r++) {
            int trackType = player.getRendererType(r);
            if (trackType == C.TRACK_TYPE_VIDEO) {
                return ((ExoTrackSelection) player.getCurrentTrackSelections().get(r)).getSelectedFormat().bitrate;
            }
        }
        return 0;
    }

    /**
     * Call before reusing the player for a new load, so the next READY with play intent fires
     * handleLoaded again and the first buffering is not counted as a rebuffer.
     */
    public void detectInitialPlayerReady() {
        isLoaded = false;
        currentPlaybackState = -1;
    }

    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // Empty
    }

    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // Empty
    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // Empty
    }

    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Empty
    }

    public void onSeekProcessed() {

    }

    public void onRepeatModeChanged(int i) {

    }

    public void onShuffleModeEnabledChanged(boolean b) {

    }

    public void onPositionDiscontinuity(int i) {

    }

    /**
     * Collects the settings for the private constructor; any field that is not set stays null,
     * false or 0.
     */
    public static class Builder {
        private Context context;
        private String videoUrl;
        private boolean isLiveVideo;
        private long seekTo;
        private boolean authenticatedVideo;
        private ExoPlayerWatchCompat playerView;

        private Watchespn watchespnSdk;
        private Airing airing;
        private SessionAuthCallback sessionAuthCallback;
        private SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback;
        private String playLocation;
        private String srcApp;
        private String screen;
        private String startType;
        private String videoType;
        private String playerOrientation;
        private boolean isChromecasting;
        private boolean preRoll;
        private String userAgent;
        private SubtitleView subtitleView;
        private int surfaceHeight;
        private int surfaceWidth;
        private HashMap<String, String> liveSessionAnalytics;

        /**
         * The context must be set, because build reads the fallback user agent from it; playerView
         * is marked NonNull in the constructor but is not checked here.
         */
        public ExoPlayerVideoPlayer build() {

            ExoPlayerVideoPlayer exoPlayerVideoPlayer = new ExoPlayerVideoPlayer(
                    context,
                    videoUrl,
                    isLiveVideo,
                    seekTo,
                    authenticatedVideo,
                    playerView,
                    watchespnSdk,
                    airing,
                    sessionAuthCallback,
                    sessionAffiliateAnalyticsCallback,
                    playLocation,
                    srcApp,
                    screen,
                    startType,
                    videoType,
                    playerOrientation,
                    isChromecasting,
                    preRoll,
                    surfaceHeight,
                    surfaceWidth,
                    liveSessionAnalytics);

            //if no userAgent passed along, use our resource string
            String userAgent = !TextUtils.isEmpty(this.userAgent) ? this.userAgent : context.getString(R.string.user_agent);
            exoPlayerVideoPlayer.setUserAgent(userAgent);

            return exoPlayerVideoPlayer;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setIsLiveVideo(boolean isLiveVideo) {
            this.isLiveVideo = isLiveVideo;
            return this;
        }

        public Builder setSeekTo(long seekTo) {
            this.seekTo = seekTo;
            return this;
        }

        public Builder setAuthenticatedVideo(boolean authenticatedVideo) {
            this.authenticatedVideo = authenticatedVideo;
            return this;
        }

        public Builder setPlayerView(ExoPlayerWatchCompat playerView) {
            this.playerView = playerView;
            return this;
        }

        public Builder setWatchespnSdk(Watchespn watchespnSdk) {
            this.watchespnSdk = watchespnSdk;
            return this;
        }

        public Builder setAiring(Airing airing) {
            this.airing = airing;
            return this;
        }

        public Builder setSessionAuthCallback(SessionAuthCallback sessionAuthCallback) {
            this.sessionAuthCallback = sessionAuthCallback;
            return this;
        }

        public Builder setSessionAffiliateAnalyticsCallback(SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback) {
            this.sessionAffiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback;
            return this;
        }

        public Builder setPlayLocation(String playLocation) {
            this.playLocation = playLocation;
            return this;
        }

        public Builder setSrcApp(String srcApp) {
            this.srcApp = srcApp;
            return this;
        }

        public Builder setScreen(String screen) {
            this.screen = screen;
            return this;
        }

        public Builder setStartType(String startType) {
            this.startType = startType;
            return this;
        }

        public Builder setVideoType(String videoType) {
            this.videoType = videoType;
            return this;
        }

        public Builder setPlayerOrientation(String playerOrientation) {
            this.playerOrientation = playerOrientation;
            return this;
        }

        public Builder setChromecasting(boolean isChromecasting) {
            this.isChromecasting = isChromecasting;
            return this;
        }

        public Builder setPreRoll(boolean preRoll) {
            this.preRoll = preRoll;
            return this;
        }

        /**
         * Passing null or an empty string makes build use the resource user agent instead.
         */
        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setSurfaceHeight(int videoSurfaceHeight) {
            this.surfaceHeight = videoSurfaceHeight;
            return this;
        }

        /**
         * The surface width and height are only handed to the base class constructor; this class
         * itself does not read them.
         */
        public Builder setSurfaceWidth(int videoSurfaceWidth) {
            this.surfaceWidth = videoSurfaceWidth;
            return this;
        }

        public Builder setLiveSessionAnalytics(HashMap<String, String> liveSessionAnalytics) {
            this.liveSessionAnalytics = liveSessionAnalytics;
            return this;
        }
    }
}
