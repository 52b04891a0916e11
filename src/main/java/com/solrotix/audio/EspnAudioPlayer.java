/*
 * Keeps one process-wide controller that sends playback commands to a background audio service and
 * reflects the service's state back into views and listeners. Track metadata is gathered through
 * chained setters and packed into Intent extras when startPlayback, seek, pausePlayback or
 * stopPlayback start the service; each of these also binds to the service if it is not yet bound.
 * Once bound, a pair of Messengers carries requests to the service and status messages back into
 * IncomingHandler. The handler shows or hides the attached views, updates playerState and the
 * cached track times, and forwards events to weakly held listeners. onResume attaches a parent
 * view and binds; onPause drops the views and the lifecycle listener and unbinds.
 * playButtonHandler and seekHelper choose which command to send from playerState.
 */
package com.solrotix.audio;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrotix.audio.json.JSStation;

import java.lang.ref.WeakReference;

/**
 * All instance state is shared between the public API and IncomingHandler. The handler runs on the
 * Looper of the thread that created the instance, so both are normally used on that one thread.
 */
@Deprecated
@TargetApi(16)
public class EspnAudioPlayer {

    private static final String TAG = "EspnAudioPlayer";

    /**
     * Message.what codes that IncomingHandler switches on. The service must post these exact
     * values for a branch to run, and MSG_AUDIO_PREPARE is also sent to the service right after
     * connecting.
     */
    protected static final int MSG_AUDIO_PAUSE = 0;
    protected static final int MSG_AUDIO_PREPARE = 1;
    protected static final int MSG_AUDIO_PLAY = 2;
    protected static final int MSG_AUDIO_STOP = 3;
    protected static final int MSG_AUDIO_FINISHED = 4;
    protected static final int MSG_AUDIO_BUFFERING_STARTED = 5;
    protected static final int MSG_AUDIO_BUFFERING_COMPLETED = 6;
    protected static final int MSG_AUDIO_LOADED = 7;
    protected static final int MSG_AUDIO_INFO = 8;
    protected static final int MSG_AUDIO_UPDATED = 9;
    protected static final int MSG_AUDIO_ERROR = 10;
    protected static final int MSG_AUDIO_SEEK = 11;
    protected static final int MSG_GET_PROGRESS = 12;
    protected static final int MSG_GET_SCHEDULED_PROGRESS = 13;
    protected static final int MSG_AUDIO_FINISHED_FORM_NOTIFICATION = 14;

    /**
     * Values of playerState. Pause and start messages set PAUSED or PLAYING, stop and finish set
     * COMPLETE, an error sets ERROR, and resetPlayerState returns to NOT_STARTED.
     */
    public static final int PLAYER_STATE_NOT_STARTED = 0;
    public static final int PLAYER_STATE_PAUSED = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_COMPLETE = 3;
    public static final int PLAYER_STATE_ERROR = 4;

    /**
     * getInstance creates this with the first Context it receives and ignores the context passed
     * on every later call.
     */
    private static EspnAudioPlayer sAudioPlayer;
    /**
     * Both listeners are held weakly. Once a listener is collected, every callback meant for it is
     * skipped.
     */
    private WeakReference<AudioLifecycleCallbacks> mListener;
    private WeakReference<PlayerInformationCallbacks> mPlayerInformationListener;
    private View mParent;
    private View mRefresh;
    private TextView mTitle;
    private ImageView mShowLogo, mPlayPauseButton, mCloseButton;
    public Integer playerState = PLAYER_STATE_NOT_STARTED;
    /**
     * mStopOnPause goes out with every start, pause, stop and bind intent. mPlayFromStart is set
     * when playback completes and cleared by seekHelper, playButtonHandler and resetPlayerState.
     */
    private boolean mIsPlaying, mStopOnPause, mPlayFromStart;
    private Context mContext;
    private String mThumbnailUrl, mTitleString, mUrl, mApiUrl, mShowId, mNotificationActivityName, mUid, mSquareThumbnailUrl;
    private String mNotificationActivityUri, mNotificationBroadcastName;
    /**
     * The starting position is in milliseconds and is used once, by the next startPlayback. The
     * update time is whatever subscribeToProgress stored.
     */
    private Integer mPlayingStartingPosition, mProgressUpdateTime;
    /**
     * Whole seconds, derived from millisecond values by integer division by 1000.
     */
    private int mRemainingTrackTime, mCurrentTrackTime;
    /**
     * Sent to the service only when it is greater than zero.
     */
    private long mEndTimeMillis;
    /**
     * While true, scheduled progress updates leave the cached times alone, so a drag on the seek
     * bar is not overwritten.
     */
    private boolean mIsSeeking = false;
    /**
     * Duration in seconds. It is null until known, and while null seekHelper does nothing.
     */
    private Integer mPlayerTrackDuration = null;

