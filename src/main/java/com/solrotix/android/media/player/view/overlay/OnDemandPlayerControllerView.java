/*
 * Drives a custom controller layout against the watch player rather than an ExoPlayer. Clicks on
 * play, pause, rewind and fast forward, and releases of the seek bar, go to the player, with seeks
 * routed through a replaceable SeekDispatcher. updateAll then redraws the buttons, the time texts
 * and the progress bar from the player's position and duration. While the player is playing and
 * the view is attached, updateAll reposts itself every half second, and detaching cancels that
 * loop. The dragging flag, shared between the seek-bar listener and updateAll, stops a refresh
 * from overwriting what the user is dragging.
 */
package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrotix.android.media.R;
import com.solrotix.android.media.player.driver.watch.player.WatchespnVideoPlayer;
import com.solrotix.utilities.TimeHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * On-demand controls over the watch player: play and pause, rewind and fast forward, and a seek bar
 * with position and duration, all read from and sent to the watch player.
 */
public class OnDemandPlayerControllerView extends ControllerView {

    public interface VisibilityListener {
        /**
         * Called after every control click, whether or not the player acted on it.
         */
        void onVisibilityChangeControlsTouch();

        /**
         * Called on each ACTION_DOWN with this view's visibility at that moment.
         */
        void onVisibilityChangeAnyTouch(int visibility);
    }

    public interface SeekDispatcher {
        /**
         * Returns true when the seek was handled; false makes seekTo redraw at once.
         */
        boolean dispatchSeek(WatchespnVideoPlayer player, long positionMs);
    }

    /**
     * Seeks the watch player itself.
     */
    public static final SeekDispatcher DEFAULT_SEEK_DISPATCHER = new SeekDispatcher() {
        @Override
        public boolean dispatchSeek(WatchespnVideoPlayer player, long positionMs) {
            player.setPosition(positionMs);
            // Returning true means seekTo does not redraw here; the screen changes on the next
            // scheduled refresh, or after a click or attach.
            return true;
        }
    };

    /**
     * The seek bar counts in thousandths of the duration; position 30000 of duration 120000 shows
     * as progress 250.
     */
    private static final int PROGRESS_BAR_MAX = 1000;
    private static final int PROGRESS_UPDATE_MS = 500;

    private WatchespnVideoPlayer player;
    private SeekDispatcher seekDispatcher = DEFAULT_SEEK_DISPATCHER;
    private VisibilityListener visibilityListener;
    private final View playButton;
    private final View pauseButton;
    private final View rewindButton;
    private final View fastForwardButton;
    private final View playPauseContainer;
    private final TextView positionView;
    private final TextView durationView;
    private final SeekBar progressBar;
    /**
     * True from the start to the end of a seek-bar drag, so that updateAll leaves the thumb and
     * the position text alone.
     */
    private boolean dragging;

    /**
     * Posted by updateAll, which calls it; each run reposts itself only while playing.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateAll();
        }
    };

    public OnDemandPlayerControllerView(Context context, int layoutId) {
        super(context, layoutId, true);
        // Any of these lookups may be null when the layout lacks the id, and every later use
        // checks for that.
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        rewindButton = findViewById(R.id.exo_rew);
        fastForwardButton = findViewById(R.id.exo_ffwd);
        playPauseContainer = findViewById(R.id.play_pause_container);
        positionView = findViewById(R.id.exo_position);
        durationView = findViewById(R.id.exo_duration);
        progressBar = findViewById(R.id.exo_progress);
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                onControlClicked(view);
            }
        };
        for (View button : new View[]{playButton, pauseButton, rewindButton, fastForwardButton}) {
            if (button != null) {
                button.setOnClickListener(clickListener);
            }
        }
        if (progressBar != null) {
            progressBar.setMax(PROGRESS_BAR_MAX);
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dragging = true;
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic setProgress calls from updateAll arrive with fromUser false, so
                    // only a user drag previews the time under the thumb.
                    if (fromUser && positionView != null) {
                        positionView.setText(stringForTime(positionValue(progress)));
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Dragging is cleared before the seek, so the refresh that follows redraws the
                    // bar and position again.
                    dragging = false;
                    seekTo(positionValue(seekBar.getProgress()));
                }
            });
        }
    }

    /**
     * Controls the given watch player.
     */
    public void setPlayer(WatchespnVideoPlayer player) {
        this.player = player;
        // Redraws at once and, if the player is playing, starts the refresh loop.
        updateAll();
    }

