package com.solrotix.audio;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.solrotix.audio.json.JSStation;
import com.solrotix.audio.json.response.RadioResponse;
import com.solrotix.audio.utils.DateHelper;
import com.solrotix.audio.utils.JsonUtils;
import com.solrotix.audio.utils.NetUtils;
import com.solrotix.imagecache.EspnImageCacheManager;
import com.solrotix.imagecache.ImageUtil;
import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.CombinerSettings;
import com.solrotix.widgets.utilities.CombinerUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Service that streams audio, keeps a playback notification in the foreground and
 * talks to bound clients through a Messenger.
 * <p/>
 * Playback is controlled either through messages from bound clients or through intents
 * sent with startService(), such as the ones attached to the notification buttons.
 * <p/>
 * When the service is unbound but still started, the user can start playback
 * again with the pending intent on their notification.
 */
@Deprecated
public class EspnAudioService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, AudioManager.OnAudioFocusChangeListener {
    /*
     * A handler on the main thread of the service process.
     * Used to call startForeground() on the main thread.
     */
    private Handler mHandler = new Handler();
    /*
     * The handler that receives messages from clients and can send them messages
     * based on the message data.
     */
    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            int defaultDuration = 0;
            switch (msg.what) {
                case MSG_REQUEST_DATA:
                    Message dataMessage = Message.obtain();
                    Bundle dataBundle = new Bundle();

                    dataBundle.putString(TRACK_TITLE, mTitle);
                    dataBundle.putString(TRACK_URL, mTrackUrl);
                    dataBundle.putString(TRACK_HD_THUMBNAIL_URL, mHDThumbnailUrl);
                    dataBundle.putString(TRACK_SQUARE_THUMBNAIL_URL, mSquareThumbnailUrl);
                    dataBundle.putString(API_URL, mApiUrl);
                    dataBundle.putLong(TRACK_END_TIME, mTrackEndTime);
                    dataBundle.putString(TRACK_ID, mTrackId);
                    dataMessage.setData(dataBundle);

                    dataMessage.what = 8;
                    // The state checks run in order: no player and not preparing, then preparing,
                    // then playing, then everything else. A player that exists but is not playing
                    // falls into the last branch.
                    if (mMediaPlayer == null && !mIsPreparing) {
                        dataMessage.arg1 = STATE_STOPPED;
                    } else if (mIsPreparing) {
                        dataMessage.arg1 = STATE_LOADING;
                    } else if (isPlaying()) {
                        dataMessage.arg1 = STATE_PLAYING;
                        dataMessage.setData(dataBundle);
                    } else {
                        dataMessage.arg1 = STATE_PAUSED;
                        dataMessage.setData(dataBundle);
                    }

                    // Each data request replaces the stored reply messenger, so later unsolicited
                    // messages go only to the client that asked most recently.
                    mReplyToMessager = msg.replyTo;

                    try {
                        // msg.replyTo must be set by the client. A null replyTo would throw here
                        // instead of being logged.
                        msg.replyTo.send(dataMessage);
                    } catch (RemoteException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    break;
                case MSG_REQUEST_PLAYER_PROGRESS:
                    Message progressMessage = Message.obtain();
                    Bundle progressBundle = new Bundle();

                    // Without a player, progress is reported as 0 and duration as defaultDuration,
                    // which is also 0.
                    progressBundle.putInt(PLAYER_PROGRESS, mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition());
                    progressBundle.putInt(PLAYER_DURATION,
                            mMediaPlayer != null ? mMediaPlayer.getDuration() : defaultDuration);
                    progressMessage.setData(progressBundle);
                    progressMessage.what = 12;
                    mReplyToMessager = msg.replyTo;

                    try {
                        msg.replyTo.send(progressMessage);
                    } catch (RemoteException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    break;
                case MSG_REQUEST_SUBSCRIBE_PROGRESS:
                    // arg1 is the progress interval in milliseconds. The timer is created only if
                    // none is running, so a new interval takes effect only after a cancel.
                    mProgressUpdateTime = msg.arg1;
                    startTimer();
                    break;
                case MSG_REQUEST_SUBSCRIBE_PROGRESS_CANCEL:
                    cancelTimer();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    final Messenger mMessenger = new Messenger(new IncomingHandler());
    private static final String TAG = EspnAudioService.class.getSimpleName();
    /**
     * Fixed id, so every startForeground() call replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 101;
    /**
     * Static and never reset. It grows by one for each notification built in this process.
     */
    private static int NOTIFICATION_UNQ_ID = 0;
    private static final String UID_PARAM = "uid";
    protected static final String ACTION_PLAY = "com.solrotix.audio.action.PLAY";
    protected static final String ACTION_PAUSE = "com.solrotix.audio.action.PAUSE";
    protected static final String ACTION_PLAY_PAUSE = "com.solrotix.audio.action.PLAY_PAUSE";
    protected static final String ACTION_STOP = "com.solrotix.audio.action.STOP";
    protected static final String ACTION_SEEK = "com.solrotix.audio.action.SEEK";
    protected static final String CLEAR_NOTIFICATION = "com.solrotix.audio.clear_notification";
    protected static final String NOTIFICATION_ACTIVITY_NAME = "com.solrotix.audio.notification_activity_name";
    protected static final String NOTIFICATION_ACTIVITY_UID = "com.solrotix.audio.notification_activity_uid";
    protected static final String NOTIFICATION_BROADCAST_NAME = "com.solrotix.audio.notification_broadcast_name";
    protected static final String NOTIFICATION_ACTIVITY_URI = "com.solrotix.audio.notification_activity_uri";
    protected static final String STOP_FROM_NOTIFICATION = "com.solrotix.audio.stop_from_notification";
    protected static final String STOP_ON_PAUSE = "com.solrotix.audio.stop_on_pause";
    public static final String API_URL = "com.solrotix.audio.apiUrl";
    protected static final String TRACK_URL = "com.solrotix.audio.track_url";
    protected static final String TRACK_ID = "com.solrotix.audio.track_id";
    protected static final String TRACK_HD_THUMBNAIL_URL = "com.solrotix.audio.track_hd_thumbnail_url";
    protected static final String TRACK_SQUARE_THUMBNAIL_URL = "com.solrotix.audio.track_square_thumbnail_url";
    protected static final String TRACK_END_TIME = "com.solrotix.audio.track_end_time";
    protected static final String TRACK_TITLE = "com.solrotix.audio.track_title";
    protected static final String TRACK_DESCRIPTION = "com.solrotix.audio.track_description";
    protected static final String PLAYING_STATE = "com.solrotix.audio.playing_state";
    protected static final String PLAYER_PROGRESS = "com.solrotix.audio.player_progress";
    protected static final String PLAYER_DURATION = "com.solrotix.audio.player_duration";
    protected static final String SEEK_DURATION = "com.solrotix.audio.seek_duration";
    protected static final String SUBSCRIBE_PROGRESS = "com.solrotix.audio.subscribe_duration";
    /*
     * Keys for url paths. Use dot notation.
     */
    public static final String LINK_PATH_AAC = "source.aac.bitrateDefault.href";
    public static final String LINK_PATH_MP3 = "source.mp3.bitrateDefault.href";
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_PLAYING = 4;
    public static final int MSG_REQUEST_DATA = 1; // gets track data, requested from fragment to service
    public static final int MSG_REQUEST_PLAYER_PROGRESS = 2; // gets player progress, requested from fragment to service
    public static final int MSG_REQUEST_SUBSCRIBE_PROGRESS = 3;
    public static final int MSG_REQUEST_SUBSCRIBE_PROGRESS_CANCEL = 4;

    private static final String RADIO_API_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static WeakReference<EspnAudioPlayer.AudioLifecycleCallbacks> lifecycleListener = null;

    /**
     * Attach this lifecycle listener to get service callbacks.
     *
     * @param listener Your implementation of AudioLifecycleCallbacks
     */
    public static void setLifecycleListener(EspnAudioPlayer.AudioLifecycleCallbacks listener) {
        // Only a weak reference is kept, so a listener that nothing else references is collected
        // and stops getting callbacks.
        lifecycleListener = new WeakReference<EspnAudioPlayer.AudioLifecycleCallbacks>(listener);
    }

    private Timer playerTimer;
    private TimerTask payerTimerTask;
    private MediaPlayer mMediaPlayer = null;
    private boolean mStopOnPause;

    private int mCurrentPosition = 0;

    // The service itself, used as context.
    private Context mContext = this;
    /**
     * Stays null until a client sends a request, and becomes null again on unbind.
     */
    public Messenger mReplyToMessager;
    public AudioInfoUpdateTimer audioInfoTimer;

    private boolean mStartedBuffering;
    private boolean mHasUserPaused;
    private long mTrackEndTime;
    private long mPreparingStartTimeMillis;
    private String mTitle;
    private String mDescription;
    private String mHDThumbnailUrl;
    private String mSquareThumbnailUrl;
    private String mTrackId;
    private String mApiUrl;
    private String mTrackUrl;
    /**
     * -1 means no progress subscription. The timer checks throughout the class compare against it.
     */
    private Integer mProgressUpdateTime = -1;
    private boolean mIsPreparing;

    private String mNotificationActivityName;
    private String mNotificationActivityUri;
    private String mNotificationBroadcastName;
    private String mUid;

    private Bitmap mHDBitmap;

    private RemoteControlClient mRemoteControlClient;
    private ComponentName mAudioButtonEventReceiver;


    /**
     * Is called when the service is brought to the front from a startService() call.
     * A null intent or an unknown action is passed on to the default implementation.
     *
     * @param intent  The intent created from some external source, such as a notification or remote control.
     * @param flags   Not required by this service.
     * @param startId A unique integer representing this start request.
     * @return        START_NOT_STICKY for the handled actions.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The stop-on-pause flag is re-read from every start intent. An intent without the extra
        // resets it to false.
        mStopOnPause = intent.getBooleanExtra(STOP_ON_PAUSE, false);

        // getAction() is dereferenced directly, so every non-null start intent must carry an
        // action.
        if (intent.getAction().equals(ACTION_PLAY)) {
            mHasUserPaused = false;
            updateTrack(intent);
        } else if (intent.getAction().equals(ACTION_PAUSE)) {
            mHasUserPaused = true;
            pausePlayback();
        } else if (intent.getAction().equals(ACTION_STOP)) {
            mHasUserPaused = true;
            stopPlayback(intent.getBooleanExtra(CLEAR_NOTIFICATION, false));
            if (intent.getBooleanExtra(STOP_FROM_NOTIFICATION, false)) {
                sendReplyMessage(14);
            }
        } else if (intent.getAction().equals(ACTION_SEEK)) {
            mHasUserPaused = false;
            // The seek extra is in seconds and defaults to 15. Negative values seek backwards.
            doSeek(intent.getIntExtra(SEEK_DURATION, 15));
        } else if (intent.getAction().equals(ACTION_PLAY_PAUSE)) {
            // pause or resume player
            if (isPlaying()) {
                mHasUserPaused = true;
                if (mStopOnPause) {
                    stopPlayback(intent.getBooleanExtra(CLEAR_NOTIFICATION, false));
                } else {
                    pausePlayback();
                }
            } else {
                // Resuming from the notification does not clear mHasUserPaused. That flag is
                // cleared only by ACTION_PLAY and ACTION_SEEK.
                startPlayback();
            }
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * Interacts with the media player and move's it to the given seek time.
     * <p/>
     * @param  duration The number of seconds from the current position to seek.
     */
    private void doSeek(int duration) {
        if (mMediaPlayer != null) {
            // The target is computed in milliseconds and clamped to the range 0 to duration. For
            // example, a 15 s seek from 10,000 ms gives 25,000 ms, and a -15 s seek from 10,000 ms
            // clamps to 0.
            int moveToDuration = (duration * 1000) + mMediaPlayer.getCurrentPosition();
            if (moveToDuration < 0) {
                moveToDuration = 0;
            } else if (moveToDuration > mMediaPlayer.getDuration()) {
                moveToDuration = mMediaPlayer.getDuration();
            }

            // While paused, the target is also kept in mCurrentPosition, because startPlayback()
            // seeks to that value again on resume.
            if (!isPlaying()) {
                mCurrentPosition = moveToDuration;
            }

            if (mProgressUpdateTime != -1) {
                // Progress updates stop during the seek. onSeekComplete() restarts them if the
                // player is still playing.
                EspnAudioService.this.cancelTimer();
            }

            mMediaPlayer.seekTo(moveToDuration);
        }
    }

    private void startTimer() {
        if (playerTimer == null) {
            playerTimer = new Timer();
            payerTimerTask = new TimerTask() {
                @Override
                public void run() {
                    EspnAudioService.this.sendProgress();
                }
            };

            // The first update is sent at once (delay 0), then one every mProgressUpdateTime
            // milliseconds. Timer.schedule rejects a period of zero or less, so subscribing with
            // -1 or 0 throws here.
            playerTimer.schedule(payerTimerTask, 0, mProgressUpdateTime);
        }

    }

    private void cancelTimer() {
        if (playerTimer != null) {
            playerTimer.cancel();
        }
        if (payerTimerTask != null) {
            payerTimerTask.cancel();
        }
        playerTimer = null;
        payerTimerTask = null;
    }

    /**
     * Runs on the Timer thread. When the player is not playing, the timer cancels itself, so
     * updates stop after a pause or stop until someone restarts them.
     */
    private void sendProgress() {
        Bundle dataBundle = new Bundle();

        if (mMediaPlayer != null && isPlaying()) {
            try {
                dataBundle.putInt(PLAYER_PROGRESS, mMediaPlayer.getCurrentPosition());
                dataBundle.putInt(PLAYER_DURATION, mMediaPlayer.getDuration());

                // The code sent is 12 + 1 = 13, one more than the code used for on-demand progress
                // replies.
                sendReplyMessage(12 + 1, dataBundle);
            } catch (Exception e) {
                Log.e(TAG, "Error sending player progress update: " + e.getMessage());
                cancelTimer();
            }
        } else {
            cancelTimer();
        }
    }

    /**
     * Android specific audio focus change hook. It is sent by the system when the audio focus
     * of this app changes.
     * <p/>
     * Handled focus states:
     * <p/>
     * AUDIOFOCUS_GAIN - resume playback unless the user paused it
     * AUDIOFOCUS_LOSS - stop playback
     * AUDIOFOCUS_LOSS_TRANSIENT - pause playback
     * AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK - lower the volume
     *
     * @param focusChange The focus change that needs to be handled by the app.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (isPlaying()) {
                    // Ducking lowers both channels to 10%. startPlayback() restores full volume.
                    mMediaPlayer.setVolume(0.1f, 0.1f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                stopPlayback(false);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Focus gain resumes playback only if the user did not pause, so a user pause is
                // not overridden after a call or other interruption ends.
                if (!mHasUserPaused) {
                    startPlayback();
                }
                break;
        }
    }

    /**
     * Returns the binder associated with this object.
     *
     * @param intent  The intent that was used to bind this service.
     * @return        The binder of the messenger that handles client messages.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    /**
     * Indicates what percentage has been buffered during streaming.
     *
     * @param mp            The MediaPlayer associated with this service.
     * @param bufferPercent The percent that has been buffered.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferPercent) {

        // The first positive buffer update sends code 5 once. Reaching 100% sends code 6 and
        // re-arms the flag, so the next buffering cycle can report its start again.
        if (bufferPercent > 0 && !mStartedBuffering) {
            sendReplyMessage(5);

            mStartedBuffering = true;

        } else if (bufferPercent == 100) {
            sendReplyMessage(6);
            mStartedBuffering = false;
        }
    }


    /**
     * When the audio file is finished and has no more bits to send out.
     *
     * @param mp The media player associated with this service.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayback(true);
        if (mProgressUpdateTime != -1) {
            EspnAudioService.this.cancelTimer();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayback(true);
        if (audioInfoTimer != null) {
            audioInfoTimer.cancelTimers();
        }
    }


    /**
     * Informs the user if a bad thing happens to their audio.
     *
     * @param mp    The media player associated with this service.
     * @param what  What kind of server error. Either MediaPlayer.MEDIA_ERROR_UNKNOWN or
     *              MediaPlayer.MEDIA_ERROR_SERVER_DIED
     * @param extra The extra code specifying some other details, such as "bit-stream error" or "Media server died"
     * @return      Always false.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The preparing flag is cleared before the notification task runs, so the notification
        // does not keep showing the refresh state after an error.
        mIsPreparing = false;
        SetNotificationTask setNotificationTask = new SetNotificationTask();
        setNotificationTask.execute();

        sendReplyMessage(10);
        stopPlayback(true);
        cancelTimer();

        // Returning false makes MediaPlayer also call onCompletion(), which stops playback a
        // second time. stopPlayback() handles a null player.
        return false;
    }

    /**
     * Tell the user that they have successfully moved around to a new position in the audio file.
     *
     * @param mp The media player associated with this service.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Whole seconds are compared so that a seek that lands on the end of the track does not
        // restart progress updates.
        int iDuration = mp.getDuration() / 1000;
        int iCurrentPosition = mp.getCurrentPosition() / 1000;
        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean(PLAYING_STATE, mp.isPlaying());
        dataBundle.putInt(PLAYER_PROGRESS, mp.getCurrentPosition());

        sendReplyMessage(11, dataBundle);

        // This reads the mMediaPlayer field, not mp, so the field must be non-null when a seek
        // completes.
        if (mProgressUpdateTime != -1 && mMediaPlayer.isPlaying() && iDuration != iCurrentPosition) {
            startTimer();
        }

    }

    /**
     * When the audio has finished preparing for streaming, this method requests the audio focus
     * and starts playback if it was granted.
     *
     * @param preparedMp The media player associated with this service.
     */
    @Override
    public void onPrepared(MediaPlayer preparedMp) {
        // The prepared player is stored again in the field before playback starts, since
        // startPlayback() works only through the field.
        mMediaPlayer = preparedMp;
        mIsPreparing = false;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int res;

        res = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stopPlayback(false);

        } else {
            startPlayback();
        }

        if (mReplyToMessager != null) {
            Message message = Message.obtain();
            message.what = 7;

            // arg1 is the preparation time in whole seconds. For example, 2,400 ms gives 2. arg2
            // is the duration in milliseconds and stays 0 if getDuration() throws.
            message.arg1 = (int) ((System.currentTimeMillis() - mPreparingStartTimeMillis) / 1000);
            try {
                message.arg2 = mMediaPlayer.getDuration();
            } catch (Exception e) {
                Log.d(TAG, "Error getting media player duration: " + e.getMessage());
            }
            try {
                mReplyToMessager.send(message);
            } catch (RemoteException e) {
                Log.d(TAG, e.getMessage());
            }
            // -1 marks the timing as already reported.
            mPreparingStartTimeMillis = -1;
        }
    }

    /**
     * Drops the reply messenger when the client unbinds.
     *
     * @param intent The intent with which the service unbound
     * @return       Always false.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mReplyToMessager = null;
        return false;
    }

    /**
     * Free up the media player resources.
     */
    private void clearMediaPlayer() {
        if (mMediaPlayer != null) {
            // The position is saved before release so that a later start can seek back to it.
            mCurrentPosition = mMediaPlayer.getCurrentPosition();

            try {
                mMediaPlayer.stop();
                if (mRemoteControlClient != null) {
                    mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
                }
            } catch (IllegalStateException e) {
                Log.d(TAG, e.getMessage());
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }


            // release() runs even if stop() threw, so the native player is always freed once one
            // exists.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void updateRemoteControllerView() {
        if (mRemoteControlClient == null) {
            return;
        }
        mRemoteControlClient.editMetadata(true)
                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, mTitle)
                .putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, mHDBitmap)
                .apply();
    }

    private void updateNotificationUI() {
        // send title data to be broadcasted
        Bundle dataBundle = new Bundle();
        dataBundle.putString(TRACK_TITLE, mTitle);
        sendReplyMessage(9, dataBundle);
        SetNotificationTask setNotificationTask = new SetNotificationTask();
        setNotificationTask.execute();
        updateRemoteControllerView();
    }

    /**
     * Splits up the keys and traverses the node tree to find the nodes of interest.
     *
     * @param root Some node
     * @param key  The key of the data to get
     * @return     The value at some node
     */
    private String getKeyPath(JsonNode root, String key) {
        String result = null;
        if (root != null && !TextUtils.isEmpty(key)) {
            // Keys use dot notation. For example, "source.mp3.bitrateDefault.href" walks four
            // nested fields. Any missing step returns null.
            String[] splits = key.split("\\.");
            JsonNode tempNode = root;
            for (String split : splits) {
                if (!tempNode.has(split)) {
                    return result;
                }
                tempNode = tempNode.get(split);
            }
            // asText() turns a non-text leaf into its string form, and an object node into an
            // empty string.
            result = tempNode.asText();
        }

        return result;
    }


    private String getTrackUrl() {
        return mTrackUrl;
    }

    /**
     * Handle the http response from the server call
     *
     * @return          The parsed RadioResponse object, or null.
     * @param  rawUrl   The url the station data was requested from.
     * @param  response The JSON data in String form from the server.
     * @param  headers  The headers sent with the request.
     */
    private static RadioResponse handleResponse(String rawUrl, String response, Map<String, String> headers) {
        RadioResponse rr = null;
        // An empty or null body returns null without parsing. Parse, mapping and IO errors are
        // logged and also give null.
        if (TextUtils.isEmpty(response)) {
            return rr;
        }
        try {
            rr = JsonUtils.jsonStringToObject(response, RadioResponse.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Failed to parse json message from url: " + rawUrl +
                    " with headers: " + ((headers != null && headers.size() > 0) ? headers.toString() : ""));
        } catch (JsonMappingException e) {
            Log.e(TAG, "Failed to map json message from url: " + rawUrl +
                    " with headers: " + ((headers != null && headers.size() > 0) ? headers.toString() : ""));
        } catch (IOException e) {
            Log.e(TAG, "Failed to retrieve alerts api data from: " + rawUrl);
        }
        return rr;
    }

    /**
     * Handle the network request by building a request, then calling the server with the
     * url built from the request. Then the response is handled and the utilizing call is made
     * to let them know what happened.
     *
     * @param context The context passed in from this service.
     * @param uri     The Uri object that is created from the String that was passed in previously
     */
    private void makeApiNetRequestAsync(final Context context, final Uri uri) {
        final Map<String, String> headers = NetUtils.getHeadersForRequest(context);

        AsyncTask<Void, Void, RadioResponse> task = new AsyncTask<Void, Void, RadioResponse>() {
            String jsonResponse;

            @Override
            protected RadioResponse doInBackground(Void... voids) {
                jsonResponse = NetUtils.makeRequest(uri.toString(), headers);
                return handleResponse(uri.toString(), jsonResponse, headers);
            }


            /**
             * The data received from the server has been received and is somewhat handled.
             * Now perform the rest of the handling, such as when the show is finished.
             *
             * @param response The parsed response from the server, or null
             */
            @Override
            protected void onPostExecute(RadioResponse response) {
                super.onPostExecute(response);

                // A station is used only if it is non-null and has links. One without an airing
                // counts as not updated.
                if (response == null) {
                    Log.d(TAG, "Failed to fetch response from: " + uri.toString());
                } else if (response.stations == null || response.stations.size() <= 0 ||
                        response.stations.get(0) == null || response.stations.get(0).links == null) {
                    Log.d(TAG, "Response not valid, cancelling.");
                } else if (showIsUpdated(response.stations.get(0))) {
                    Log.d(TAG, "AudioInfoUpdateTimer: Show IDs are different, updating UIs.");
                    if (audioInfoTimer != null) {
                        audioInfoTimer.cancelTimers();
                    }

                    Date showEnd = null;
                    try {
                        String endDate = response.stations.get(0).airing.endDate;
                        showEnd = endDate != null ? DateHelper.dateFromString(endDate) : null;
                    } catch (ParseException e) {
                        Log.e(TAG, e.getMessage());
                    }

                    if (showEnd != null) {
                        // A fresh timer instance is needed because a TimerTask cannot be scheduled
                        // twice.
                        audioInfoTimer = new AudioInfoUpdateTimer();
                        audioInfoTimer.startTimer(showEnd.getTime());
                    }

                    // Update the metadata for the player
                    updateShowMetaData(response.stations.get(0));
                    updateNotificationUI();

                    if (lifecycleListener != null && lifecycleListener.get() != null && jsonResponse != null) {
                        lifecycleListener.get().onTrackUpdate(response.stations.get(0), jsonResponse);
                    }
                    // mTrackId is set to the airing id last. This overwrites the station id that
                    // updateShowMetaData() stored, so the next comparison is against the airing
                    // id.
                    mTrackId = String.valueOf(response.stations.get(0).airing.id);
                } else {
                    Log.d(TAG, "AudioInfoUpdateTimer: Show IDs are the same, no UI update needed.");
                }
            }
        };

        // From Honeycomb on, plain execute() is serial, so the thread pool keeps this request from
        // waiting behind notification tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * See if the show is updated or not by comparing the id from previous shows or new shows.
     *
     * @param newStation The new station with the (hopefully different from old) show that is from the server
     * @return           Whether or not the show has been updated
     */
    private boolean showIsUpdated(JSStation newStation) {
        if (newStation.airing == null) {
            return false;
        }
        // String.valueOf keeps a null id comparable as "null" instead of throwing.
        String newShowId = String.valueOf(newStation.airing.id);
        return !newShowId.equals(mTrackId);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void pausePlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();

            // The progress timer stops before the position is read, so no further updates report a
            // moving position.
            cancelTimer();

            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            sendReplyMessage(0);

            SetNotificationTask setNotificationTask = new SetNotificationTask();
            setNotificationTask.execute();
            if (mRemoteControlClient != null) {
                mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
            }

        }
    }

    /**
     * Create a media player with the default values and then
     * prepare that new media player.
     */
    private void initializeMediaPlayer() {
        SetNotificationTask setNotificationTask = new SetNotificationTask();
        setNotificationTask.execute();

        sendReplyMessage(1);

        mMediaPlayer = new MediaPlayer();
        prepareMediaPlayer();
    }

    /**
     * Any running progress timer is cancelled and the player is reset, so this can be called again
     * on an existing player. A data source failure is logged and reported through the error
     * callback.
     */
    private void prepareMediaPlayer() {
        cancelTimer();
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mMediaPlayer.setDataSource(this, Uri.parse(mTrackUrl));
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }

        mMediaPlayer.setLooping(false);

        // Set the different listeners.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.prepareAsync();
        // The start time is recorded right after prepareAsync() for the timing reported in
        // onPrepared().
        mPreparingStartTimeMillis = System.currentTimeMillis();

    }