    /**
     * Private so that every caller goes through getInstance and shares one instance.
     */
    private EspnAudioPlayer(Context context) {
        mContext = context;
    }

    public void setSeeking(boolean isSeeking) {
        this.mIsSeeking = isSeeking;
    }

    /**
     * Lazily creates the instance on the first call and returns the same object on every later
     * call.
     */
    public static EspnAudioPlayer getInstance(Context context) {
        if (sAudioPlayer == null) {
            sAudioPlayer = new EspnAudioPlayer(context);
        }
        return sAudioPlayer;
    }

    /**
     * The parent must be a ViewGroup, or the cast throws. mContext is switched to the application
     * context so the long-lived singleton does not hold the view's activity.
     */
    private void initPlayer(View viewParent) {
        mParent = viewParent;
        ((ViewGroup) mParent).removeAllViews();
        mContext = viewParent.getContext().getApplicationContext();
    }


    /**
     * Set in onServiceConnected and cleared on disconnect or unbind. Every message send checks it,
     * and connectToService uses it to avoid binding twice.
     */
    private boolean mBound = false;

    /**
     * Delivers the value as given, plus the current metadata, as a start command to the service.
     * seekHelper passes its relative offset in seconds here. Unlike startPlayback, this sends no
     * stop-on-pause flag, start position, notification URI or broadcast name. It does nothing only
     * when the instance was created with a null context.
     */
    public void seek(int durationInSeconds) {
        if (mContext != null) {
            Intent i = new Intent(mContext, EspnAudioService.class);
            i.setAction("com.solrotix.audio.action.SEEK");
            i.putExtra("com.solrotix.audio.seek_duration", durationInSeconds);

            if (!TextUtils.isEmpty(mThumbnailUrl)) {
                i.putExtra("com.solrotix.audio.track_hd_thumbnail_url", mThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mSquareThumbnailUrl)) {
                i.putExtra("com.solrotix.audio.track_square_thumbnail_url", mSquareThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mTitleString)) {
                i.putExtra("com.solrotix.audio.track_title", mTitleString);
            }

            if (!TextUtils.isEmpty(mUrl)) {
                i.putExtra("com.solrotix.audio.track_url", mUrl);
            }

            if (!TextUtils.isEmpty(mApiUrl)) {
                i.putExtra("com.solrotix.audio.apiUrl", mApiUrl);
            }

            if (!TextUtils.isEmpty(mShowId)) {
                i.putExtra("com.solrotix.audio.track_id", mShowId);
            }

            // Zero or a negative value means no end time, so the extra is left out.
            if (mEndTimeMillis > 0) {
                i.putExtra("com.solrotix.audio.track_end_time", mEndTimeMillis);
            }

            // Put even when null, unlike the other metadata extras above.
            i.putExtra("com.solrotix.audio.notification_activity_name", mNotificationActivityName);
            if (!TextUtils.isEmpty(mUid)) {
                i.putExtra("com.solrotix.audio.notification_activity_uid", mUid);
            }
            // The command goes through startService. Binding below only opens the message channel
            // back from the service.
            mContext.startService(i);
            if (mRefresh != null) {
                mRefresh.setVisibility(View.GONE);
            }
            // Binding after the command lets status messages reach IncomingHandler.
            // connectToService checks mBound again.
            if (!mBound) {
                connectToService();
            }
        }
    }

