/*
 * Plays one audio stream at a time in an Android service and keeps an ongoing notification,
 * lock-screen remote controls and audio focus in step with it. Clients bind (onBind feeds the
 * intent into updateTrack) or send action intents from the notification (onStartCommand);
 * updateTrack builds an ActivePlayerData record and preparePlayer creates a WrappedExoPlayer for
 * it. Player callbacks arrive in onStateChanged, which reports to the ExoAudioListener, requests
 * audio focus, schedules track polling and refreshes the notification; stopPlayer and
 * releasePlayer take it down again. The fields playerData and mPlayer are shared by the main
 * thread and background AsyncTasks, which write bitmaps into playerData and build the notification
 * from it. The canSeek flag splits seekable content, which is paused and kept, from live streams,
 * which are stopped and released and later rebuilt from playerData.
 */
package com.solrotix.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.solrotix.audio.exoplayer.EventLogger;
import com.solrotix.audio.exoplayer.ExtractorRendererBuilder;
import com.solrotix.audio.exoplayer.HlsRendererBuilder;
import com.solrotix.audio.exoplayer.PersistentMediaController;
import com.solrotix.audio.exoplayer.WrappedExoPlayer;
import com.solrotix.audio.json.JSStation;
import com.solrotix.audio.utils.AudioPollingHelper;
import com.solrotix.imagecache.EspnImageCacheManager;
import com.solrotix.imagecache.ImageUtil;
import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.CombinerSettings;
import com.solrotix.widgets.utilities.CombinerUtils;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;

/**
 * The service is its own player listener, ID3 metadata listener, audio focus listener and polling
 * listener, so every callback runs against the same playerData and mPlayer fields.
 */
@SuppressWarnings({"MagicNumber", "unchecked"})
@SuppressLint("NewApi")
public class ExoPlayerService extends Service implements WrappedExoPlayer.Listener, WrappedExoPlayer.Id3MetadataListener, AudioManager.OnAudioFocusChangeListener, AudioPollingHelper.PollingListener {
    // Returned by onBind so that a client in the same process can call the public methods, such as
    // updateTrack, setExoAudioListener and setMediaController, on the service instance directly.
    public class PlayerBinder extends Binder {
        /**
         * Get the instance to the current Service
         *
         * @return the current Service
         */
        public ExoPlayerService getService() {
            return ExoPlayerService.this;
        }
    }

    private static final String TAG = ExoPlayerService.class.getSimpleName();

    /**
     * Polling Time
     */
    private static final int POLLER_RAMP = 60000;
    // Intent extra naming the activity class the notification opens; updateTrack stores it in
    // notificationActivityName.
    public static final String ACTIVITY_NAME_EXTRA = "activity_callback_name";
    // Key under which the notification's content intent repeats the activity name.
    private static final String UID_PARAM = "uid";

    // The CONTENT_* keys are read by onBind; missing extras default to start position 0, seek
    // enabled true, track end time -1 and auto-play true.
    public static final String CONTENT_ID = "content_id";
    // Boolean extra on ACTION_STOP; onStartCommand passes its value as both stopFile and
    // playIsInit, so true clears the notification, stops the service and releases the player.
    protected static final String CLEAR_NOTIFICATION = "com.solrotix.audio.clear_notification";
    // Set on the notification's cancel intent together with CLEAR_NOTIFICATION.
    protected static final String STOP_FROM_NOTIFICATION = "com.solrotix.audio.stop_from_notification";

    public final static String CONTENT_SEEK_ENABLED = "content_seek_enabled";
    public final static String CONTENT_THUMB_IMG_EXTRA = "content_thumbnail_img";
    public final static String CONTENT_HD_IMG_EXTRA = "content_hd_img";
    public final static String CONTENT_TRACK_END_TIME_EXTRA = "content_track_end_time";
    public static final String CONTENT_START_POS_EXTRA = "content_start_pos";
    public static final String CONTENT_TITLE_EXTRA = "content_title";
    public static final String CONTENT_API_URL = "content_api_url";
    public static final String CONTENT_DESCRIPTION = "content_description";
    public static final String CONTENT_AUTO_PLAY = "content_auto_play";

    // Extra on the notification's content intent that carries playerData.apiUrl to the opened
    // activity.
    public static final String API_URL = "com.solrotix.audio.apiUrl";

    // The TRACK_* keys are extras on the notification's content intent; each is only added when
    // its value is non-empty, and TRACK_END_TIME carries the player's duration rather than
    // playerData.trackEndTime.
    protected static final String TRACK_HD_THUMBNAIL_URL = "com.solrotix.audio.track_hd_thumbnail_url";
    protected static final String TRACK_TITLE = "com.solrotix.audio.track_title";
    protected static final String TRACK_DESCRIPTION = "com.solrotix.audio.track_description";
    protected static final String TRACK_URL = "com.solrotix.audio.track_url";
    protected static final String TRACK_ID = "com.solrotix.audio.track_id";
    protected static final String TRACK_END_TIME = "com.solrotix.audio.track_end_time";

    // Actions of the service intents built by SetNotificationTask; onStartCommand handles PLAY,
    // PAUSE and PLAY_PAUSE the same way, as a toggle.
    protected static final String ACTION_PLAY = "com.solrotix.audio.action.PLAY";
    protected static final String ACTION_PAUSE = "com.solrotix.audio.action.PAUSE";
    protected static final String ACTION_PLAY_PAUSE = "com.solrotix.audio.action.PLAY_PAUSE";
    protected static final String ACTION_STOP = "com.solrotix.audio.action.STOP";
    protected static final String ACTION_REWIND = "com.solrotix.audio.action.REWIND";
    protected static final String ACTION_FORWARD = "com.solrotix.audio.action.FORWARD";
    // Fixed id, so each notify replaces the one notification and clearNotification can cancel it.
    private static final int NOTIFICATION_ID = 101;