    /**
     * Called by the refresh timer url.
     *
     * @param uri The Uri being requested, which is built from the url.
     */
    private void requestShowData(Uri uri) {
        String query = uri.getEncodedQuery();
        // A missing apikey only logs. The request is still made.
        if (query == null || !query.contains("apikey=")) {
            Log.d(TAG, "requestShowData::No API KEY provided.");
        }

        makeApiNetRequestAsync(this, uri);
    }

    /**
     * A wrapper method that just sends the message given the int, and there is no data passed.
     *
     * @param replyMessage The ID associated with the message.
     */
    private void sendReplyMessage(int replyMessage) {
        sendReplyMessage(replyMessage, null);
    }


    /**
     * Sends the message to the partner of their audio's state. This includes things like buffering,
     * the url of the playing track, the title and description, etc.
     *
     * @param replyMessage The id for the reply code for the user.
     * @param bundle       The data that has been passed in as extras.
     */
    private void sendReplyMessage(int replyMessage, Bundle bundle) {
        // Without a bound client, messages are dropped silently.
        if (mReplyToMessager != null) {
            Message message = Message.obtain();
            message.what = replyMessage;

            if (bundle != null) {
                message.setData(bundle);
            }
            try {
                mReplyToMessager.send(message);
            } catch (RemoteException e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Parses the end date of the airing into the track end time, and takes the title and
     * thumbnail urls from the show, if there are any.
     *
     * @param station The station, with all of the data that has been called from the server
     */
    private void setShowMetaData(JSStation station) {
        try {
            if (station.airing.endDate != null) {
                String dateTemp = station.airing.endDate;
                // A 'T' marks a date-time. Fractional seconds or a trailing Z are cut off, and the
                // rest is parsed as GMT. For example, "2020-01-01T10:00:00.000Z" is parsed as
                // "2020-01-01T10:00:00".
                if (dateTemp.indexOf('T') > 0) {
                    SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    mDateFormatter.setTimeZone(DateHelper.GMT);
                    int loc = dateTemp.indexOf(".");
                    if (loc > 0) {
                        dateTemp = dateTemp.substring(0, loc);
                    } else {
                        loc = dateTemp.indexOf("Z");
                        if (loc > 0) {
                            dateTemp = dateTemp.substring(0, loc);
                        }
                    }
                    Date d = mDateFormatter.parse(dateTemp);
                    mTrackEndTime = d.getTime();
                } else { // otherwise it's just a quick date return
                    SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    mDateFormatter.setTimeZone(DateHelper.GMT);
                    Date d = DateHelper.dateFromString(dateTemp);
                    mTrackEndTime = d.getTime();
                }

            }
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }

        if (station.airing.show != null) {
            if (!TextUtils.isEmpty(station.airing.show.headline)) {
                mTitle = station.airing.show.headline;
            }

            // Grab the biggest image available for the show
            if (station.airing.show.thumbnails.xldesktop != null && station.airing.show.thumbnails.xldesktop.getHD() != null
                    && station.airing.show.thumbnails.xldesktop.getHD().getHref() != null) {
                mHDThumbnailUrl = station.airing.show.thumbnails.xldesktop.getHD().getHref();
            } else if (station.airing.show.thumbnails.desktop != null && station.airing.show.thumbnails.desktop.getHD() != null
                    && station.airing.show.thumbnails.desktop.getHD().getHref() != null) {
                mHDThumbnailUrl = station.airing.show.thumbnails.desktop.getHD().getHref();
            } else if (station.airing.show.thumbnails.tablet != null && station.airing.show.thumbnails.tablet.getHD() != null
                    && station.airing.show.thumbnails.tablet.getHD().getHref() != null) {
                mHDThumbnailUrl = station.airing.show.thumbnails.tablet.getHD().getHref();
            } else if (station.airing.show.thumbnails.xlarge != null && station.airing.show.thumbnails.xlarge.getHD() != null
                    && station.airing.show.thumbnails.xlarge.getHD().getHref() != null) {
                mHDThumbnailUrl = station.airing.show.thumbnails.xlarge.getHD().getHref();
            }

            if (station.airing.show.thumbnails.tablet != null && station.airing.show.thumbnails.tablet.getHref() != null) {
                mSquareThumbnailUrl = station.airing.show.thumbnails.tablet.getHref();
            } else if (station.airing.show.thumbnails.xlarge != null && station.airing.show.thumbnails.xlarge.getHref() != null) {
                mSquareThumbnailUrl = station.airing.show.thumbnails.xlarge.getHref();
            }
        }
    }

    private void setTrackUrl(JsonNode jsonNode) {
        // Check for mp3 or aac urls
        if (getKeyPath(jsonNode, LINK_PATH_MP3) != null) {
            mTrackUrl = getKeyPath(jsonNode, LINK_PATH_MP3);
        } else if (getKeyPath(jsonNode, LINK_PATH_AAC) != null) {
            mTrackUrl = getKeyPath(jsonNode, LINK_PATH_AAC);
        } else {
            Log.d(TAG, "Audio live stream URL could not be found. Supported types are: AAC and MP3");
        }
    }

    /**
     * Creates and prepares the player if needed, otherwise starts or resumes it.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void startPlayback() {
        if (mMediaPlayer == null) {
            initializeMediaPlayer();
            // The flag is cleared right after prepareAsync() is started, so the notification task
            // may already see preparing as false.
            mIsPreparing = false;

        } else if (mIsPreparing) {
            prepareMediaPlayer();
            mIsPreparing = false;
        } else {
            if (!isPlaying()) {
                // The saved position is applied only if it is positive. -1 marks it as already
                // used, so a later resume does not seek back.
                if (mCurrentPosition > 0 && mMediaPlayer.getDuration() >= 0) {
                    mMediaPlayer.seekTo(mCurrentPosition);
                    mCurrentPosition = -1;
                }
                mMediaPlayer.start();
                // Each start replaces the show polling timers based on the current track end time.
                startRefreshTimer(mTrackEndTime);
                sendReplyMessage(2);
                if (mProgressUpdateTime != -1) {
                    startTimer();
                } else {
                    cancelTimer();
                }
            }
            (new SetNotificationTask()).execute();
            // Now, we want to the media player volume to be normal
            mMediaPlayer.setVolume(1.0f, 1.0f);

            // Each start registers the media button receiver and creates a new
            // RemoteControlClient. The field holds only the latest client.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // register for media button events and remote control
                mAudioButtonEventReceiver = new ComponentName(this, RemoteControlEventReceiver.class);
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.registerMediaButtonEventReceiver(mAudioButtonEventReceiver);
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(mAudioButtonEventReceiver);
                mediaButtonIntent.putExtra(STOP_ON_PAUSE, mStopOnPause);
                PendingIntent mediaPendingIntent =
                        PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mRemoteControlClient = new RemoteControlClient(mediaPendingIntent);
                am.registerRemoteControlClient(mRemoteControlClient);
                mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                mRemoteControlClient.setTransportControlFlags(
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                                RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                                RemoteControlClient.FLAG_KEY_MEDIA_STOP
                );
                updateRemoteControllerView();
            }
        }
    }

    /**
     * Stops playback and releases the player.
     * <p/>
     * @param  hideNotification Whether to remove the notification, release the audio focus
     *                          and stop the service as well.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void stopPlayback(boolean hideNotification) {
        clearMediaPlayer();

        if (hideNotification) {
            // Only the full stop releases the notification, focus and remote controls, and stops
            // the service. A partial stop keeps the service in the foreground with an updated
            // notification.
            stopForeground(hideNotification);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager
                    .unregisterRemoteControlClient(mRemoteControlClient);
            audioManager.unregisterMediaButtonEventReceiver(mAudioButtonEventReceiver);
            audioManager.abandonAudioFocus(this);
            stopSelf();

            // The codes sent are STATE_PAUSED + 2 = 4 for a full stop and STATE_PAUSED + 1 = 3 for
            // a partial stop.
            sendReplyMessage(STATE_PAUSED + 2);
        } else {
            SetNotificationTask setNotificationTask = new SetNotificationTask();
            setNotificationTask.execute();

            sendReplyMessage(STATE_PAUSED + 1);
        }
        if (mProgressUpdateTime != -1) {
            EspnAudioService.this.cancelTimer();
        }
    }

    private void startRefreshTimer(long trackEndTimeMillis) {

        if (audioInfoTimer != null) {
            audioInfoTimer.cancelTimers();
        }

        audioInfoTimer = new AudioInfoUpdateTimer();
        audioInfoTimer.startTimer(trackEndTimeMillis);
    }

    /**
     * Grab all of the metadata for the audio and update the object itself.
     *
     * @param station The station that has all of the data.
     */
    private void updateShowMetaData(JSStation station) {
        setTrackUrl(station.links);
        mTrackId = String.valueOf(station.id);

        if (!TextUtils.isEmpty(getTrackUrl()) && station.airing != null) {
            setShowMetaData(station);
        }
    }

    private void updateTrack(Intent intent) {
        String trackUrl = intent.getStringExtra(TRACK_URL);
        // The preparing flag is set even when the url is unchanged, so startPlayback() takes the
        // re-prepare branch for an existing player.
        mIsPreparing = true;

        // Urls are compared without regard to case. Only a new url replaces the metadata and the
        // progress interval, so the same track keeps its current settings.
        if (!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase(mTrackUrl)) {
            mTrackUrl = trackUrl;

            // A paused player is not stopped here. startPlayback() re-prepares it with the new url
            // through the preparing branch.
            if (isPlaying()) {
                stopPlayback(false);
            }

            mCurrentPosition = -1;

            mApiUrl = intent.getStringExtra(API_URL);
            mTrackId = intent.getStringExtra(TRACK_ID);
            mTitle = intent.getStringExtra(TRACK_TITLE);
            mDescription = intent.getStringExtra(TRACK_DESCRIPTION);
            mHDThumbnailUrl = intent.getStringExtra(TRACK_HD_THUMBNAIL_URL);

            if (intent.getStringExtra(TRACK_SQUARE_THUMBNAIL_URL) != null) {
                mSquareThumbnailUrl = intent.getStringExtra(TRACK_SQUARE_THUMBNAIL_URL);
            } else {
                // If no square thumbnail is given, the HD url is used for both.
                mSquareThumbnailUrl = mHDThumbnailUrl;
            }

            mTrackEndTime = intent.getLongExtra(TRACK_END_TIME, -1);
            // use activity name when provided
            mNotificationActivityName = intent.getStringExtra(NOTIFICATION_ACTIVITY_NAME);
            mNotificationActivityUri = intent.getStringExtra(NOTIFICATION_ACTIVITY_URI);
            mNotificationBroadcastName = intent.getStringExtra(NOTIFICATION_BROADCAST_NAME);
            mProgressUpdateTime = intent.getIntExtra(SUBSCRIBE_PROGRESS, -1);
            mUid = intent.getStringExtra(NOTIFICATION_ACTIVITY_UID);

        }

        // app triggered player progress update ?
        Integer progressUpdate = intent.getIntExtra(PLAYER_PROGRESS, -1);
        if (progressUpdate != -1) {
            mCurrentPosition = progressUpdate;
        }

        if (!TextUtils.isEmpty(mTrackUrl)) {
            startPlayback();
        }
    }

    /**
     * @return Whether or not the audio is playing.
     */
    private boolean isPlaying() {
        boolean playing = false;
        try {
            // isPlaying() on a player that is not yet prepared, or is in an error state, can
            // throw. That case counts as not playing.
            playing = mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (Exception e) {
            // Need this try/catch in case media player was created but not yet prepared, or is in error state:
            // "Attempting to call getCurrentPosition() in the error state"
        }

        return playing;
    }

    /**
     * Polls the API url for show updates.
     */
    private class RecurringTimerTask extends java.util.TimerTask {
        public void run() {
            // This method is executed on a seperate thread, not the host application's main thread.
            Log.d(TAG, "AudioInfoUpdateTimer: Checking for audio player update.");
            // This runs on a Timer thread and reads mApiUrl without synchronization. An empty url
            // skips the poll.
            if (TextUtils.isEmpty(mApiUrl)) {
                Log.d(TAG, "AudioInfoUpdateTimer: API url not set.");
                return;
            }

            // The request itself runs on an AsyncTask, and its result is handled on the main
            // thread.
            requestShowData(Uri.parse(mApiUrl));
        }
    }

    public class AudioInfoUpdateTimer extends java.util.TimerTask {
        // The timer that fires once shortly before the show end
        private Timer beforeShowEndTimer;
        // The timer for the recurring polling
        private Timer recurringTimer;
        private RecurringTimerTask recurringTimerTask;
        // Default update time, performed every 600 seconds
        private final int LONG_TIMER_INTERVAL = 600;
        // The update time near the show end, performed every 30 seconds
        private final int SHORT_TIMER_INTERVAL = 30;
        // The time before the show end at which polling switches to the short interval
        private final int TIME_BEFORE_END_TIME = 300; // 5 minutes

        public void startTimer(long showEndInMillis) {
            // Any timers already running on this instance are cancelled first, so one instance
            // never holds two live polling schedules.
            cancelTimers();
            Log.d(TAG, "AudioInfoUpdateTimer: Starting polling timers.");
            // An end time of zero or less, such as the -1 default from updateTrack(), starts no
            // timers at all, so no polling happens for that track.
            if (showEndInMillis > 0) {
                // this is the timer that will trigger the switch over to 30 second polling
                beforeShowEndTimer = new Timer();
                // this is the timer that triggers every 600 seconds to refresh the audio player
                recurringTimer = new Timer();
                // fire one time, at the time 5 min before the end time of the track
                Date singleTimerDate = new Date();
                singleTimerDate.setTime(showEndInMillis - secondsToMilliseconds(TIME_BEFORE_END_TIME));
                // The timer task scheduled here is this object itself, so its run() fires once at
                // five minutes before the show end and swaps the recurring poll to the short
                // interval. For example, an end of 3,600,000 ms schedules the switch at 3,600,000
                // - 300,000 = 3,300,000 ms. A TimerTask can be scheduled only once, so each
                // AudioInfoUpdateTimer instance can start only once; callers create a new instance
                // before each start.
                beforeShowEndTimer.schedule(this, singleTimerDate);
                // fire every 600 seconds by default until the show end
                recurringTimerTask = new RecurringTimerTask();
                // The first poll comes one full long interval after the start, not at once: 600 *
                // 1000 = 600,000 ms, then every 600,000 ms at a fixed rate.
                recurringTimer.scheduleAtFixedRate(recurringTimerTask, secondsToMilliseconds(LONG_TIMER_INTERVAL), secondsToMilliseconds(LONG_TIMER_INTERVAL));
            } else {
                Log.e(TAG, "AudioInfoUpdateTimer: Timer not started, illegal parameters.");
            }
        }

        public void cancelTimers() {
            Log.d(TAG, "AudioInfoUpdateTimer: Cancelling timers.");
            if (beforeShowEndTimer != null) {
                beforeShowEndTimer.cancel();
            }
            if (recurringTimer != null) {
                recurringTimer.cancel();
            }
            if (recurringTimerTask != null) {
                recurringTimerTask.cancel();
                recurringTimerTask = null;
            }
        }

        /**
         * Switches the polling from the long to the short interval.
         */
        public void run() {
            // This method is executed on a seperate thread, not the host application's main thread.
            Log.d(TAG, "AudioInfoUpdateTimer: Switching from long to short audio player update polling interval.");

            // A null recurringTimerTask means cancelTimers() already ran, so the switch to short
            // polling is skipped.
            if (recurringTimerTask != null) {
                // cancelTimers() also cancels beforeShowEndTimer, the timer that is running this
                // task. That is harmless here because this task fires only once.
                cancelTimers();

                recurringTimer = new Timer();
                recurringTimerTask = new RecurringTimerTask();
                // From here on the show data is polled every 30 * 1000 = 30,000 ms until the
                // timers are cancelled, for example when a new show id arrives.
                recurringTimer.scheduleAtFixedRate(recurringTimerTask, secondsToMilliseconds(SHORT_TIMER_INTERVAL), secondsToMilliseconds(SHORT_TIMER_INTERVAL));
            } else {
                Log.e(TAG, "AudioInfoUpdateTimer: Timer was already cancelled.");
            }
        }

        /**
         * Helper method for converting between time units.
         *
         * @param timeS  The time to convert from seconds to milliseconds.
         * @return       The newly calculated milliseconds
         */
        private long secondsToMilliseconds(int timeS) {
            // The multiplication is done in int before it widens to long. The constants used here
            // stay far below the int limit; for example, 600 becomes 600,000.
            return timeS * 1000;
        }

    }

    /**
     * Builds the playback notification off the main thread (it may download images).
     */
    private class SetNotificationTask extends AsyncTask<Void, Void, Void> {
        /**
         * Builds the notification and posts startForeground() to the main thread.
         *
         * @param nothing Whatever gets passed from a method call.
         * @return        Always null.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        protected Void doInBackground(Void... nothing) {
            // Empty or null titles are normalized to "" so that the headline, the ticker and the
            // track title extra always get a non-null value.
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = "";
            }

            // Play/pause action
            Intent serviceIntent = new Intent(getApplicationContext(), EspnAudioService.class);
            serviceIntent.putExtra(STOP_ON_PAUSE, mStopOnPause);
            try {
                if (isPlaying()) {
                    if (mStopOnPause) {
                        serviceIntent.setAction(ACTION_STOP);
                    } else {
                        serviceIntent.setAction(ACTION_PAUSE);
                    }
                } else {
                    serviceIntent.setAction(ACTION_PLAY);
                }
            } catch (IllegalStateException e) { // When isPlaying() is called, there is a chance that this can be thrown.
                serviceIntent.setAction(ACTION_PLAY);
            }
            // Request code 0 for play/pause and 1 for stop keep the two service PendingIntents
            // apart, since their intents differ only in action and extras.
            PendingIntent pServiceIntent = PendingIntent.getService(getApplicationContext(), 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Stop action
            Intent serviceIntent1 = new Intent(getApplicationContext(), EspnAudioService.class);
            serviceIntent1.setAction(ACTION_STOP);
            serviceIntent1.putExtra(CLEAR_NOTIFICATION, true);
            serviceIntent1.putExtra(STOP_FROM_NOTIFICATION, true);
            PendingIntent pauseServiceIntent = PendingIntent.getService(getApplicationContext(), 1, serviceIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntent = new Intent();
            if (!TextUtils.isEmpty(mNotificationActivityName)) {
                try {
                    // The named class is loaded first. If that fails, the name is passed as a
                    // plain class name within this package instead.
                    Class<?> clz = Class.forName(mNotificationActivityName);
                    notificationIntent.setClass(mContext, clz);
                } catch (Exception e) {
                    notificationIntent.setClassName(mContext, mNotificationActivityName);
                }
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // When a uid is set, the custom action and the uid extra take the place of
                // ACTION_MAIN.
                if (!TextUtils.isEmpty(mUid)) {
                    notificationIntent.setAction("com.solrotix.customAction");
                    notificationIntent.putExtra(UID_PARAM, mUid);
                } else {
                    notificationIntent.setAction(Intent.ACTION_MAIN);
                }

            } else if (!TextUtils.isEmpty(mNotificationActivityUri) && !TextUtils.isEmpty(mNotificationBroadcastName)) {
                notificationIntent.setClassName(mContext, mNotificationBroadcastName);
                notificationIntent.putExtra(NOTIFICATION_ACTIVITY_URI, mNotificationActivityUri);
            } else {
                notificationIntent.setPackage(mContext.getPackageName());
                notificationIntent.setAction(Intent.ACTION_MAIN);
            }

            if (!TextUtils.isEmpty(mTitle)) {
                notificationIntent.putExtra(TRACK_TITLE, mTitle);
            }

            if (!TextUtils.isEmpty(mDescription)) {
                notificationIntent.putExtra(TRACK_DESCRIPTION, mDescription);
            }

            if (!TextUtils.isEmpty(mHDThumbnailUrl)) {
                notificationIntent.putExtra(TRACK_HD_THUMBNAIL_URL, mHDThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mSquareThumbnailUrl)) {
                notificationIntent.putExtra(TRACK_SQUARE_THUMBNAIL_URL, mSquareThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mTrackUrl)) {
                notificationIntent.putExtra(TRACK_URL, mTrackUrl);
            }

            if (!TextUtils.isEmpty(mApiUrl)) {
                notificationIntent.putExtra(API_URL, mApiUrl);
            }

            if (!TextUtils.isEmpty(mTrackId)) {
                notificationIntent.putExtra(TRACK_ID, mTrackId);
            }

            if (mTrackEndTime >= 0) {
                notificationIntent.putExtra(TRACK_END_TIME, mTrackEndTime);
            }

            PendingIntent pIntent;
            // This test checks only for a non-null uri. Earlier, the broadcast target is used only
            // when both the uri and the broadcast name are non-empty, so the two checks can
            // disagree.
            if (mNotificationActivityUri != null) {
                // The broadcast PendingIntent always uses request code 0 and flags 0, so any later
                // matching intent reuses the existing PendingIntent.
                pIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent, 0);
            } else {
                // Use a new request code for each activity pending intent
                NOTIFICATION_UNQ_ID++;
                // The static counter gives each activity PendingIntent a new request code, so
                // FLAG_UPDATE_CURRENT never overwrites the extras of an earlier notification's
                // intent.
                pIntent = PendingIntent.getActivity(mContext, NOTIFICATION_UNQ_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // getDimension() returns pixels as a float. The cast truncates it, and the same size
            // is used for both width and height to request a square image.
            int dimensionPixelSize = (int) getResources().getDimension(R.dimen.on_air_thumbnail_expanded);
            int dimensionPixelSizeSmall = (int) getResources().getDimension(R.dimen.on_air_thumbnail_collapsed);
            Bitmap mSDBitmap = getNotificationImage(mSquareThumbnailUrl, dimensionPixelSize, dimensionPixelSize);
            Bitmap mSmallBitmap = getNotificationImage(mSquareThumbnailUrl, dimensionPixelSizeSmall, dimensionPixelSizeSmall);
            // The HD bitmap is requested without a size, so no combiner settings are added to its
            // url. It is kept in a field because the remote control view reuses it as artwork.
            mHDBitmap = getNotificationImage(mHDThumbnailUrl);

            RemoteViews notificationView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.audio_notification_collapsed);
            notificationView.setImageViewBitmap(R.id.thumbnail, mSmallBitmap);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notificationView.setInt(R.id.cancel_button, "setImageAlpha", 96);
            } else {
                notificationView.setInt(R.id.cancel_button, "setAlpha", 96);
            }

            notificationView.setTextViewText(R.id.headline, mTitle);

            // The preparing state takes priority over isPlaying(): the play/pause button is hidden
            // and the refresh view is shown until the player reports prepared.
            if (mIsPreparing) {
                notificationView.setViewVisibility(R.id.play_pause_button, View.GONE);
                notificationView.setViewVisibility(R.id.refresh, View.VISIBLE);
            } else if (isPlaying()) {
                notificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                notificationView.setViewVisibility(R.id.refresh, View.GONE);
                notificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
            } else {
                notificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                notificationView.setViewVisibility(R.id.refresh, View.GONE);
                notificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_play);
            }
            notificationView.setOnClickPendingIntent(R.id.play_pause_button, pServiceIntent);
            notificationView.setOnClickPendingIntent(R.id.cancel_button, pauseServiceIntent);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext)
                    .setContent(notificationView)
                    .setContentIntent(pIntent)
                    .setTicker(mTitle)
                    .setSmallIcon(R.drawable.ic_stat_notify);

            final Notification notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Expanded layout:
                RemoteViews bigNotificationView =
                        new RemoteViews(getApplicationContext().getPackageName(), R.layout.audio_notification_expanded);

                // Set album image:
                if (mSDBitmap != null) {
                    bigNotificationView.setImageViewBitmap(R.id.thumbnail, mSDBitmap);
                }
                // This inner check is always true inside the outer JELLY_BEAN branch. The setAlpha
                // path is never reached here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bigNotificationView.setInt(R.id.cancel_button, "setImageAlpha", 96);
                } else {
                    bigNotificationView.setInt(R.id.cancel_button, "setAlpha", 96);
                }

                bigNotificationView.setTextViewText(R.id.headline, mTitle);

                try {
                    if (mIsPreparing) {
                        bigNotificationView.setViewVisibility(R.id.play_pause_button, View.GONE);
                        bigNotificationView.setViewVisibility(R.id.refresh, View.VISIBLE);
                    } else if (isPlaying()) {
                        bigNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
                        bigNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                        bigNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                    } else {
                        bigNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_play);
                        bigNotificationView.setViewVisibility(R.id.play_pause_button, View.VISIBLE);
                        bigNotificationView.setViewVisibility(R.id.refresh, View.GONE);
                    }
                } catch (IllegalStateException e) {  // if the player is not in the right state you might get this call.
                    // If the player state throws here, the expanded view falls back to the pause
                    // icon while the visibility of the views is left unchanged.
                    bigNotificationView.setImageViewResource(R.id.play_pause_button, R.drawable.notification_pause);
                }
                bigNotificationView.setOnClickPendingIntent(R.id.play_pause_button, pServiceIntent);
                bigNotificationView.setOnClickPendingIntent(R.id.cancel_button, pauseServiceIntent);

                notification.bigContentView = bigNotificationView;
            }

            // The notification is built on an AsyncTask worker thread, but startForeground() is
            // posted to the service's main-thread handler.
            mHandler.post(new Runnable() { // Service's handler posts a task to the service's main thread
                public void run() {
                    startForeground(NOTIFICATION_ID, notification);
                }
            });

            return null;
        }

        private Bitmap getNotificationImage(String notificationImageUrl) {
            return getNotificationImage(notificationImageUrl, -1, -1);
        }

        /**
         * Loads the image for the url from the cache, or downloads it synchronously. When a width
         * and height are given, they are added to the url as Image Combiner settings.
         *
         * @param  notificationImageUrl Url for the image.
         * @param  height               Height requested for the image.
         * @param  width                Width requested for the image.
         * @return                      A Bitmap object that can be displayed to the user (if successful).
         */
        private Bitmap getNotificationImage(String notificationImageUrl, int height, int width) {
            Bitmap result = null;
            if (TextUtils.isEmpty(notificationImageUrl)) {
                return result;
            }

            String modifiedUrl = notificationImageUrl;
            // Combiner settings are added only when both sizes are positive. The unsized overload
            // passes -1 and -1, so it fetches the url unchanged.
            if (height > 0 && width > 0) {
                CombinerSettings settings = new CombinerSettings();
                modifiedUrl = CombinerUtils.buildScaledUrl(notificationImageUrl, width, height, settings, true, true, false);
            }

            // The cache key is the modified url, so each requested size of the same image is
            // cached as a separate entry.
            result = EspnImageCacheManager.getInstance().getBitmap(modifiedUrl);

            // Bitmap will be null if it could not be found in the cache
            if (result == null) {
                InputStream is = null;
                try {
                    URL url = new URL(modifiedUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    // Any status other than 200 leaves the result null, so nothing is cached and
                    // the notification shows no image.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = con.getInputStream();
                        result = ImageUtil.decodeSampledBitmapFromInputStream(is, width, height);
                    }
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                }

                if (result != null) {
                    EspnImageCacheManager.getInstance().putBitmap(modifiedUrl, result);
                }
            }

            return result;
        }
    }
}