    /**
     * Asks the bound service, using request code 3 with the interval in arg1, to push progress to
     * mMessenger. Pushed progress is handled in the MSG_GET_SCHEDULED_PROGRESS case. When unbound
     * it silently does nothing, so it only takes effect after the connection is made.
     */
    public void sendSubscribeEvent(int updateTime) {
        if (mBound && mService != null) {
            Message request = Message.obtain();
            request.replyTo = mMessenger;
            request.what = 3;
            request.arg1 = updateTime;
            try {
                mService.send(request);
            } catch (RemoteException e) {
                // A failed send is only logged. The request is not retried and no state changes.
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Sends request code 4 with no arguments. IncomingHandler also calls this when pushed progress
     * arrives and no information listener is left.
     */
    public void stopProgressSubscription() {
        if (mBound && mService != null) {
            Message request = Message.obtain();
            request.replyTo = mMessenger;
            request.what = 4;
            try {
                mService.send(request);
            } catch (RemoteException e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Stop and pause differ only in the intent action. Both carry the stop-on-pause flag.
     */
    public void stopPlayback() {
        stopOrPause(true);
    }

    public void pausePlayback() {
        stopOrPause(false);
    }

    private void stopOrPause(boolean stop) {
        if (mContext != null) {
            Intent i = new Intent(mContext, EspnAudioService.class);
            i.putExtra("com.solrotix.audio.stop_on_pause", mStopOnPause);
            if (stop) {
                i.setAction("com.solrotix.audio.action.STOP");
            } else {
                i.setAction("com.solrotix.audio.action.PAUSE");
            }
            mContext.startService(i);
            if (mRefresh != null) {
                mRefresh.setVisibility(View.GONE);
            }
            if (!mBound) {
                connectToService();
            }
        }
    }

    /**
     * Replaces any earlier listener. onPause clears it, so it must be set again after each resume.
     */
    public void setAudioStatusListener(AudioLifecycleCallbacks listener) {
        mListener = new WeakReference<>(listener);
    }

    public void setPlayerInformationListener(PlayerInformationCallbacks listener) {
        mPlayerInformationListener = new WeakReference<>(listener);
    }

    /**
     * Returns null when no listener was set or the referent has been collected.
     */
    private PlayerInformationCallbacks getPlayerInformationListener() {
        return mPlayerInformationListener != null ? mPlayerInformationListener.get() : null;
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper. That thread must
     * therefore have one, such as the main thread.
     */
    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PAUSE:
                    Log.d(TAG, "Playback Paused");
                    if (mParent != null) {
                        mParent.setVisibility(View.VISIBLE);
                    }
                    if (mRefresh != null) {
                        mRefresh.setVisibility(View.GONE);
                    }
                    mIsPlaying = false;
                    // playerState changes only while a lifecycle listener is reachable. With none
                    // attached, a status message updates the views and mIsPlaying but keeps the
                    // old playerState.
                    if (mListener != null && mListener.get() != null) {
                        // The internal state is updated before the listener runs, so
                        // getPlayerState already returns the new value inside the callback.
                        onPlaybackPaused();
                        mListener.get().onPlaybackPaused();
                    }
                    break;
                // The loading indicator is shown and the play/pause button hidden until a play,
                // pause or info message hides the indicator again.
                case MSG_AUDIO_PREPARE:
                    Log.d(TAG, "Playback Preparing");
                    if (mPlayPauseButton != null) {
                        mPlayPauseButton.setVisibility(View.GONE);
                    }
                    if (mParent != null) {
                        mParent.setVisibility(View.VISIBLE);
                    }
                    if (mRefresh != null) {
                        mRefresh.setVisibility(View.VISIBLE);
                    }
                    mIsPlaying = false;
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().onLoadingStart();
                    }
                    break;
                case MSG_AUDIO_PLAY:
                    Log.d(TAG, "Playback Started");
                    if (mParent != null) {
                        mParent.setVisibility(View.VISIBLE);
                    }
                    if (mRefresh != null) {
                        mRefresh.setVisibility(View.GONE);
                    }
                    mIsPlaying = true;
                    if (mListener != null && mListener.get() != null) {
                        onPlaybackStarted();
                        mListener.get().onPlaybackStarted();
                    }
                    break;
                case MSG_AUDIO_STOP:
                    Log.d(TAG, "Playback Stopped");
                    if (mParent != null) {
                        mParent.setVisibility(View.GONE);
                    }
                    mIsPlaying = false;
                    if (mListener != null && mListener.get() != null) {
                        onPlaybackStopped();
                        // Reports the last cached position from progress or seek messages, not a
                        // fresh value from the service.
                        mListener.get().onPlaybackStopped(getCurrentTrackTime());
                    }
                    break;
                case MSG_AUDIO_FINISHED:
                    Log.d(TAG, "Playback Finished");
                    if (mParent != null) {
                        mParent.setVisibility(View.GONE);
                    }
                    // Unbinds immediately. The next start, seek, pause or stop command binds
                    // again.
                    disconnectFromService();
                    mIsPlaying = false;
                    if (mListener != null && mListener.get() != null) {
                        onPlaybackCompleted();
                        mListener.get().onPlaybackCompleted(getCurrentTrackTime());
                    }
                    break;
                case MSG_AUDIO_BUFFERING_STARTED:
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().onBufferingStart();
                    }
                    break;
                case MSG_AUDIO_BUFFERING_COMPLETED:
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().onBufferingStop();
                    }
                    break;
                case MSG_AUDIO_LOADED:
                    if (mListener != null && mListener.get() != null) {
                        // The duration from arg2 in milliseconds is cached before the listener
                        // runs. For example, arg2 125400 gives 125 seconds, with remaining time
                        // also 125. Both listener overloads are called.
                        onLoadingStop(msg.arg2);
                        mListener.get().onLoadingStop();
                        mListener.get().onLoadingStop(msg.arg2);
                    }
                    break;
                case MSG_AUDIO_ERROR:
                    if (mListener != null && mListener.get() != null) {
                        onError();
                        mListener.get().onError();
                    }
                    break;
                case MSG_AUDIO_SEEK:
                    // Here the listener is told before the cached times change, so
                    // getCurrentTrackTime inside onSeekCompleted still returns the position from
                    // before the seek.
                    Bundle seekData = msg.getData();
                    if (mListener != null && mListener.get() != null) {
                        boolean isPlaying = seekData.getBoolean("com.solrotix.audio.playing_state");
                        int playerProgress = seekData.getInt("com.solrotix.audio.player_progress");
                        mListener.get().onSeekCompleted(isPlaying, playerProgress);
                        seekCompleted(isPlaying, playerProgress);
                    }
                    break;
                case MSG_AUDIO_INFO:
                    Bundle audioData = msg.getData();
                    // Title and URL are taken from the bundle only when their keys are present.
                    // The view is updated only while attached.
                    if (audioData.containsKey("com.solrotix.audio.track_title") && mTitle != null) {
                        mTitle.setText(audioData.getString("com.solrotix.audio.track_title"));
                    }
                    if (audioData.containsKey("com.solrotix.audio.track_hd_thumbnail_url") && mShowLogo != null) {
                    }
                    if (audioData.containsKey("com.solrotix.audio.track_url")) {
                        mUrl = audioData.getString("com.solrotix.audio.track_url");
                    }
                    // arg1 picks a display branch. A value of 1 hides the view, unbinds and
                    // reports a stop. A value of 4 shows the view as playing with no callback. A
                    // value of 2 shows it as paused and notifies the listener. A value of 3 shows
                    // loading. No branch changes playerState, and any other value only updates
                    // title and URL.
                    switch (msg.arg1) {
                        case 1:
                            Log.d(TAG, "Playback Stopped");
                            if (mParent != null) {
                                mParent.setVisibility(View.GONE);
                            }
                            disconnectFromService();
                            mIsPlaying = false;
                            if (mListener != null && mListener.get() != null) {
                                mListener.get().onPlaybackStopped(getCurrentTrackTime());
                            }
                            break;
                        case 4:
                            Log.d(TAG, "Playback Started");
                            if (mParent != null) {
                                mParent.setVisibility(View.VISIBLE);
                            }
                            if (mRefresh != null) {
                                mRefresh.setVisibility(View.GONE);
                            }
                            mIsPlaying = true;
                            break;
                        case 2:
                            Log.d(TAG, "Playback Paused");
                            if (mParent != null) {
                                mParent.setVisibility(View.VISIBLE);
                            }
                            if (mRefresh != null) {
                                mRefresh.setVisibility(View.GONE);
                            }
                            mIsPlaying = false;
                            if (mListener != null && mListener.get() != null) {
                                mListener.get().onPlaybackPaused();
                            }
                            break;
                        case 3:
                            Log.d(TAG, "Playback Loading");
                            if (mPlayPauseButton != null) {
                                mPlayPauseButton.setVisibility(View.GONE);
                            }
                            if (mParent != null) {
                                mParent.setVisibility(View.VISIBLE);
                            }
                            if (mRefresh != null) {
                                mRefresh.setVisibility(View.VISIBLE);
                            }
                            mIsPlaying = false;
                            break;
                    }
                    break;
                case MSG_AUDIO_UPDATED:
                    Bundle updatedAudioData = msg.getData();
                    // If the bundle lacks a title, the previously stored title is passed to the
                    // listener.
                    if (updatedAudioData != null && updatedAudioData.containsKey("com.solrotix.audio.track_title")) {
                        mTitleString = updatedAudioData.getString("com.solrotix.audio.track_title");
                    }
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().onPlaybackUpdated(mTitleString);
                    }
                    break;
                // Pushed progress updates the cached seconds, unless a seek is in progress, and
                // the raw millisecond values go to the information listener. With no listener
                // left, the subscription is cancelled so the service stops pushing.
                case MSG_GET_SCHEDULED_PROGRESS:
                    PlayerInformationCallbacks infoListener = getPlayerInformationListener();
                    if (infoListener != null) {
                        Bundle extras = msg.getData();
                        updateSeekBarProgress(extras.getInt("com.solrotix.audio.player_progress")
                                , extras.getInt("com.solrotix.audio.player_duration"));
                        infoListener.onProgressScheduled(extras.getInt("com.solrotix.audio.player_progress")
                                , extras.getInt("com.solrotix.audio.player_duration"));
                    } else {
                        stopProgressSubscription();
                    }
                    break;
                // A one-shot answer to getPlayerProgress. It is forwarded in milliseconds and not
                // cached.
                case MSG_GET_PROGRESS:
                    PlayerInformationCallbacks progressListener = getPlayerInformationListener();
                    if (progressListener != null) {
                        Bundle progressData = msg.getData();
                        progressListener.onProgressObtained(progressData.getInt("com.solrotix.audio.player_progress")
                                , progressData.getInt("com.solrotix.audio.player_duration"));
                    }
                    break;
                // Dismissal from the notification is reported only to the information listener.
                // Neither playerState nor the binding changes.
                case MSG_AUDIO_FINISHED_FORM_NOTIFICATION:
                    PlayerInformationCallbacks notificationListener = getPlayerInformationListener();
                    if (notificationListener != null) {
                        notificationListener.onNotificationCancelled();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Messenger for the service's binder. It is null until the first connection and reset when the
     * service process disconnects.
     */
    private Messenger mService;

    /**
     * Target we publish for clients to send messages to IncomingHandler.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler());
    /**
     * Class for interacting with the main interface of the service.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        // Wraps the binder and marks the connection bound. It then sends MSG_AUDIO_PREPARE with
        // replyTo set, so the service has a Messenger to post status messages back to.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "Service Connected");
            mService = new Messenger(service);
            mBound = true;

            Message request = Message.obtain();
            request.replyTo = mMessenger;
            request.what = MSG_AUDIO_PREPARE;
            try {
                mService.send(request);
            } catch (RemoteException e) {
                Log.d(TAG, e.getMessage());
            }
        }

        // Android calls this only when the service's process goes away unexpectedly, not on
        // unbindService. For that reason disconnectFromService clears mBound itself.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "Service disconnected");
            mBound = false;
            mService = null;
        }
    };

    /**
     * Requests a one-shot progress reading with request code 2. The answer is handled in the
     * MSG_GET_PROGRESS case, and nothing is sent while unbound.
     */
    public void getPlayerProgress() {
        if (mBound && mService != null) {
            Message request = Message.obtain();
            request.replyTo = mMessenger;
            request.what = 2;
            try {
                mService.send(request);
            } catch (RemoteException e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Setters return the shared instance for chaining, which is this object since the constructor
     * is private. Values persist until replaced and go out with every later command.
     */
    public EspnAudioPlayer setTrackEndTime(long endTimeMillis) {
        mEndTimeMillis = endTimeMillis;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setClubhouseUid(String uid) {
        mUid = uid;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setApiUrl(String apiUrl) {
        mApiUrl = apiUrl;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setTrackId(String id) {
        mShowId = id;
        return sAudioPlayer;
    }

    /**
     * The three notification targets interact. Setting a name clears URI and broadcast, setting a
     * URI clears the name but keeps the broadcast, and setting a broadcast clears neither.
     */
    public EspnAudioPlayer setNotificationActivityName(String notificationActivityName) {
        this.mNotificationActivityName = notificationActivityName;
        this.mNotificationActivityUri = null;
        this.mNotificationBroadcastName = null;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setNotificationActivityUri(String notificationActivityUri) {
        this.mNotificationActivityUri = notificationActivityUri;
        this.mNotificationActivityName = null;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setNotificationBroadcast(String notificationBroadcastName) {
        this.mNotificationBroadcastName = notificationBroadcastName;
        return sAudioPlayer;
    }

    public EspnAudioPlayer setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
        return sAudioPlayer;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public EspnAudioPlayer setSquareThumbnailUrl(String squareThumbnailUrl) {
        mSquareThumbnailUrl = squareThumbnailUrl;
        return sAudioPlayer;
    }

    public String getSquareThumbnailUrl() {
        return mSquareThumbnailUrl;
    }

    /**
     * Also updates the title view immediately when one is attached.
     */
    public EspnAudioPlayer setTitle(String title) {
        mTitleString = title;
        if (mTitle != null) {
            mTitle.setText(title);
        }
        return sAudioPlayer;
    }

    public String getTitle() {
        return mTitleString;
    }

    public EspnAudioPlayer setTrack(String url) {
        mUrl = url;
        return sAudioPlayer;
    }


    /**
     * Milliseconds. It is consumed and cleared by the next startPlayback.
     */
    public EspnAudioPlayer setStartingPosition(Integer currentPosition) {
        mPlayingStartingPosition = currentPosition;
        return sAudioPlayer;
    }

    public String getTrack() {
        return mUrl;
    }

    public EspnAudioPlayer setStopOnPause(boolean stopOnPause) {
        mStopOnPause = stopOnPause;
        return sAudioPlayer;
    }


    /**
     * Only stores the interval. startPlayback sends it in the subscribe_duration extra, and only
     * once a track duration is known.
     */
    public EspnAudioPlayer subscribeToProgress(Integer progressUpdateTime) {
        mProgressUpdateTime = progressUpdateTime;
        return sAudioPlayer;
    }


    /**
     * Seconds, matching the units of the cached current and remaining times.
     */
    public EspnAudioPlayer setTrackDuration(int playerTrackDuration) {
        mPlayerTrackDuration = playerTrackDuration;
        return sAudioPlayer;
    }


    public int getPlayerState() {
        return playerState;
    }


    public int getRemainingTrackTime() {
        return mRemainingTrackTime;
    }


    public int getCurrentTrackTime() {
        return mCurrentTrackTime;
    }


    /**
     * Returns 0 while the duration is unknown.
     */
    public int getPlayerDurationTime() {
        return mPlayerTrackDuration != null ? mPlayerTrackDuration : 0;
    }


    /**
     * Builds the fullest command intent: all non-empty metadata, the optional start offset and
     * subscription interval, and all three notification targets.
     */
    public void startPlayback() {
        if (mContext != null) {
            Intent i = new Intent(mContext, EspnAudioService.class);
            i.setAction("com.solrotix.audio.action.PLAY");
            i.putExtra("com.solrotix.audio.stop_on_pause", mStopOnPause);
            if (!TextUtils.isEmpty(mThumbnailUrl)) {
                i.putExtra("com.solrotix.audio.track_hd_thumbnail_url", mThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mSquareThumbnailUrl)) {
                i.putExtra("com.solrotix.audio.track_square_thumbnail_url", mSquareThumbnailUrl);
            }

            if (!TextUtils.isEmpty(mTitleString)) {
                i.putExtra("com.solrotix.audio.track_title", mTitleString);
            }

            if (!TextUtils.isEmpty(mUrl)) {
                i.putExtra("com.solrotix.audio.track_url", mUrl);
            }

            if (!TextUtils.isEmpty(mApiUrl)) {
                i.putExtra("com.solrotix.audio.apiUrl", mApiUrl);
            }

            if (!TextUtils.isEmpty(mShowId)) {
                i.putExtra("com.solrotix.audio.track_id", mShowId);
            }

            if (mEndTimeMillis > 0) {

                i.putExtra("com.solrotix.audio.track_end_time", mEndTimeMillis);
            }

            // The start offset is used once. Clearing it means a later resume from pause does not
            // jump back to it.
            if (mPlayingStartingPosition != null) {
                i.putExtra("com.solrotix.audio.player_progress", mPlayingStartingPosition);
                mPlayingStartingPosition = null;
            }

            // Gated on a known duration, so an interval set before any duration arrives is held
            // until a later start.
            if (mPlayerTrackDuration != null) {
                i.putExtra("com.solrotix.audio.subscribe_duration", mProgressUpdateTime);
            }

            // Name, URI and broadcast are always put, even when null.
            i.putExtra("com.solrotix.audio.notification_activity_name", mNotificationActivityName);
            if (!TextUtils.isEmpty(mUid)) {
                i.putExtra("com.solrotix.audio.notification_activity_uid", mUid);
            }
            i.putExtra("com.solrotix.audio.notification_activity_uri", mNotificationActivityUri);
            i.putExtra("com.solrotix.audio.notification_broadcast_name", mNotificationBroadcastName);
            mContext.startService(i);
            if (mRefresh != null) {
                mRefresh.setVisibility(View.GONE);
            }
            if (!mBound) {
                connectToService();
            }
        }
    }

    /**
     * Reflects the last status message, not playerState. For example, info with arg1 4 sets this
     * true while playerState stays unchanged.
     */
    public boolean isAudioPlaying() {

        return mIsPlaying;
    }

    /**
     * Attach a fresh parent view and bind. This must be called before status messages can reach
     * the handler again.
     */
    public void onResume(View parentView) {
        initPlayer(parentView);
        connectToService();
    }

    /**
     * Only views, the lifecycle listener and the binding are dropped. playerState, track times and
     * metadata remain for the next onResume, and the information listener and refresh view are
     * kept.
     */
    public void onPause() {
        //clear listener
        mListener = null;
        mParent = null;
        mPlayPauseButton = null;
        mCloseButton = null;
        mShowLogo = null;
        mTitle = null;
        disconnectFromService();
    }

    /**
     * Called on the handler's thread. The track times passed in are whole seconds.
     */
    public interface AudioLifecycleCallbacks {
        void onPlaybackStarted();

        void onPlaybackPaused();

        void onPlaybackStopped(int currentTrackTimeInSeconds);

        void onPlaybackCompleted(int currentTrackTimeInSeconds);

        void onPlaybackUpdated(String id);

        void onLoadingStart();

        void onLoadingStop();

        void onLoadingStop(int duration);

        void onError();

        void onBufferingStart();

        void onBufferingStop();

        void onSeekCompleted(boolean isPlaying, int playerProgress);

        void onTrackUpdate(JSStation audioKey, String show);
    }

    /**
     * Progress and duration here are the service's millisecond values, passed through unchanged.
     */
    public interface PlayerInformationCallbacks {
        void onProgressObtained(int playerProgress, int playerDuration);

        void onProgressScheduled(int playerProgress, int playerDuration);

        void onNotificationCancelled();
    }

    /**
     * At load, playback has not moved yet, so remaining equals the whole duration. The current
     * time is left as it was.
     */
    private void onLoadingStop(int durationMillis) {
        mPlayerTrackDuration = durationMillis / 1000;
        mRemainingTrackTime = mPlayerTrackDuration;
    }

    private void onPlaybackPaused() {
        this.playerState = PLAYER_STATE_PAUSED;
    }

    private void onPlaybackStarted() {
        this.playerState = PLAYER_STATE_PLAYING;
    }

    private void onPlaybackStopped() {
        this.playerState = PLAYER_STATE_COMPLETE;
    }

    /**
     * A completion after an error keeps ERROR, so the play button retries from the cached
     * position. Otherwise the next press restarts from zero.
     */
    private void onPlaybackCompleted() {
        if (this.playerState != PLAYER_STATE_ERROR) {
            this.playerState = PLAYER_STATE_COMPLETE;
            mPlayFromStart = true;
        }
    }

    private void onError() {
        this.playerState = PLAYER_STATE_ERROR;
    }

    /**
     * Example: progress 45300 ms and duration 180000 ms give current 45 s, duration 180 s and
     * remaining 135 s. Nothing changes while mIsSeeking is true.
     */
    private void updateSeekBarProgress(int seekbarProgress, int trackDuration) {
        int playerProgressInSeconds = seekbarProgress / 1000;

        if (!mIsSeeking) {
            mPlayerTrackDuration = trackDuration / 1000;
            mCurrentTrackTime = playerProgressInSeconds;
            mRemainingTrackTime = mPlayerTrackDuration - mCurrentTrackTime;
        }
    }

    /**
     * Example: a playerProgress of 60500 gives current 60 s, and with a duration of 180 s
     * remaining becomes 120 s. A COMPLETE state is kept so that playButtonHandler's
     * completed-track logic still applies.
     */
    private void seekCompleted(boolean isPlaying, int playerProgress) {
        mCurrentTrackTime = playerProgress / 1000;
        mRemainingTrackTime = mPlayerTrackDuration - mCurrentTrackTime;

        if (this.playerState != PLAYER_STATE_COMPLETE) {
            if (isPlaying) {
                this.playerState = PLAYER_STATE_PLAYING;
            } else {
                this.playerState = PLAYER_STATE_PAUSED;
            }
        }
    }

    /**
     * Moves the cached position by a relative number of seconds, clamped to the range 0 to
     * duration. For example, at 170 of 180 with +15, current becomes 180 and remaining becomes 0.
     * With no active playback the position is stored as the next start offset in milliseconds;
     * otherwise the same relative offset is sent to seek.
     */
    public synchronized void seekHelper(int seconds) {
        if (mPlayerTrackDuration == null) {
            return;
        }

        mCurrentTrackTime += seconds;

        if (mCurrentTrackTime < 0) {
            mCurrentTrackTime = 0;
        }

        if (mCurrentTrackTime > mPlayerTrackDuration) {
            mCurrentTrackTime = mPlayerTrackDuration;
        }

        mRemainingTrackTime = mPlayerTrackDuration - mCurrentTrackTime;
        if (mRemainingTrackTime < 0) {
            mRemainingTrackTime = 0;
        }

        if (mRemainingTrackTime > mPlayerTrackDuration) {
            mRemainingTrackTime = mPlayerTrackDuration;
        }

        // Without an active playback the position is kept for the next start
        if (this.playerState == PLAYER_STATE_COMPLETE ||
                this.playerState == PLAYER_STATE_ERROR ||
                this.playerState == PLAYER_STATE_NOT_STARTED) {
            mPlayingStartingPosition = mCurrentTrackTime * 1000;
        } else {
            seek(seconds);
        }

        // A manual seek cancels the restart-from-zero flag. The next play after completion then
        // starts at the position sought.
        mPlayFromStart = false;
    }

    /**
     * Picks the command from playerState. Paused or not started starts playback, playing pauses,
     * and completed or error starts again from a chosen offset.
     */
    public void playButtonHandler() {
        if (this.playerState == PLAYER_STATE_PAUSED
                || this.playerState == PLAYER_STATE_NOT_STARTED) {
            startPlayback();
        } else if (this.playerState == PLAYER_STATE_PLAYING) {
            pausePlayback();
        } else if (this.playerState == PLAYER_STATE_COMPLETE) {
            // Set only by a completion message that followed no error and had no seek after it, so
            // the track restarts from zero.
            if (mPlayFromStart) {
                mPlayFromStart = false;
                setStartingPosition(0);
                startPlayback();
            } else {
                // The track completed and was then sought, so it resumes from the cached position.
                // For example, 42 s becomes 42000 ms.
                setStartingPosition(mCurrentTrackTime * 1000);
                startPlayback();
            }
        } else if (this.playerState == PLAYER_STATE_ERROR) {
            // After an error, playback retries from the last cached position rather than from
            // zero.
            setStartingPosition(mCurrentTrackTime * 1000);
            startPlayback();
        }
    }

    /**
     * The duration becomes 0, not null, so seekHelper stays active and clamps every position to 0.
     * For example, seeking +10 stores a start offset of 0.
     */
    public void resetPlayerState(boolean stopPlayer) {
        this.playerState = PLAYER_STATE_NOT_STARTED;
        mCurrentTrackTime = 0;
        mPlayerTrackDuration = 0;
        mRemainingTrackTime = 0;
        mPlayFromStart = false;
        mIsSeeking = false;
        mPlayingStartingPosition = null;
        mProgressUpdateTime = null;
        if (stopPlayer) {
            stopOrPause(true);
        }
    }

    /**
     * Binds with BIND_WAIVE_PRIORITY and without BIND_AUTO_CREATE, so binding does not create the
     * service. The connection completes only once a start command has the service running. Any
     * bind exception is logged and the instance stays unbound.
     */
    private void connectToService() {
        Log.d(TAG, "Attempting to connect to service");
        if (!mBound) {
            Intent intent = new Intent(mContext, EspnAudioService.class);
            intent.putExtra("com.solrotix.audio.stop_on_pause", mStopOnPause);
            try {
                mContext.bindService(intent, mConnection, Context.BIND_WAIVE_PRIORITY);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Unbinds only when bound. mBound is cleared here because Android does not call
     * onServiceDisconnected for an unbind.
     */
    private void disconnectFromService() {
        Log.d(TAG, "Disconnecting from service");
        if (mBound && mConnection != null) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
    }
}
