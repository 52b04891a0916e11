package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.solrotix.utilities.LogHelper;
import com.solrotix.widgets.fontable.EspnFontableTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Customized controller view that is light-weight and for live streaming only
 */
public class LivePlayerControllerView extends ControllerView implements CompoundButton.OnCheckedChangeListener, ESPNMediaObserver {

    private final static String TAG = "LivePlayerControllerView";

    @Nullable @BindView(R.id.play_stop_button)
    ToggleButton playStopButton;

    @Nullable @BindView(R.id.live_indicator)
    EspnFontableTextView liveIndicator;

    @Nullable @BindView(R.id.mediacontroller_progress)
    SeekBar seekBar;

    @Nullable @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Nullable @BindView(R.id.seek_controls)
    LinearLayout seekControls;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set just before a programmatic setChecked so the next onCheckedChanged is skipped once;
     * compareAndSet there clears it. If a set happens without a listener call (checked state
     * already equal), the flag stays true and swallows the next user tap.
     */
    private AtomicBoolean disregardPlayStopEvent = new AtomicBoolean(false);
    private SimpleExoPlayer player;
    private EspnVideoCastManager castManager;

    public LivePlayerControllerView(Context context) {
        this(context, null);
    }

    public LivePlayerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);

        castManager = EspnVideoCastManager.getEspnVideoCastManager();

        if (playStopButton != null) {
            playStopButton.setOnCheckedChangeListener(this);
        }

        if (liveIndicator != null) {
            String text = MediaTranslationDictionary.getInstance().getTranslation("base.live");
            if (!TextUtils.isEmpty(text)) {
                liveIndicator.setText(text.toUpperCase());
            }
        }

        // Only the four-argument constructor skips binding, listener setup and this call, so views
        // built through it have null bound fields.
        disableSeekBar();
    }

    public LivePlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Disable {@link SeekBar} to use touch event on controller.
     */
    private void disableSeekBar() {
        if (seekBar != null) {
            // Returning true consumes every touch, so the bar never moves and users cannot seek a
            // live stream; the touch goes to the controller instead.
            seekBar.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // disable seek to handle touch on controllerView
                    return true;
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;

        /**
         * this will allow MediaStateEvents to be processed for the entire life cycle of the player
         */
        CommonMediaBus.getInstance().subscribe(this);

        /**
         * When this view is reinstantiated, the state of buttons need to be changed depending on
         * playback state of the player
         */
        if (isQualifiedToSkipFirstEvent() && playStopButton != null && !playStopButton.isChecked()) {
            LogHelper.d(TAG, "setPlayer(): initializing controller state to playing.");
            disregardPlayStopEvent.set(true);
            // Only reached when the toggle exists and is unchecked, so the listener call clears
            // the skip flag.
            playStopButton.setChecked(true);
        }

        if (this.player != null) {
            // A position of zero or less while playWhenReady is set means playback was asked for
            // but has not started, so the spinner replaces the button.
            if (this.player.getCurrentPosition() <= 0 && this.player.getPlayWhenReady()) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Subscribes this view to the media event bus.
     */
    public void subscribe() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    /**
     * Player still maybe initializing or already playing
     *
     * @return true if not null and player state is ready
     */
    private boolean isQualifiedToSkipFirstEvent() {
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_READY;
    }

    @Override
    protected void onDetachedFromWindow() {
        CommonMediaBus.getInstance().unSubscribe(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the play/stop toggle drives playback; other compound buttons routed here are
        // ignored.
        if (R.id.play_stop_button == buttonView.getId()) {
            // ignore button updates that were triggered by player state changes rather than by the user
            if (disregardPlayStopEvent.compareAndSet(true,false)) {
                LogHelper.d(TAG, "onCheckChanged(): PlayStop button update generated by player state change detected. Disregarding event.");
            } else {
                if (isChecked) {
                    /*
                        intermediate step to prevent user from spamming the play/stop action while the
                        player is in the process of to prepare for playing again.
                     */
                    if (castManager.isDeviceConnected() && castManager.isPaused()) {
                        castManager.play();
                    } else {
                        // The spinner hides the toggle until PLAYBACK_STARTED or
                        // PLAYER_INITIALIZED hides it again, which blocks repeated taps.
                        showLoading();
                        MediaUIEvent event = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START).setContent(mediaData).build();
                        CommonMediaBus.getInstance().post(event);
                    }
                } else {
                    if (castManager.isDeviceConnected() && castManager.isPlaying()) {
                        /*
                            if the play/stop is pressed when a device is connected, the cast
                            playback is paused instead.
                         */
                        castManager.pause();
                    } else {
                        MediaUIEvent event = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_STOP).setContent(mediaData).build();
                        CommonMediaBus.getInstance().post(event);
                    }
                }
            }
        }
    }

    @Override
    public void onNext(MediaEvent event) {
        if (event instanceof MediaUIEvent) processMediaUIEvent((MediaUIEvent) event);
        else if (event instanceof MediaStateEvent) processMediaStateEvent((MediaStateEvent) event);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void requestData(MediaDataRequestEvent event) {
    }

    /**
     * Process any events controller is explicitly interested in.
     *
     * @param event - incoming media event
     */
    private void processMediaUIEvent(MediaUIEvent event) {
        if (MediaUtility.isCurrentMedia(event, mediaData)) {
            LogHelper.d(TAG, "processMediaUIEvent(): processing event type: " + event.type);
        }
    }

    /**
     * Process any events to request current state.
     *
     * @param event - incoming media event
     */
    private void processMediaStateEvent(MediaStateEvent event) {
        // While casting, state events are handled even when they do not match mediaData, so the
        // toggle follows the remote session.
        if (MediaUtility.isCurrentMedia(event, mediaData) || castManager.isDeviceConnected()) {
            switch (event.type) {
                case PLAYER_INITIALIZED:
                    LogHelper.d(TAG, "processMediaStateEvent(): processing event type: " + event.type);
                    // on player initialized, synchronize player state with this controller button state,
                    // in case this view already existed from previous collection
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            performWhenInitialize();
                        }
                    });
                    break;
                case PLAYBACK_STARTED:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only changing the state when it differs keeps the skip flag from
                            // being set with no listener call to clear it.
                            if (!playStopButton.isChecked()) {
                                disregardPlayStopEvent.set(true);
                                playStopButton.setChecked(true);
                            }
                            hideLoading();
                        }
                    });
                    break;
                case PLAYBACK_PAUSED:
                // Completion and pause both show the stopped state; the spinner is left as it is.
                case PLAYBACK_COMPLETED:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playStopButton.isChecked()) {
                                disregardPlayStopEvent.set(true);
                                playStopButton.setChecked(false);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sync the buttons state as part of player initialization.
     */
    private void performWhenInitialize() {
        // sync button state and player state
        boolean playWhenReady;
        // A null player counts as not playing, so the toggle is set unchecked.
        if (player != null && player.getPlayWhenReady()) {
            playWhenReady = true;
        } else {
            playWhenReady = false;
        }

        if (playStopButton != null && playStopButton.isChecked() != playWhenReady) {
            LogHelper.d(TAG, "processMediaStateEvent(): synchronizing playstate with controls.");
            disregardPlayStopEvent.set(true);
            playStopButton.setChecked(playWhenReady);
        }

        // Runs even when the state already matched, so initialization always ends with the button
        // shown.
        hideLoading();
    }

    private void hideLoading() {
        // Both views must exist or neither visibility changes, so a layout without one never shows
        // a spinner.
        if (playStopButton != null && progressBar != null) {
            playStopButton.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        }
    }

    private void showLoading() {
        if (playStopButton != null && progressBar != null) {
            playStopButton.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        }
    }
}