    /**
     * The controls act on the watch player only: an ExoPlayer alone gives them nothing to send.
     */
    @Override
    public void setPlayer(SimpleExoPlayer player) {
        // The given player is not stored; the view keeps showing the watch player set earlier, or
        // zeros if none was set.
        updateAll();
    }

    public void setSeekDispatcher(SeekDispatcher seekDispatcher) {
        // null restores the default dispatcher, so seekDispatcher is never null.
        this.seekDispatcher = seekDispatcher == null ? DEFAULT_SEEK_DISPATCHER : seekDispatcher;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setPlayPauseContainerVisibility(int visibility) {
        if (playPauseContainer != null) {
            playPauseContainer.setVisibility(visibility);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports every touch-down, whichever child goes on to handle it, and still returns the
        // normal dispatch result.
        if (visibilityListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            visibilityListener.onVisibilityChangeAnyTouch(getVisibility());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the refresh loop, which stops posting while detached.
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending refresh so no callback runs on a detached view.
        removeCallbacks(updateProgressAction);
    }

    private void onControlClicked(View view) {
        // With no player, or an inactive one, a click changes nothing but still notifies the
        // listener and redraws.
        if (player != null && player.active()) {
            if (view == playButton) {
                player.playVideo();
            } else if (view == pauseButton) {
                player.pauseVideo();
            } else if (view == rewindButton) {
                // Clamped so a rewind near the start seeks to 0 rather than to a negative
                // position.
                seekTo(Math.max(player.getPosition() - ListenOnDemandOverlayView.DEFAULT_REWIND_MS, 0));
            } else if (view == fastForwardButton) {
                // Clamped so a fast forward near the end stops at the duration.
                seekTo(Math.min(player.getPosition() + ListenOnDemandOverlayView.DEFAULT_FAST_FORWARD_MS, player.getDuration()));
            }
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChangeControlsTouch();
        }
        updateAll();
    }

    private void updateAll() {
        // Clearing any pending refresh first keeps at most one queued, however often updateAll is
        // called.
        removeCallbacks(updateProgressAction);
        boolean active = player != null && player.active();
        boolean playing = active && player.playing();
        if (playButton != null) {
            playButton.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
        long position = active ? player.getPosition() : 0;
        long duration = active ? player.getDuration() : 0;
        if (durationView != null) {
            durationView.setText(stringForTime(duration));
        }
        if (positionView != null && !dragging) {
            positionView.setText(stringForTime(position));
        }
        if (progressBar != null && !dragging) {
            // The guard avoids dividing by zero. The multiplication is done in long before the
            // division, so 30000 * 1000 / 120000 gives 250 without losing precision.
            progressBar.setProgress(duration <= 0 ? 0 : (int) (position * PROGRESS_BAR_MAX / duration));
        }
        // When paused, the view redraws only on clicks, attach, setPlayer or a seek the dispatcher
        // declines.
        if (playing && isAttachedToWindow()) {
            postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    private void seekTo(long positionMs) {
        // Seeks go nowhere without an active player; a redraw follows only when the dispatcher
        // returns false.
        if (player != null && player.active() && !seekDispatcher.dispatchSeek(player, positionMs)) {
            updateAll();
        }
    }

    private long positionValue(int progress) {
        long duration = player != null && player.active() ? player.getDuration() : 0;
        // The inverse of the progress mapping: progress 250 of duration 120000 gives 120000 * 250
        // / 1000 = 30000 ms.
        return duration <= 0 ? 0 : duration * progress / PROGRESS_BAR_MAX;
    }

    private String stringForTime(long timeMs) {
        // Negative times are shown as zero.
        return TimeHelper.stringForTime(Math.max(timeMs, 0), "%d:%02d");
    }
}