    // Values produced by inferContentType; getRendererBuilder chooses a renderer builder from
    // them.
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    // Incremented before each notification build and used as the request code of the content
    // PendingIntent, so each build gets a new PendingIntent instead of updating an earlier one; it
    // is static and shared by all instances.
    private static int NOTIFICATION_UNQ_ID = 0;

    // One cookie manager for the process, installed as the default CookieHandler in onCreate so
    // that HttpURLConnection requests made in this process share its cookie store.
    private static final CookieManager defaultCookieManager;

    private String notificationActivityName;
    // Media-button receiver component, registered in prepareRemoteController and unregistered in
    // stopPlayer.
    private ComponentName mAudioButtonEventReceiver;
    // Lock-screen remote control client; a new one is created each time prepareRemoteController
    // runs, and its playback state follows the player through updateRemoteClientControls and
    // releasePlayer.
    private RemoteControlClient mRemoteControlClient;
    static {
        defaultCookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the host that sent
        // them.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    // Path suffix that marks a stream as an HLS playlist in inferContentType.
    private static final String EXT_HLS = ".m3u8";
    // Runs the delayed poll callbacks on the thread that constructs the service; onDestroy sets it
    // to null, after which setupPoller posts nothing and cancelTimer does nothing.
    private Handler mHandler = new Handler();
    // Set when playback reaches STATE_ENDED and cleared when playback starts again; while set,
    // trackStop and stopPlayer send no onStopped, so a finished track reports onCompleted only.
    private boolean mDidComplete = false;

    /**
     * The player Binder
     */
    private final IBinder playerBinder = new PlayerBinder();


    // The thumbnail URLs most recently passed to ImageFetcher by loadImages.
    private String currentHDThumbnailUrl = null;
    private String currentSquareThumbnailUrl = null;

    /**
     * Binds the Service
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every call of onBind feeds the intent's track into updateTrack before returning the
        // binder, so binding with the URI already loaded only refreshes controls, while a
        // different URI switches tracks.
        Log.i(TAG, "onBind(" + intent + ")");
        updateTrack(intent.getData(), intent.getStringExtra(CONTENT_TITLE_EXTRA),
                intent.getStringExtra(ACTIVITY_NAME_EXTRA), intent.getIntExtra(CONTENT_START_POS_EXTRA, 0),
                intent.getBooleanExtra(CONTENT_SEEK_ENABLED, true), intent.getStringExtra(CONTENT_API_URL),
                intent.getStringExtra(CONTENT_DESCRIPTION), intent.getStringExtra(CONTENT_ID),
                intent.getLongExtra(CONTENT_TRACK_END_TIME_EXTRA,
                        -1L), intent.getStringExtra(CONTENT_HD_IMG_EXTRA),
                intent.getStringExtra(CONTENT_THUMB_IMG_EXTRA), intent.getBooleanExtra(CONTENT_AUTO_PLAY, true));
        return playerBinder;
    }

    // A null state toggles, TRUE forces play and FALSE forces pause; a live stream cannot pause,
    // so it is stopped and released, and playing again goes through updateTrack with the same URI,
    // which finds mPlayer null and prepares a new player at position 0.
    private void togglePlaybackState(Boolean state) {
        if (playerData != null && !playerData.canSeek) {
            // Stop when the live stream is toggled while playing or forced false. In every other
            // case, including forced true, the stream is restarted through updateTrack.
            if((state == null && mPlayer != null && mPlayer.getPlayWhenReady()) || Boolean.FALSE.equals(state)) {
                stopPlayer(false, true);
            } else {
                updateTrack(playerData.contentUri, playerData.contentTitle, null, 0, playerData.canSeek, playerData.apiUrl, playerData.description,
                    playerData.trackId, playerData.trackEndTime, playerData.hDThumbnailUrl, playerData.squareThumbnailUrl, true);
            }
        } else {
            // For seekable content the existing player's playWhenReady is flipped or forced, and
            // the new value is reported to the ExoAudioPlayer singleton when one exists; with no
            // player nothing happens.
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(state != null ? state : !mPlayer.getPlayWhenReady());
                if (ExoAudioPlayer.getInstance() != null) {
                    ExoAudioPlayer.getInstance().updateTrackPlaybackState(mPlayer.getPlayWhenReady());
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand with intent " + intent);
        if (intent != null) {
            if (ACTION_PLAY.equals(intent.getAction()) ||
                    ACTION_PAUSE.equals(intent.getAction()) ||
                    ACTION_PLAY_PAUSE.equals(intent.getAction())) {
                togglePlaybackState(null);
            } else if (ACTION_STOP.equals(intent.getAction())) {
                // With the extra absent (false) the stop becomes stopPlayer(false, false): the
                // player is paused and kept, the notification stays and the service keeps running.
                final boolean clearNotification = intent.getBooleanExtra(CLEAR_NOTIFICATION, false);
                stopPlayer(clearNotification, clearNotification);
            } else if (ACTION_FORWARD.equals(intent.getAction()) || ACTION_REWIND.equals(intent.getAction())) {
                // Forward and rewind go to autoSeek with a direction flag and are skipped while
                // the player is preparing; any exception is logged and swallowed, so a
                // notification tap cannot end the service.
                try {
                    Log.i(TAG, "Player isPreparing() : " + mPlayer.isPreparing());
                    if (mPlayer != null && !mPlayer.isPreparing()) {
                        mPlayer.autoSeek(ACTION_FORWARD.equals(intent.getAction()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to change seek bar Position.", e);
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Sets the Media Controller from the outside
     *
     * @param mediaController The controller to use
     */
    public void setMediaController(PersistentMediaController mediaController) {
        // The controller is connected to the player that exists at the time of the call; if no
        // player exists the call only logs a warning.
        if (mediaController != null && mPlayer != null) {
            mediaController.setMediaPlayer(mPlayer.getPlayerControl());
        } else {
            Log.w(TAG, "Unable to set media controller as the player is null.");
        }
    }

    // Called from preparePlayer whenever a new player is created, so the ExoAudioPlayer singleton
    // can reconnect its controller to that player.
    private void updateMediaPlayer() {
        if (ExoAudioPlayer.getInstance() != null) {
            ExoAudioPlayer.getInstance().updateMediaController();
        }
    }

    /**
     * Updates the current track that is active
     */
    public void updateTrack(Uri contentUri, String contentTitle, String notificationActivityName, int startingPosition,
                            boolean canSeek, String apiUrl, String description, String trackId, long mTrackEndTime, String hDThumbnailUrl, String squareThumbnailUrl, boolean startPlayback) {
        // check if a content is being played and if it's the same as the new one
        if (playerData != null && playerData.contentUri != null) {
            // The start position is written before the URI is compared, so on the same-URI path a
            // later preparePlayer seeks to the new position when it has to rebuild the player.
            playerData.playerPosition = startingPosition;
            // Same URI: a released player is rebuilt from the stored data; otherwise the controls
            // are refreshed, and playWhenReady is only set when the player is not playing, so
            // startPlayback false never pauses a running stream. The title, description and image
            // arguments are not applied on this path.
            if (playerData.contentUri.equals(contentUri)) {
                if (mPlayer == null) {
                    //update player
                    preparePlayer(startPlayback, canSeek);
                    return;
                } else {
                    updatePlayerControls(canSeek, false, false);
                    if (mPlayer != null && !mPlayer.isPlaying()) {
                        mPlayer.setPlayWhenReady(startPlayback);
                    }
                    return;
                }
            } else {
                // Stream has changed, stop the previous one and re-create the player
                trackStop();
                releasePlayer(false);
            }
        } else {
            // No track yet and no auto-play: only the initial controls are shown; no player data
            // is stored, so nothing is prepared until a call arrives with startPlayback true.
            if (!startPlayback) {
                updatePlayerControls(canSeek, true, false);
                return;
            }
        }
        // The type comes from the URI's last path segment: for example a segment "master.m3u8"
        // gives TYPE_HLS and "episode.mp3" gives TYPE_OTHER.
        playerData = new ActivePlayerData(startingPosition, contentUri,
                inferContentType(contentUri, null), contentTitle, apiUrl, trackId, description, canSeek, mTrackEndTime, hDThumbnailUrl, squareThumbnailUrl);
        this.notificationActivityName = notificationActivityName;
        // Image downloads start before the player is prepared and run alongside it; each one
        // refreshes the notification when it finishes.
        loadImages();

        preparePlayer(startPlayback, canSeek);
    }

    // Only missing bitmaps with non-empty URLs are fetched, the HD URL for the expanded view and
    // the square URL for the collapsed one; new player data starts with both bitmaps null, so a
    // new track fetches both. Dimension resources are converted to pixels and truncated to int.
    private void loadImages() {
        final int expandImageSize = (int) getResources().getDimension(R.dimen.on_air_thumbnail_expanded);
        final int collageImageSize = (int) getResources().getDimension(R.dimen.on_air_thumbnail_collapsed);

        if (playerData.expandedBitmap == null && !TextUtils.isEmpty(playerData.hDThumbnailUrl)) {
            // The thread-pool executor lets both downloads run at once instead of one after the
            // other on the default serial executor.
            new ImageFetcher(false,playerData.hDThumbnailUrl, expandImageSize).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (playerData.collapsedBitmap == null && !TextUtils.isEmpty(playerData.squareThumbnailUrl)) {
            new ImageFetcher(true,playerData.squareThumbnailUrl, collageImageSize).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        currentHDThumbnailUrl = playerData.hDThumbnailUrl;
        currentSquareThumbnailUrl = playerData.squareThumbnailUrl;
    }

    public long getCurrentTrackProgress(){

        // Returns -1 when no player exists; otherwise the player's current position.
        return mPlayer != null ? mPlayer.getCurrentPosition() : -1;
    }

    public long getTrackDuration(){

        // Returns -1 when no player exists; otherwise the duration the player reports.
        return mPlayer != null ? mPlayer.getDuration() : -1;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        // Returning false means the system will not call onRebind for later binds.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Player Service Created.");
        // The comparison is by identity, so the shared manager is installed only when some other
        // handler is the default.
        CookieHandler cookieManager = CookieHandler.getDefault();
        if (cookieManager != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }

    @Override
    public void onDestroy() {
        // The handler is cleared first so that setupPoller posts nothing more; releasePlayer(true)
        // then also asks the ExoAudioPlayer singleton to unbind, and the notification is cancelled
        // last.
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        mHandler = null;
        releasePlayer(true);
        clearNotification();
    }

    /**
     * The current active player data object
     */
    private ActivePlayerData playerData;
    /**
     * The active player
     */
    private WrappedExoPlayer mPlayer;
    // Set when a new player is constructed and cleared right after prepare, so prepare runs once
    // per player even when preparePlayer is called again on the same instance.
    private boolean playerNeedsPrepare;
    // Its session lasts as long as mPlayer: it starts when preparePlayer creates a player and ends
    // in releasePlayer.
    private EventLogger eventLogger;

    // Does nothing without player data and a URI; an existing player is reused and only has
    // playWhenReady set.
    private void preparePlayer(boolean playWhenReady, boolean canSeek) {
        if (playerData == null || playerData.contentUri == null) {
            return;
        }

        Log.i(TAG, "preparePlayer");
        // A new player seeks to the stored position before prepare, so a track released at 42000
        // resumes from there, while a stored position of 0 plays from the default start.
        if (mPlayer == null) {
            Log.i(TAG, "Instantiating new WrappedExoPlayer, position: " + playerData.playerPosition + ", stream: " + playerData.contentUri);
            // canSeek is passed to the constructor and fixed for the player's lifetime; changing
            // it needs a release and a new player.
            mPlayer = new WrappedExoPlayer(getRendererBuilder(), canSeek);
            mPlayer.addListener(this);
            mPlayer.setMetadataListener(this);
            if (playerData.playerPosition > 0) {
                mPlayer.seekTo(playerData.playerPosition);
            }
            playerNeedsPrepare = true;

            eventLogger = new EventLogger();
            eventLogger.startSession();
            mPlayer.addListener(eventLogger);
            mPlayer.setInfoListener(eventLogger);
            mPlayer.setInternalErrorListener(eventLogger);

            mPlayer.setBackgrounded(true);

            updateMediaPlayer();
        }
        if (playerNeedsPrepare) {
            mPlayer.prepare();
            playerNeedsPrepare = false;
        }
        // Runs for new and reused players alike, so a repeated call with false pauses a player
        // that is already prepared.
        mPlayer.setPlayWhenReady(playWhenReady);
    }

    // Saves the position into playerData before releasing, so the next preparePlayer can resume
    // there; playerData is non-null whenever mPlayer is, because preparePlayer returns early
    // without it.
    private void releasePlayer(boolean unbind) {
        Log.i(TAG, "releasePlayer");
        if (mPlayer != null) {
            playerData.playerPosition = mPlayer.getCurrentPosition();
            mPlayer.release();
            mPlayer = null;
            eventLogger.endSession();
            eventLogger = null;
        }

        if(mRemoteControlClient != null){
            // The remote control shows stopped even when no player existed.
            mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
        }

        // Pending polls are removed, so no track update arrives for a released player.
        cancelTimer();

        // Unbinding is requested only from onDestroy and from stopPlayer with stopFile true, such
        // as at the end of a track or a stop from the notification.
        if (unbind && ExoAudioPlayer.getInstance() != null) {
            ExoAudioPlayer.getInstance().unbindService();
        }
    }

    // The default branch throws; inferContentType only produces TYPE_HLS and TYPE_OTHER.
    private WrappedExoPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        switch (playerData.contentType) {
            case TYPE_HLS:
                return new HlsRendererBuilder(this, userAgent, playerData.contentUri.toString());
            case TYPE_OTHER:
                return new ExtractorRendererBuilder(this, userAgent, playerData.contentUri.toString());
            default:
                throw new IllegalStateException("Unsupported type: " + playerData.contentType);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * The ExoAudio Listener
     */
    private ExoAudioListener exoAudioListener;
    // Set by ducking and by a transient loss; a later gain restores volume and resumes only while
    // it is set, so a gain after a user pause does not restart playback.
    private boolean mAudioFocusLost;

    /**
     * Sets the exoAudioListener used to update the state of playback
     *
     * @param listener The new listener
     */
    public void setExoAudioListener(ExoAudioListener listener) {
        // There is one listener at a time; null is allowed and each call site checks for it.
        this.exoAudioListener = listener;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // The text is only used for the debug log at the end.
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case WrappedExoPlayer.STATE_IDLE:
                text += "idle";
                // The player fell back to idle while meant to play: it is stopped and released as
                // for a live stream, and the notification is redrawn to offer play.
                if (playWhenReady) {
                    stopPlayer(false, true);
                    updateNotificationUI();
                }
                break;
            // Preparing and buffering both show the loading state with the other buttons disabled;
            // buffering first reports that loading is complete.
            case WrappedExoPlayer.STATE_PREPARING:
                text += "preparing";
                if (exoAudioListener != null) {
                    exoAudioListener.onLoadingStart();
                }
                updateNotificationUI();
                updatePlayerControls(false, false, true);
                break;
            case WrappedExoPlayer.STATE_BUFFERING:
                text += "buffering";
                if (exoAudioListener != null) {
                    exoAudioListener.onLoadingComplete();
                    exoAudioListener.onBufferingStart();
                }
                updateNotificationUI();
                updatePlayerControls(false, false, true);
                break;
            case WrappedExoPlayer.STATE_READY:
                text += "ready";
                if (exoAudioListener != null) {
                    exoAudioListener.onBufferingComplete();
                }
                // Playback has started: completion is reset, lock-screen controls are registered,
                // the listener gets the title and duration, and audio focus is requested; a
                // refused request is only logged and playback continues.
                if (playWhenReady) {
                    mDidComplete = false;
                    prepareRemoteController();
                    if (exoAudioListener != null) {
                        exoAudioListener.onPlaybackStarted(playerData.contentTitle, mPlayer.getDuration());
                    }
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

                    int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);

                    if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        Log.w(TAG, "Audio Focus not granted.");
                    }

                    // Schedules the next poll relative to playerData.trackEndTime, then enables
                    // seek-dependent controls only for seekable content.
                    setupPoller(true);
                    updatePlayerControls(playerData.canSeek, false, false);
                } else {
                    // Ready but not meant to play: if the player still reports playing it is
                    // paused with stopPlayer(false, false), otherwise only the controls are
                    // refreshed.
                    if (isAudioPlaying()) {
                        stopPlayer(false, false);
                    } else {
                        updatePlayerControls(playerData.canSeek, false, false);
                    }
                }
                updateNotificationUI();
                break;
            case WrappedExoPlayer.STATE_ENDED:
                text += "ended";
                if (!mDidComplete && exoAudioListener != null) {
                    exoAudioListener.onCompleted(mPlayer.getDuration());
                }
                // The flag is set before stopPlayer, so stopPlayer skips trackStop and the
                // listener gets onCompleted without a following onStopped; stopPlayer(true, true)
                // then clears the notification, stops the service and releases and unbinds the
                // player.
                mDidComplete = true;
                stopPlayer(true, true);
                break;
            default:
                text += "unknown";
                break;
        }
        Log.d(TAG, "onStateChanged:: " + text);
    }

    // The three flags are forwarded unchanged to the ExoAudioPlayer singleton when one exists, and
    // the lock-screen state is refreshed afterwards.
    private void updatePlayerControls(boolean enableOtherButtons, boolean playIsInitialize, boolean showLoading) {
        if (ExoAudioPlayer.getInstance() != null) {
            ExoAudioPlayer.getInstance().updatePlayerControls(enableOtherButtons, playIsInitialize, showLoading);
        }
        updateRemoteClientControls();
    }

    private void updateRemoteClientControls(){
        if(mRemoteControlClient != null && mPlayer != null) {
            // The lock-screen state follows playWhenReady, the intended state, not whether audio
            // is coming out yet.
            int st = mPlayer.getPlayWhenReady() ? RemoteControlClient.PLAYSTATE_PLAYING : RemoteControlClient.PLAYSTATE_PAUSED;
            mRemoteControlClient.setPlaybackState(st);
        }
    }

    /**
     * Schedules a poll for track updates, <code>POLLER_RAMP</code> ms after
     * the current track ends (or <code>POLLER_RAMP</code> ms from now).
     */
    private void setupPoller(boolean calculateNewTime) {
        // Example: a track ending 30000 ms from now gives 30000 + 60000 = 90000 ms; one that ended
        // 120000 ms ago gives -60000, and the default end time -1 gives a large negative value, so
        // both fall back to 60000 ms, as does calculateNewTime false.
        long interval = 0;
        if (calculateNewTime) {
            Date trackEndsAt = new Date(playerData.trackEndTime);
            Log.v(TAG, "Track ends at " + trackEndsAt);
            interval = playerData.trackEndTime - System.currentTimeMillis() + POLLER_RAMP;
        }
        if (interval <= 0) {
            interval = POLLER_RAMP;
        }
        if (mHandler != null) {
            Log.d(TAG, "Will poll in " + interval + "ms");
            // The runnable reads playerData when it runs, not when it is posted; the helper
            // reports back through trackUpdated or noUpdate, and both schedule the next poll, so
            // polling repeats until cancelTimer.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AudioPollingHelper.getInstance().makeApiNetRequestAsync(ExoPlayerService.this, playerData,
                            ExoPlayerService.this);
                }
            }, interval);
        } else {
            Log.w(TAG, "Unable to setup poller");
        }
    }

    // Losses are only acted on while audio is playing. Ducking lowers volume to 10%. A transient loss pauses.
    // Both set mAudioFocusLost, so a later gain restores volume and resumes. A permanent loss
    // stops, and for a live stream that also releases the player.
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.v(TAG, "onAudioFocusChange: " + focusChange);
        // Gain events pass even when nothing is playing, because after a transient loss the player
        // is paused and isAudioPlaying is false.
        if(isAudioPlaying() || focusChange == AudioManager.AUDIOFOCUS_GAIN
                || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    // The flag limits resuming to pauses caused by focus loss, and a player must
                    // still exist for the volume to be restored.
                    if(mAudioFocusLost && mPlayer != null) {
                        mPlayer.setVolume(1.0f);
                        togglePlaybackState(true);
                        mAudioFocusLost = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking only lowers volume and keeps playing.
                    mPlayer.setVolume(0.1f);
                    mAudioFocusLost = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Without player data playIsInit stays false, so the player is only paused.
                    boolean playIsInit = false;
                    if(playerData != null) {
                        playIsInit = !playerData.canSeek;
                    }
                    stopPlayer(false, playIsInit);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Volume is reset to full before pausing, so an earlier duck does not carry
                    // over into the resumed playback.
                    mPlayer.setVolume(1.0f);
                    togglePlaybackState(false);
                    mAudioFocusLost = true;
                    break;
            }
        }
    }

    // Reports the stop with the player's position and duration, or zeros when no player exists;
    // nothing is sent after the track has completed.
    void trackStop() {
        if (exoAudioListener != null && !mDidComplete) {
            if (mPlayer != null) {
                exoAudioListener.onStopped(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            } else {
                exoAudioListener.onStopped(0, 0);
            }
        }
    }

    // stopFile clears the notification and stops the service, and playIsInit releases the player:
    // (false, false) pauses and keeps everything; (false, true) releases but keeps the service and
    // redraws the notification; (true, true) also unbinds and stops the service. ACTION_STOP
    // passes the same value for both flags.
    public void stopPlayer(boolean stopFile, boolean playIsInit) {
        Log.i(TAG, "stopPlayer(clearNotification=" + stopFile + ", playIsInit=" + playIsInit + ")");

        AudioManager audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        // Unregistering first stops the media buttons and lock screen from sending commands to a
        // player that is being stopped.
        audioManager.unregisterRemoteControlClient(mRemoteControlClient);
        audioManager.unregisterMediaButtonEventReceiver(mAudioButtonEventReceiver);

        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }

        if (exoAudioListener != null) {
            // A seekable stream that is kept is reported as paused; a release or a live stream is
            // reported as stopped, unless the track already completed.
            if (playerData.canSeek && !playIsInit) {
                exoAudioListener.onPlaybackPaused();
            } else if (!mDidComplete){
                trackStop();
            }
        } else {
            Log.w(TAG, "No Listener to notify playback stopped");
        }

        // Runs while the player still exists with playWhenReady false, so the lock screen shows
        // paused; releasePlayer later switches it to stopped.
        updatePlayerControls(false, playIsInit, false);

        if (stopFile) {
            clearNotification();
            stopSelf();
        }

        if (playIsInit) {
            releasePlayer(stopFile);
            // The notification is only redrawn when it is kept, so it shows the play button after
            // the release.
            if (!stopFile) {
                updateNotificationUI();
            }
        }

        // Focus is given up last, after every other step of the stop.
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public boolean stopService(Intent name) {
        clearNotification();
        return super.stopService(name);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task cancels the notification; the player itself is not stopped here.
        clearNotification();
        super.onTaskRemoved(rootIntent);
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancels the single notification posted under NOTIFICATION_ID.
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private void prepareRemoteController() {
        // Media-button presses are sent as a broadcast to the receiver component, and a new
        // RemoteControlClient is built around that broadcast, registered and marked as playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mAudioButtonEventReceiver = new ComponentName(this, RemoteControlEventReceiver.class);
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.registerMediaButtonEventReceiver(mAudioButtonEventReceiver);

            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(mAudioButtonEventReceiver);

            PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0 /*requestCode*/, mediaButtonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            mRemoteControlClient = new RemoteControlClient(mediaPendingIntent);

            audioManager.registerRemoteControlClient(mRemoteControlClient);

            mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);

            // The flags let the lock screen offer play, pause, stop, fast forward and rewind.
            mRemoteControlClient.setTransportControlFlags(
                    RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                            RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_STOP |
                            RemoteControlClient.FLAG_KEY_MEDIA_FAST_FORWARD |
                            RemoteControlClient.FLAG_KEY_MEDIA_REWIND);

            // Artwork and title are pushed now if the collapsed bitmap has loaded; otherwise
            // ImageFetcher pushes them when the download finishes.
            updateRemoteControllerView();
        }
    }

    @Override
    public void onId3Metadata(Map<String, Object> metadata) {
        // The ID3 frames are only logged; each value is cast to the frame class that matches its
        // key.
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if ("TXXX".equals(entry.getKey())) {
                TextInformationFrame txxxMetadata = (TextInformationFrame) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: description=%s, value=%s",
                        entry.getKey(), txxxMetadata.description, txxxMetadata.values.get(0)));
            } else if (PrivFrame.ID.equals(entry.getKey())) {
                PrivFrame privMetadata = (PrivFrame) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: owner=%s",
                        PrivFrame.ID, privMetadata.owner));
            } else if (GeobFrame.ID.equals(entry.getKey())) {
                GeobFrame geobMetadata = (GeobFrame) entry.getValue();
                Log.i(TAG, String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                        GeobFrame.ID, geobMetadata.mimeType, geobMetadata.filename,
                        geobMetadata.description));
            } else {
                Log.i(TAG, String.format("ID3 TimedMetadata %s", entry.getKey()));
            }
        }
    }

    /**
     * Receives an error from the player, notifies the listener and stops playback.
     */
    @Override
    public void onError(Exception e) {
        // The listener hears of the error first; then the player is stopped and released while the
        // service stays up, and the notification is redrawn to offer play.
        if (exoAudioListener != null) {
            exoAudioListener.onError(e);
        }
        stopPlayer(false, true);
        updateNotificationUI();
    }

    private void updateNotificationUI() {
        Log.v(TAG, "updateNotificationUI");
        // Each call starts a new task on the thread pool, so the notification is built and posted
        // off the calling thread.
        new SetNotificationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean isAudioPlaying() {
        // False whenever no player exists.
        return mPlayer != null && mPlayer.isPlaying();
    }

    private static int inferContentType(Uri uri, String fileExtension) {
        // A given extension wins and is prefixed with a dot, so "m3u8" gives ".m3u8" and TYPE_HLS;
        // otherwise the URI's last path segment is used, which excludes the query, so
        // ".../index.m3u8?x=1" is still HLS, and a URI with no path segment gives TYPE_OTHER.
        String lastPathSegment = !TextUtils.isEmpty(fileExtension) ? "." + fileExtension : uri.getLastPathSegment();
        return lastPathSegment != null && lastPathSegment.endsWith(EXT_HLS) ? TYPE_HLS
                : TYPE_OTHER;
    }

    // Does nothing until a remote control client exists and the collapsed bitmap has loaded; the
    // metadata edit starts empty and sets only the title and the artwork.
    private void updateRemoteControllerView() {
        try {
            if ((mRemoteControlClient != null)) {
                if (playerData.collapsedBitmap == null) {
                    Log.e(TAG, "Required artWork Image is not available at this point its getting load Asynchronously");
                } else {
                    // The client is given a mutable copy, so the bitmap in playerData stays as it
                    // is for the notification.
                    final Bitmap artWorkBitMap = playerData.collapsedBitmap.copy(playerData.collapsedBitmap.getConfig(), true);
                    if (artWorkBitMap != null) {
                        mRemoteControlClient.editMetadata(true)
                                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, playerData.contentTitle)
                                .putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, artWorkBitMap).apply();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getStackTrace().toString());
        }
    }

    // Returns null for an empty URL; with positive sizes a scaled URL is built first, and that
    // final URL is both the cache key and the download address.
    private Bitmap getNotificationImage(String url, int height, int width) {
        Bitmap image = null;
        if (!TextUtils.isEmpty(url)) {
            String notificationImageUrl;
            if (width > 0 && height > 0) {
                CombinerSettings settings = new CombinerSettings();
                notificationImageUrl = CombinerUtils.buildScaledUrl(url, width, height, settings, true, true, false);
            } else {
                notificationImageUrl = url;
            }
            image = EspnImageCacheManager.getInstance().getBitmap(notificationImageUrl);
            // On a cache miss the image is downloaded, but only an HTTP 200 response is decoded,
            // sampled down to the requested size; an IOException is logged and null is returned.
            if (image == null) {
                try {
                    URL targetUrl = new URL(notificationImageUrl);
                    HttpURLConnection con = (HttpURLConnection) targetUrl.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //download
                        InputStream is = con.getInputStream();
                        image = ImageUtil.decodeSampledBitmapFromInputStream(is, width, height);
                    }
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                }
                // Only successful downloads are cached, so a failed URL is tried again on the next
                // call.
                if (image != null) {
                    EspnImageCacheManager.getInstance().putBitmap(notificationImageUrl, image);
                }
            }
        }
        return image;
    }

    // Builds and posts the whole notification on a background thread, reading the player state and
    // playerData from there.
    private final class SetNotificationTask extends AsyncTask<Void, Void, Void> {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        protected Void doInBackground(Void... nothing) {

            // A null or empty title is stored back as "", which the headline and ticker then show.
            if (TextUtils.isEmpty(playerData.contentTitle)) {
                playerData.contentTitle = "";
            }
            boolean isPlaying;
            if (mPlayer != null) {
                isPlaying = mPlayer.isPlaying();
            } else {
                isPlaying = false;
            }
            boolean isPreparing;
            if (mPlayer != null) {
                isPreparing = mPlayer.isPreparing();
            } else {
                isPreparing = false;
            }

            // The action follows the current state, though onStartCommand toggles for either one.
            Intent playPauseIntent = new Intent(getApplicationContext(), ExoPlayerService.class);
            try {
                if (isPlaying) {
                    playPauseIntent.setAction(ACTION_PAUSE);
                } else {
                    playPauseIntent.setAction(ACTION_PLAY);
                }
            } catch (IllegalStateException e) {
                playPauseIntent.setAction(ACTION_PLAY);
            }
            // Play/pause, forward and rewind share request code 0 but differ in action, so each
            // gets its own PendingIntent; the cancel intent uses request code 1.
            PendingIntent playPausePendingIntent = PendingIntent.getService(getApplicationContext(), 0, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent fwdIntent = new Intent(getApplicationContext(), ExoPlayerService.class);
            fwdIntent.setAction(ACTION_FORWARD);
            PendingIntent fwdPendingIntent = PendingIntent.getService(getApplicationContext(), 0, fwdIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent rewIntent = new Intent(getApplicationContext(), ExoPlayerService.class);
            rewIntent.setAction(ACTION_REWIND);
            PendingIntent rewPendingIntent = PendingIntent.getService(getApplicationContext(), 0, rewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent cancelIntent = new Intent(getApplicationContext(), ExoPlayerService.class);
            cancelIntent.setAction(ACTION_STOP);
            cancelIntent.putExtra(CLEAR_NOTIFICATION, true);
            cancelIntent.putExtra(STOP_FROM_NOTIFICATION, true);
            PendingIntent cancelPendingIntent = PendingIntent.getService(getApplicationContext(), 1, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntent = new Intent();
            // The activity class is loaded by name when possible and otherwise addressed by its
            // name alone; NEW_TASK is needed to start it from a service, and CLEAR_TOP with
            // SINGLE_TOP reuses an instance already on top.
            if (!TextUtils.isEmpty(notificationActivityName)) {
                try {
                    @SuppressWarnings("rawtypes") 
                    Class clz = Class.forName(notificationActivityName);
                    notificationIntent.setClass(ExoPlayerService.this, clz);
                } catch (Exception e) {
                    notificationIntent.setClassName(ExoPlayerService.this, notificationActivityName);
                }
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!TextUtils.isEmpty(notificationActivityName)) {
                    notificationIntent.setAction("com.solrotix.customAction");
                    notificationIntent.putExtra(UID_PARAM, notificationActivityName);
                } else {
                    notificationIntent.setAction(Intent.ACTION_MAIN);
                }
            } else {
                // With no activity name the intent is a MAIN action limited to this app's package.
                notificationIntent.setPackage(ExoPlayerService.this.getPackageName());
                notificationIntent.setAction(Intent.ACTION_MAIN);
            }

            if (!TextUtils.isEmpty(playerData.contentTitle)) {
                notificationIntent.putExtra(TRACK_TITLE, playerData.contentTitle);
            }
            if (!TextUtils.isEmpty(playerData.description)) {
                notificationIntent.putExtra(TRACK_DESCRIPTION, playerData.description);
            }
            if (!TextUtils.isEmpty(playerData.hDThumbnailUrl)) {
                notificationIntent.putExtra(TRACK_HD_THUMBNAIL_URL, playerData.hDThumbnailUrl);
            }
            if (playerData.contentUri != null) {
                notificationIntent.setData(playerData.contentUri);
            }
            if (!TextUtils.isEmpty(playerData.apiUrl)) {
                notificationIntent.putExtra(API_URL, playerData.apiUrl);
            }
            if (!TextUtils.isEmpty(playerData.trackId)) {
                notificationIntent.putExtra(TRACK_ID, playerData.trackId);
            }
            // The duration is only added when the player exists and reports a non-negative value.
            if (mPlayer != null && mPlayer.getDuration() >= 0) {
                notificationIntent.putExtra(TRACK_END_TIME, mPlayer.getDuration());
            }

            NOTIFICATION_UNQ_ID = NOTIFICATION_UNQ_ID + 1;

            PendingIntent pIntent = PendingIntent.getActivity(ExoPlayerService.this, NOTIFICATION_UNQ_ID,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews cNotificationView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.audio_notification_collapsed);
            // The bitmap is null until its download finishes; ImageFetcher then posts the
            // notification again.
            cNotificationView.setImageViewBitmap(R.id.thumbnail, playerData.collapsedBitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The cancel button is drawn at alpha 96 out of 255, using setImageAlpha where the
                // API level has it and setAlpha before that.
                cNotificationView.setInt(R.id.cancel_button, "setImageAlpha", 96);
            } else {
                cNotificationView.setInt(R.id.cancel_button, "setAlpha", 96);
            }
            cNotificationView.setTextViewText(R.id.headline, playerData.contentTitle);

            // While preparing, a refresh indicator replaces the play button; while playing,
            // seekable content shows pause and live content shows stop, matching
            // togglePlaybackState, which stops live streams.
            if (isPreparing) {
                cNotificationView.setViewVisibility(R.id.play_pause_button, View.GONE);
                cNotificationView.setViewVisibility(R.id.refresh, View.VISIBLE);
            } else if (isPlaying) {
                cNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                cNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                if (playerData.canSeek){
                    cNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
                } else {
                    cNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_stop);
                }
            } else {
                cNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                cNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                cNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_play);
            }
            cNotificationView.setOnClickPendingIntent(R.id.play_pause_button, playPausePendingIntent);
            // The seek buttons are only changed while a player exists; without one they keep the
            // layout's default visibility.
            if (mPlayer != null) {
                if (playerData.canSeek){
                    cNotificationView.setOnClickPendingIntent(R.id.ffwd, fwdPendingIntent);
                    cNotificationView.setViewVisibility(R.id.ffwd, View.VISIBLE);
                    cNotificationView.setOnClickPendingIntent(R.id.rew, rewPendingIntent);
                    cNotificationView.setViewVisibility(R.id.rew, View.VISIBLE);
                } else {
                    cNotificationView.setViewVisibility(R.id.ffwd, View.GONE);
                    cNotificationView.setViewVisibility(R.id.rew, View.GONE);
                }
            }

            cNotificationView.setOnClickPendingIntent(R.id.cancel_button, cancelPendingIntent);
            cNotificationView.setViewVisibility(R.id.AudioNotificationTextWrapper, View.VISIBLE);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ExoPlayerService.this)
                    .setContent(cNotificationView)
                    .setContentIntent(pIntent)
                    .setTicker(playerData.contentTitle)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_stat_notify);

            Notification notification = mBuilder.build();
            // Assigning the flags replaces those set by the builder, leaving only no-clear and
            // ongoing, so the user cannot swipe the notification away.
            notification.priority = Notification.PRIORITY_MAX;
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

            // The expanded layout is attached as bigContentView and repeats the collapsed layout's
            // button logic with the HD bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                RemoteViews eNotificationView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.audio_notification_expanded);
                eNotificationView.setImageViewBitmap(R.id.thumbnail, playerData.expandedBitmap);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    eNotificationView.setInt(R.id.cancel_button, "setImageAlpha", 96);
                } else {
                    eNotificationView.setInt(R.id.cancel_button, "setAlpha", 96);
                }
                eNotificationView.setTextViewText(R.id.headline, playerData.contentTitle);
                try {
                    if (isPreparing) {
                        eNotificationView.setViewVisibility(R.id.play_pause_button, View.GONE);
                        eNotificationView.setViewVisibility(R.id.refresh, View.VISIBLE);
                    } else if (isPlaying) {
                        if (playerData.canSeek){
                            eNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
                        } else {
                            eNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_stop);
                        }
                        eNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                        eNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                    } else {
                        eNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_play);
                        eNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                        eNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                    }
                } catch (IllegalStateException ise) {
                    // If reading the state fails, the button falls back to the pause icon.
                    eNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
                }
                eNotificationView.setOnClickPendingIntent(R.id.play_pause_button, playPausePendingIntent);
                eNotificationView.setOnClickPendingIntent(R.id.cancel_button, cancelPendingIntent);
                if (mPlayer != null) {
                    if (playerData.canSeek) {
                        eNotificationView.setOnClickPendingIntent(R.id.ffwd, fwdPendingIntent);
                        eNotificationView.setViewVisibility(R.id.ffwd, View.VISIBLE);
                        eNotificationView.setOnClickPendingIntent(R.id.rew, rewPendingIntent);
                        eNotificationView.setViewVisibility(R.id.rew, View.VISIBLE);
                    } else {
                        eNotificationView.setViewVisibility(R.id.ffwd, View.GONE);
                        eNotificationView.setViewVisibility(R.id.rew, View.GONE);
                    }
                }

                notification.bigContentView = eNotificationView;
            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Posting under the fixed id replaces the previous notification.
            mNotificationManager.notify(NOTIFICATION_ID, notification);

            return null;
        }
    }

    /**
     * Updates the collapsed/expanded bitmaps for the notification
     *
     * @param isCollapsed Indicator of which bitmap is being set
     * @param url         Location of the image to download
     * @param dimen       The dimension to fetch the image as
     */
    private class ImageFetcher extends AsyncTask<Void, Void, Void> {

        // the dimension of the image to be fetched
        private final int dimen;
        // the url to load
        private final String url;
        // the bitmap to update.
        private final boolean isCollapsed;

        /**
         * One dimension is used as both width and height, so every image is requested square.
         */
        private ImageFetcher(boolean isCollapsed, String url, int dimen) {
            this.isCollapsed = isCollapsed;
            this.dimen = dimen;
            this.url = url;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap bitmapToSet = getNotificationImage(url, dimen, dimen);
            // The bitmap goes into whichever playerData is current when the download ends, and
            // nothing is stored when there is none.
            if (playerData != null) {
                if (isCollapsed) {
                    playerData.collapsedBitmap = bitmapToSet;
                } else {
                    playerData.expandedBitmap = bitmapToSet;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, after the bitmap has been stored, so the
            // notification and lock screen can pick it up.
            updateNotificationUI();
            updateRemoteControllerView();
        }
    }

    @Override
    public void trackUpdated(final long nextEndTime,final String jsonResponse, final JSStation station) {
        Log.v(TAG, "Track update detected.");
        loadImages();
        setupPoller(true);
        updateNotificationUI();
        updateRemoteControllerView();
        if (ExoAudioPlayer.getInstance() != null) {
            ExoAudioPlayer.getInstance().trackUpdated(playerData);
        }
    }

    @Override
    public void cancelTimer() {
        Log.v(TAG, "Cancelling timers");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void noUpdate() {
        Log.v(TAG, "No track update detected.");
        setupPoller(false);
    }
}
