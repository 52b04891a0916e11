/*
 * On-demand audio controls that work through EspnVideoCastManager rather than a local player: the
 * play, pause, rewind and fast-forward buttons and a seek bar send commands to the cast manager,
 * and position, duration and playing state are read back from it. Only the Context-only
 * constructor inflates a layout, so with the other constructors the view fields stay null and the
 * updates skip them. Attaching to the window sets isAttachedToWindow and subscribes to the common
 * media bus, and state events post refreshes to the main looper. While the view is visible and
 * audio plays, updateProgress posts itself again every 500 ms, and hide and detach remove the
 * pending call.
 */
package com.solrotix.android.media.player.view.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.watch.player.WatchespnVideoPlayer;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.TimeHelper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class ListenOnDemandOverlayView extends ControllerView implements ESPNMediaObserver {

    public static final int DEFAULT_REWIND_MS = 15000;
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    /**
     * Also passed to setShowTimeout by the Context-only constructor.
     */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private static final String TAG = ListenOnDemandOverlayView.class.getSimpleName();

    private ComponentListener componentListener;
    private View playButton;
    private View pauseButton;
    private View fastForwardButton;
    private View rewindButton;
    private TextView positionView;
    private TextView durationView;
    private SeekBar progressBar;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private Timeline.Window currentWindow;
    private LinearLayout playPauseContainer;
    /**
     * Last position read from the cast manager or set while the user drags; it is stored before
     * the -1 check in updateProgress, so getPosition can return -1.
     */
    private long position;

    /**
     * Bound to the main looper so bus events can hand view updates to the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted by updateProgress to run updateProgress again, which keeps the progress display
     * refreshing while audio plays.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private EspnVideoCastManager espnVideoCastManager;

    public static interface VisibilityListener {
        public void onVisibilityChangeControlsTouch();

        public void onVisibilityChangeAnyTouch(int visibility);
    }

    public static interface SeekDispatcher {

        public boolean dispatchSeek(WatchespnVideoPlayer player, long positionMs);

    }

    /**
     * Does nothing and returns true; seekTo checks for this exact instance and then seeks the cast
     * manager itself.
     */
    public static final OnDemandPlayerControllerView.SeekDispatcher DEFAULT_SEEK_DISPATCHER = new OnDemandPlayerControllerView.SeekDispatcher() {

        @Override
        public boolean dispatchSeek(WatchespnVideoPlayer player, long positionMs) {
            return true;
        }

    };

    private WatchespnVideoPlayer player;
    private OnDemandPlayerControllerView.VisibilityListener visibilityListener;

    private boolean isAttachedToWindow;
    private boolean dragging;
    private int rewindMs = DEFAULT_REWIND_MS;
    private int fastForwardMs = DEFAULT_FAST_FORWARD_MS;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private OnDemandPlayerControllerView.SeekDispatcher seekDispatcher;

    private Subscription playerSubscription;

    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    /**
     * Seek bar range is 0..1000, so a progress value counts thousandths of the media duration.
     */
    private static final int PROGRESS_BAR_MAX = 1000;

    public ListenOnDemandOverlayView(Context context) {
        // Passes layout id 0 to the superclass and inflates its own layout through inflateView.
        super(context, 0, false);
        setId(R.id.media_controller);
        setShowTimeout(DEFAULT_SHOW_TIMEOUT_MS);
        setIsPersistentController(true);
        inflateView(context, R.layout.ondemand_audio_control_view);
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
    }

    /**
     * Does not inflate a layout, so the buttons, texts, seek bar, listener and dispatcher fields
     * keep their null defaults.
     */
    public ListenOnDemandOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
    }

    public ListenOnDemandOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
    }

    public ListenOnDemandOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
    }


    private void inflateView(Context context, int layoutId) {
        // The helpers and the listener are created before inflating, because the listener is
        // attached to the children right after.
        currentWindow = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ComponentListener();
        seekDispatcher = DEFAULT_SEEK_DISPATCHER;

        LayoutInflater.from(context).inflate(layoutId, this);
        // Lets the play and pause children take focus before this container, which
        // requestPlayPauseFocus relies on.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        durationView = (TextView) findViewById(R.id.exo_duration);
        positionView = (TextView) findViewById(R.id.exo_position);
        progressBar = (SeekBar) findViewById(R.id.exo_progress);
        playPauseContainer = (LinearLayout) findViewById(R.id.play_pause_container);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(componentListener);
            // Matches PROGRESS_BAR_MAX used in progressBarValue and positionValue.
            progressBar.setMax(PROGRESS_BAR_MAX);
        }
        playButton = findViewById(R.id.exo_play);
        if (playButton != null) {
            playButton.setOnClickListener(componentListener);
        }
        pauseButton = findViewById(R.id.exo_pause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(componentListener);
        }
        rewindButton = findViewById(R.id.exo_rew);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(componentListener);
        }
        fastForwardButton = findViewById(R.id.exo_ffwd);
        if (fastForwardButton != null) {
            fastForwardButton.setOnClickListener(componentListener);
        }
        setMediaData(mediaData);
    }

    /**
     * Sets the {@link OnDemandPlayerControllerView.VisibilityListener}.
     *
     * @param listener The listener to be notified about visibility changes.
     */
    public void setVisibilityListener(OnDemandPlayerControllerView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Sets the {@link OnDemandPlayerControllerView.SeekDispatcher}.
     *
     * @param seekDispatcher The {@link OnDemandPlayerControllerView.SeekDispatcher}, or null to use
     *                       {@link #DEFAULT_SEEK_DISPATCHER}.
     */
    public void setSeekDispatcher(OnDemandPlayerControllerView.SeekDispatcher seekDispatcher) {
        // Null falls back to the default dispatcher, so seekTo never sees a null set through here.
        this.seekDispatcher = seekDispatcher == null ? DEFAULT_SEEK_DISPATCHER : seekDispatcher;
    }

    /**
     * Sets the rewind increment in milliseconds.
     *
     * @param rewindMs The rewind increment in milliseconds.
     */
    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
        // The new increment is read when the rewind button is pressed; updateNavigation itself
        // only enables the seek bar.
        updateNavigation();
    }

    /**
     * Sets the fast forward increment in milliseconds.
     *
     * @param fastForwardMs The fast forward increment in milliseconds.
     */
    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        updateNavigation();
    }

    /**
     * Returns the playback controls timeout.
     *
     * @return The duration in milliseconds.
     */
    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /**
     * Sets the playback controls timeout.
     *
     * @param showTimeoutMs The duration in milliseconds.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    /**
     * Shows the playback controls.
     */
    @Override
    public void show() {
        // Does nothing while already visible, so the listener is told once per change; updateAll
        // also restarts the progress loop.
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChangeAnyTouch(getVisibility());
            }
            updateAll();
            requestPlayPauseFocus();
        }
    }

    /**
     * Hides the controller.
     */
    @Override
    public void hide() {
        if (isVisible()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChangeAnyTouch(getVisibility());
            }
            // Stops the self-repeating progress update while the controls are hidden.
            removeCallbacks(updateProgressAction);

        }
    }


    /**
     * Returns whether the controller is currently visible.
     */
    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void updateAll() {
        updatePlayPauseButton();
        updateNavigation();
        updateProgress();
    }

    private void updatePlayPauseButton() {
        try {
            // With no layout, or while hidden or detached, nothing is updated; show and
            // onAttachedToWindow refresh again later.
            if (!isVisible() || !isAttachedToWindow) {
                return;
            }
            boolean requestPlayPauseFocus = false;
            // Playing state comes from the cast manager, not from a local player.
            boolean playing = espnVideoCastManager.isCastPlayingAudio();
            if (playButton != null) {
                // If the button about to be hidden has focus, focus moves to the one being shown,
                // e.g. playing with play focused hides play and focuses pause.
                requestPlayPauseFocus |= playing && playButton.isFocused();
                playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
            }
            if (pauseButton != null) {
                requestPlayPauseFocus |= !playing && pauseButton.isFocused();
                pauseButton.setVisibility(!playing ? View.GONE : View.VISIBLE);
            }
            if (requestPlayPauseFocus) {
                requestPlayPauseFocus();
            }
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
        }
    }

    private void updateNavigation() {

        try {
            if (!isVisible() || !isAttachedToWindow) {
                return;
            }
            if (progressBar != null) {
                // Always enables the seek bar once visible and attached; the increments do not
                // affect it.
                progressBar.setEnabled(true);
            }
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
        }
    }

    private void updateProgress() {

        try {
            // Both values are read before the visibility check, so position stays current even
            // while hidden or detached.
            long duration = espnVideoCastManager == null ? 0 : espnVideoCastManager.getMediaDuration();
            position = espnVideoCastManager == null ? 0 : espnVideoCastManager.getCurrentMediaSeekPosition();
            // A position of -1 skips all drawing and stops the loop, since nothing is rescheduled.
            if (!isVisible() || !isAttachedToWindow || position == -1) {
                return;
            }

            if (durationView != null) {
                durationView.setText(stringForTime(duration));
            }
            // While dragging, the user's thumb and the text set by onProgressChanged are left
            // alone.
            if (positionView != null && !dragging) {
                positionView.setText(stringForTime(position));
            }
            if (progressBar != null && !dragging) {
                progressBar.setProgress(progressBarValue(position));
            }
            // Remove scheduled updates.
            removeCallbacks(updateProgressAction);
            // Schedule an update, if necessary.
            if (espnVideoCastManager.isCastPlayingAudio()) {
                // Runs again in 500 ms only while audio plays, so a pause ends the loop until the
                // next update call.
                postDelayed(updateProgressAction, 500);
            }
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
        }
    }

    private void requestPlayPauseFocus() {
        try {
            // Focuses whichever button updatePlayPauseButton left visible: play when paused, pause
            // when playing.
            boolean playing = espnVideoCastManager.isCastPlayingAudio();
            if (!playing && playButton != null) {
                playButton.requestFocus();
            } else if (playing && pauseButton != null) {
                pauseButton.requestFocus();
            }
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
        }
    }


    /**
     * On API 11 and up a disabled button stays visible at 0.3 alpha; below that it is made
     * invisible.
     */
    private void setButtonEnabled(boolean enabled, View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (Util.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setViewAlphaV11(view, enabled ? 1f : 0.3f);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(enabled ? VISIBLE : INVISIBLE);
        }
    }

    @TargetApi(11)
    private void setViewAlphaV11(View view, float alpha) {
        view.setAlpha(alpha);
    }

    private String stringForTime(long timeMs) {
        // An unset time is shown as zero instead of as the large negative constant.
        return TimeHelper.stringForTime(timeMs == C.TIME_UNSET ? 0 : timeMs, "%d:%02d");
    }

    private int progressBarValue(long position) {
        try {
            long duration = espnVideoCastManager == null ? C.TIME_UNSET : espnVideoCastManager.getMediaDuration();
            // Scales position to the bar, e.g. 45000 * 1000 / 180000 = 250; an unset or zero
            // duration gives 0 and avoids dividing by zero.
            return duration == C.TIME_UNSET || duration == 0 ? 0
                    : (int) ((position * PROGRESS_BAR_MAX) / duration);
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
            return 0;
        }
    }

    private long positionValue(int progress) {

        try {
            long duration = espnVideoCastManager == null ? C.TIME_UNSET : espnVideoCastManager.getMediaDuration();
            // Inverse of progressBarValue, e.g. 180000 * 250 / 1000 = 45000 ms.
            return duration == C.TIME_UNSET ? 0 : (duration * progress) / PROGRESS_BAR_MAX;
        } catch (Exception e) {
            CrashlyticsHelper.logAndReportException(e);
            return 0;
        }

    }

    private void seekTo(long positionMs) {
        // The default dispatcher does not act, so the seek goes straight to the cast manager.
        if (seekDispatcher == DEFAULT_SEEK_DISPATCHER) {
            espnVideoCastManager.seek(positionMs);
        }
        // The default dispatcher returns true, so no refresh follows; a custom dispatcher that
        // returns false triggers a progress refresh, and with one set the cast manager is not
        // seeked here.
        if (!seekDispatcher.dispatchSeek(player, positionMs)) {
            updateProgress();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        // Paired with unSubscribe in onDetachedFromWindow so bus events only reach an attached
        // view.
        CommonMediaBus.getInstance().subscribe(this);
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        // Removes the pending progress update so it does not run after detach.
        removeCallbacks(updateProgressAction);
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Media keys are tried first; any key handled by either path shows the controls.
        boolean handled = dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
        if (handled) {
            show();
        }
        return handled;
    }

    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Fast forward, rewind, next and previous pass this check but have no case below, so they
        // are consumed and only show the controls.
        if (espnVideoCastManager == null || !isHandledMediaKey(keyCode)) {
            return false;
        }
        // Only key-down acts, so the matching key-up does not toggle play and pause a second time;
        // the key-up is still consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (espnVideoCastManager.isCastPlayingAudio()) {
                        pause();
                    } else {
                        play();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    pause();
                    break;
            }
        }
        show();
        return true;
    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {

    }

    private static boolean isHandledMediaKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    private Subscription subscribe(ESPNMediaObserver observer) {
        if (espnVideoCastManager != null) {
            return CommonMediaBus.getInstance().subscribe(observer);
        } else {
            return Subscriptions.empty();
        }
    }

    private void play() {
        // Play is only sent while a cast device is connected.
        if (espnVideoCastManager.isDeviceConnected()) {
            espnVideoCastManager.play();
        }
    }

    private void pause() {
        // Pause is only sent while the cast manager reports playing.
        if (espnVideoCastManager.isPlaying()) {
            espnVideoCastManager.pause();
        }
    }

    private void fastForward() {
        // Capped at the duration, e.g. position 170000 plus 15000 gives min(185000, 180000) =
        // 180000.
        long fastForwardTo = Math.min(espnVideoCastManager.getCurrentMediaSeekPosition() + ((long) fastForwardMs),
                espnVideoCastManager.getMediaDuration());
        espnVideoCastManager.seek(fastForwardTo);
    }

    private void reWind() {
        // Floored at zero, e.g. 10000 - 15000 = -5000 becomes 0.
        long previousTo = Math.max(espnVideoCastManager.getCurrentMediaSeekPosition() - (long) rewindMs,
                0);
        espnVideoCastManager.seek(previousTo);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MediaEvent event) {
        if (event instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) event);
        } else if (event instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) event);

        }
    }

    @Override
    public void requestData(MediaDataRequestEvent event) {

    }

    private void processMediaUIEvent(MediaUIEvent playerEvent) {
        if (MediaUtility.isCurrentMedia(playerEvent, mediaData)) {
            LogHelper.d(TAG, "processMediaUIEvent(): processing event type: " + playerEvent.type);
        }
    }

    private void processMediaStateEvent(MediaStateEvent playerEvent) {
        // Unlike UI events, state events are not filtered by isCurrentMedia; the refresh goes
        // through the main-looper handler so the view is updated on the UI thread whichever thread
        // sends the event.
        switch (playerEvent.type) {
            case PLAYER_INITIALIZED:
            case PLAYBACK_STARTED:
            case PLAYBACK_RESUMED:
            case PLAYBACK_STOPPED:
            case PLAYBACK_PAUSED:

                LogHelper.d(TAG, "processMediaStateEvent(): processing event type: " + playerEvent.type);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayPauseButton();
                        updateProgress();
                    }
                });

            // The listed types fall through to here after posting and the method ends; all other
            // types do nothing.
            default:
                return;
        }
    }

    public long getPosition() {
        return position;
    }

    public void setPlayPauseContainerVisibility(int visibility) {
        if (playPauseContainer != null) {
            playPauseContainer.setVisibility(visibility);
        }
    }

    private final class ComponentListener implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While dragging, updateProgress does not overwrite the position text and bar.
            dragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Each user-driven change converts the progress to milliseconds and seeks at once,
                // so a drag sends many seeks before the final one on release.
                position = positionValue(progress);
                if (positionView != null) {
                    positionView.setText(stringForTime(position));
                }
                if (espnVideoCastManager != null) {
                    seekTo(position);
                }

            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            dragging = false;
            if (espnVideoCastManager != null) {
                // Seeks once more to where the thumb was let go.
                seekTo(positionValue(seekBar.getProgress()));
            }
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChangeControlsTouch();
            }
        }

        @Override
        public void onClick(View view) {

            try {
                if (R.id.exo_play == view.getId()) {
                    play();
                } else if (R.id.exo_pause == view.getId()) {
                    pause();
                } else if (R.id.exo_ffwd == view.getId()) {
                    fastForward();
                } else if (R.id.exo_rew == view.getId()) {
                    reWind();
                }
                // Refreshes the buttons and restarts the progress loop after any click; exceptions
                // from the cast manager are only logged as warnings.
                updateAll();
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChangeControlsTouch();
                }
            } catch (Exception e) {
                LogHelper.w(TAG, "onClick(): exception caught: ", e);
            }
        }

    }

}
