/*
 * Drives one VideoView for a single URI. The constructor wires the view's listeners and the
 * overlaid controls, broadcasts a pause request to other music playback, requests audio focus, and
 * starts playback only if focus is granted. A self-rescheduling runnable on mHandler polls the
 * play state. It clears the loading indicator, ends the buffering phase and toggles the controls,
 * system UI and toolbar. The host must forward onPause and onResume: onPause cancels every
 * runnable queued on mHandler and saves the position that onResume seeks back to. Events go to the
 * VideoLifecycleCallbacks in whole seconds, and are skipped when the callbacks are null.
 */
package com.solrotix.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.ui.SystemUiHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH) class VideoPlayerControl
        implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "ESPNVideoPlayerControl";
    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final String CMDNAME = "command";
    private static final String CMDPAUSE = "pause";
    private static final String SERVICECMD = "com.android.music.musicservicecommand";
    /**
     * Saved playback position in milliseconds; -1 means nothing is saved, so onResume skips
     * restoring. onPause clamps negatives to 0, so every pause is followed by a restore.
     */
    private int mPositionWhenPaused = -1;
    /**
     * Set by onResume and cleared by onPause; regaining audio focus restarts playback only while
     * this is true.
     */
    private boolean mResumed;
    /**
     * True from a start call until the playing checker first sees the view playing, at which point
     * it reports the end of buffering once.
     */
    private boolean mBuffering;
    /**
     * While true, mHideRunnable keeps rescheduling instead of hiding the controls.
     */
    private boolean mPauseScreenHide;
    private final VideoView mVideoView;
    private final View mProgressView;
    private VideoControls mMediaController;
    private final Uri mUri;
    private final VideoLifecycleCallbacks mCallbacks;
    private SystemUiHelper mSystemUiHelper;
    private Toolbar mToolbar;

    /**
     * Every position and duration passed here is in whole seconds, truncated from milliseconds, so
     * 65,432 ms is reported as 65. playbackPaused gets true for pauses from the lifecycle, audio
     * focus loss or the constructor's stop, and false when the user toggles play/pause in the
     * controls.
     */
    interface VideoLifecycleCallbacks {
        void bufferingStart(int position);

        void bufferingStop();

        void playbackStarted(int position);

        void playbackCompleted(int position);

        void playbackPaused(boolean resumeStarted, int position);

        void videoLoaded(int duration);

        void scrubbed(int startPoint);
    }

    /**
     * Single handler for the playing checker and the delayed hide; onPause and onError clear
     * everything queued on it.
     */
    private final Handler mHandler = new Handler();

    /* The playing checker: polls the playing state of the VideoView every half second to
       hide the progress indicator, toggle the controls and report the end of buffering.
    */
    private final Runnable mPlayingChecker = new Runnable() {
        @Override public void run() {
            if (mVideoView.isPlaying()) {
                // The progress indicator is visible only until playback is first seen, so this
                // block runs once per load. It swaps the black loading background for a
                // transparent one and hides the chrome.
                if (mProgressView.getVisibility() == View.VISIBLE) {
                    mProgressView.setVisibility(View.GONE);
                    mVideoView.setBackgroundColor(mMediaController.getResources()
                            .getColor(R.color.transparent));
                    if (mSystemUiHelper.isShowing()) {
                        mSystemUiHelper.hide();
                        mMediaController.hide();
                        hideToolbar(mToolbar);
                    }
                }
                if (mSystemUiHelper.isOlderVersion()) {
                    mSystemUiHelper.show();
                }
                // Reached on the first poll that sees playback after a start call; clearing the
                // flag makes the three callbacks fire once per start.
                if (mBuffering) {
                    mBuffering = false;
                    if (mCallbacks != null) {
                        mCallbacks.bufferingStop();
                        mCallbacks.videoLoaded(mVideoView.getDuration() / 1000);
                        mCallbacks.playbackStarted(mVideoView.getCurrentPosition() / 1000);
                    }
                }
            } else {
                // When playback has stopped or paused, bring back the system UI, controls and
                // toolbar so the user can act.
                if (!mSystemUiHelper.isShowing()) {
                    mSystemUiHelper.show();
                    mMediaController.show();
                    showToolbar(mToolbar);
                }
            }
            // Reschedules itself every 500 ms and keeps running until mHandler's queue is cleared
            // in onPause or onError.
            mHandler.postDelayed(mPlayingChecker, 500);
        }
    };

    /**
     * Any touch on the controls reveals them and restarts the system UI hide timer; returning
     * false leaves the event to the controls' own handling.
     */
    final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            mSystemUiHelper.show();
            mMediaController.show();
            showToolbar(mToolbar);
            mSystemUiHelper.delayHide(AUTO_HIDE_DELAY_MILLIS);
            if (mSystemUiHelper.isOlderVersion()) {
                mSystemUiHelper.show();
            }
            return false;
        }
    };

    /**
     * Hides the chrome only while video plays and hiding is not paused. Otherwise it asks the
     * system UI helper to try again after the same delay, so the controls stay up while the video
     * is paused.
     */
    final Runnable mHideRunnable = new Runnable() {
        @Override public void run() {
            if (mVideoView.isPlaying() && !mPauseScreenHide) {
                mMediaController.hide();
                mSystemUiHelper.hide();
                hideToolbar(mToolbar);
            } else {
                mSystemUiHelper.delayHide(AUTO_HIDE_DELAY_MILLIS);
            }
        }
    };

    /**
     * Expects rootView to contain the surface view, progress indicator, controls wrapper and
     * toolbar ids; callbacks may be null. The progress indicator and black background stay until
     * the playing checker sees playback.
     */
    VideoPlayerControl(View rootView, final Activity activity, final Uri uri,
            VideoLifecycleCallbacks callbacks) {
        mCallbacks = callbacks;
        mVideoView = (VideoView) rootView.findViewById(R.id.surface_view);
        mProgressView = rootView.findViewById(R.id.progress_indicator);
        mMediaController = (VideoControls) rootView.findViewById(R.id.controls_wrapper);
        mToolbar = (Toolbar) rootView.findViewById(R.id.video_player_toolbar);
        mUri = uri;
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mProgressView.setVisibility(View.VISIBLE);
        mVideoView.setBackgroundColor(activity.getResources().getColor(R.color.black));
        mMediaController.setOnTouchListener(mDelayHideTouchListener);
        mMediaController.setOnScrubListener(new VideoControls.OnScrubListener() {
            @Override public void onScrub() {
                if (mCallbacks != null) {
                    mCallbacks.scrubbed(mVideoView.getCurrentPosition() / 1000);
                }
            }
        });

        mMediaController.setOnPlayPauseListener(new VideoControls.OnPlayPauseListener() {
            @Override public void onPlayPause(boolean isPlaying) {
                if (mCallbacks != null) {
                    if (!isPlaying) {
                        mCallbacks.playbackPaused(false, mVideoView.getCurrentPosition() / 1000);
                    } else {
                        mCallbacks.playbackStarted(mVideoView.getCurrentPosition() / 1000);
                    }
                }
            }
        });

        // Stop any playback already running in the video view
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            if (mCallbacks != null) {
                mCallbacks.playbackPaused(true, mVideoView.getCurrentPosition() / 1000);
            }
        }
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoURI(mUri);
        mVideoView.requestFocus();

        // Ask the music service to pause its playback
        Intent i = new Intent(SERVICECMD);
        i.putExtra(CMDNAME, CMDPAUSE);
        activity.sendBroadcast(i);

        mSystemUiHelper = new SystemUiHelper(activity, 2, 0);

        // Posted rather than run directly, so the initial reveal and the 3-second hide timer run
        // after the constructor has returned.
        new Handler().post(new Runnable() {
            @Override public void run() {
                mSystemUiHelper.show();
                mMediaController.show();
                showToolbar(mToolbar);
                mSystemUiHelper.delayHide(AUTO_HIDE_DELAY_MILLIS);
            }
        });

        // Auto-hide on systemui visibility change
        mMediaController.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override public void onSystemUiVisibilityChange(final int visibility) {

                        final boolean visible = (visibility == View.VISIBLE);
                        // AUTO_HIDE is constant true, so each time system UI becomes visible a
                        // fresh hide is scheduled, replacing any pending one.
                        if (AUTO_HIDE && visible) {
                            delayedHide(AUTO_HIDE_DELAY_MILLIS);
                        }
                        if (visible && !mMediaController.isShowing()) {
                            mMediaController.show();
                            showToolbar(mToolbar);
                        } else if (!visible && !mMediaController.isShowing()) {
                            mMediaController.hide();
                            hideToolbar(mToolbar);
                        }
                    }
                });

        // Request audio focus for music playback
        AudioManager aMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        int result =
                aMgr.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // If focus is not granted now, playback does not start here; it can start later from
        // onAudioFocusChange on a gain, which also requires mResumed.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            startPlayback();
        }
    }

    /**
     * Cancels the playing checker and any pending hide, saves the current position (at least 0)
     * for onResume, and pauses the view.
     */
    public void onPause() {
        mResumed = false;
        mHandler.removeCallbacksAndMessages(null);
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        if (mPositionWhenPaused < 0) {
            mPositionWhenPaused = 0;
        }
        mVideoView.pause();
        if (mCallbacks != null) {
            mCallbacks.playbackPaused(true, mVideoView.getCurrentPosition() / 1000);
        }
    }

    public void stopPlayback() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * Acts only after onPause saved a position. It reinstalls the listeners and controller, seeks
     * back, and resets the sentinel to -1 so a second onResume does nothing. It does not call
     * start; only the polling checker is restarted, after 250 ms.
     */
    public void onResume() {
        mResumed = true;
        if (mPositionWhenPaused >= 0) {
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setMediaController(mMediaController);
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
            mVideoView.requestFocus();
            mMediaController.show();
            showToolbar(mToolbar);
            mHandler.postDelayed(mPlayingChecker, 250);
        }
    }

    // Implement MediaPlayer.OnErrorListener
    @Override public boolean onError(MediaPlayer player, int arg1, int arg2) {
        // Stops polling and pending hides, drops the loading indicator and stops playback.
        // Returning false reports the error as not handled by this listener.
        mHandler.removeCallbacksAndMessages(null);
        mProgressView.setVisibility(View.GONE);
        mVideoView.setBackgroundColor(mMediaController.getResources().getColor(R.color.transparent));
        mVideoView.stopPlayback();
        return false;
    }

    @Override public void onCompletion(final MediaPlayer mp) {
        onCompletion();
    }

    /**
     * Ends a playback session by giving up audio focus and reporting the final position; it is
     * public, so it can be called without a MediaPlayer.
     */
    @SuppressWarnings(
            "deprecation") public void onCompletion() {
        final AudioManager audioManager = (AudioManager) mVideoView.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(this);
        if (mCallbacks != null) {
            mCallbacks.playbackCompleted(mVideoView.getCurrentPosition() / 1000);
        }
    }

    public void onConfigurationChanged(final Configuration newConfig) {

    }

    @Override public void onAudioFocusChange(int focusChange) {
        // A focus gain restarts a paused video only while the host is resumed, and re-enters the
        // buffering state so the checker reports it again. Permanent and transient loss both pause
        // and report. Ducking and other changes are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!mVideoView.isPlaying() && mResumed) {
                    mVideoView.start();
                    if (mCallbacks != null) {
                        mCallbacks.bufferingStart(mVideoView.getCurrentPosition() / 1000);
                    }
                    mBuffering = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    if (mCallbacks != null) {
                        mCallbacks.playbackPaused(true, mVideoView.getCurrentPosition() / 1000);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    if (mCallbacks != null) {
                        mCallbacks.playbackPaused(true, mVideoView.getCurrentPosition() / 1000);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
            default:
                break;
        }
    }

    /**
     * Reports the duration once the media is prepared; the playing checker also reports
     * videoLoaded when buffering ends, so listeners can receive it more than once.
     */
    @Override public void onPrepared(MediaPlayer mp) {
        if (mCallbacks != null) {
            mCallbacks.videoLoaded(mp.getDuration() / 1000);
        }
    }

    /**
     * Formats a duration (in milliseconds) into an h/m/s display
     *
     * @param milli Duration in milliseconds
     *
     * @return Formatted duration, in hours/minutes/seconds
     */
    public static String formatDuration(Context activity, int milli) {
        // Sub-second parts are truncated. For 3,725,000 ms, duration is 3725 s, hours 1, minutes
        // (3725 - 3600) / 60 = 2 and seconds 5, and the hours format is used. For 125,000 ms,
        // hours is 0 and the minutes/seconds format gets 2 and 5.
        int duration = milli / 1000;

        int hours = duration / (60 * 60);
        int minutes = (duration - (hours * 60 * 60)) / 60;
        int seconds = duration - ((hours * 60 * 60) + (minutes * 60));
        String durationValue;

        if (hours == 0) {
            durationValue = String.format(activity.getString(R.string.details_ms), minutes, seconds);
        } else {
            durationValue =
                    String.format(activity.getString(R.string.details_hms), hours, minutes, seconds);
        }

        return durationValue;
    }

    /**
     * Milliseconds, unlike the seconds passed to the callbacks.
     */
    public int getCurrentPlaybackPosition() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
    }

    public int getVideoDurationMillis() {
        return mVideoView != null ? mVideoView.getDuration() : 0;
    }

    /** Keeps system ui and video controller visible until resumeScreenHide is called */
    public void pauseScreenHide() {
        mPauseScreenHide = true;
        mMediaController.show();
        mSystemUiHelper.show();
        showToolbar(mToolbar);
    }

    /**
     * Only clears the flag; the controls then hide on the next run of mHideRunnable.
     */
    public void resumeScreenHide() {
        mPauseScreenHide = false;
    }

    /**
     * Removing before posting keeps at most one hide pending, so each call restarts the timer.
     */
    private void delayedHide(int millis) {
        mMediaController.show();
        showToolbar(mToolbar);
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, millis);
    }

    /**
     * Starts the view only if it is not already playing, and marks buffering; the checker is
     * scheduled 250 ms later either way.
     */
    private void startPlayback() {
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
            if (mCallbacks != null) {
                mCallbacks.bufferingStart(mVideoView.getCurrentPosition() / 1000);
            }
            mBuffering = true;
        }
        mHandler.postDelayed(mPlayingChecker, 250);
    }

    /**
     * Slides the toolbar up by its own height and sets it GONE when the animation ends or is
     * cancelled; does nothing unless the system UI helper reports showing.
     */
    private void hideToolbar(final View view) {
        if (mSystemUiHelper.isShowing()) {
            ViewPropertyAnimator.animate(view).translationY(-view.getHeight())
                    .setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animator) {

                        }

                        @Override public void onAnimationEnd(Animator animator) {
                            view.setVisibility(View.GONE);
                        }

                        @Override public void onAnimationCancel(Animator animator) {
                            view.setVisibility(View.GONE);
                        }

                        @Override public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }

    /**
     * Brings the toolbar above the video, makes it visible as the slide back to 0 starts, and
     * keeps it visible if cancelled; does nothing while the system UI helper reports showing.
     */
    private void showToolbar(final View view) {
        if (!mSystemUiHelper.isShowing()) {
            view.bringToFront();
            ViewPropertyAnimator.animate(view).translationY(0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animator) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override public void onAnimationEnd(Animator animator) {

                        }

                        @Override public void onAnimationCancel(Animator animator) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }
}
