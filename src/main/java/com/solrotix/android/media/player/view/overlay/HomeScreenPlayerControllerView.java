/*
 * Shows the remaining playback time in a home screen controller and shows or hides that controller
 * as playback starts and stops. setPlayer stores the player and subscribes to the common media
 * bus, so events can only arrive once a player exists. Playback-started and playback-resumed
 * events for the current media start a repeating task on a one-thread scheduler, and the pause,
 * stop, background, destroy and error events cancel it. Each tick computes duration minus position
 * and posts new text to the UI thread only when it changes. Starting the task posts the superclass
 * show, cancelling it posts the superclass hide, and detaching from the window also shuts the
 * scheduler down and unsubscribes from the bus.
 */
package com.solrotix.android.media.player.view.overlay;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotix.android.media.R2;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.TimeHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HomeScreenPlayerControllerView extends ControllerView implements ESPNMediaObserver {

    private final static String TAG = HomeScreenPlayerControllerView.class.getSimpleName();
    private SimpleExoPlayer player;
    @BindView(R2.id.time_current)
    @Nullable
    TextView timeCurrent;
    /**
     * Last text written to timeCurrent; each tick compares the newly formatted value against it,
     * so the view is only posted to when the text actually changes.
     */
    private String timeLeft = INITIAL_TIME;

    /**
     * Handle to the repeating tick task, or null when none runs; cancelUIUpdater uses null to mean
     * there is nothing to cancel or hide.
     */
    private ScheduledFuture<?> uiUpdater;

    private static final String INITIAL_TIME = "0:00";
    /**
     * Single worker thread for the ticks; onDetachedFromWindow shuts it down, and startTimeUpdater
     * then builds a new one, because a shut-down executor rejects new tasks.
     */
    private ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);

    /**
     * Runs on the scheduler thread, not the UI thread, so the TextView is only written through
     * post.
     */
    final Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (timeCurrent != null) {
                // Remaining time is duration minus position, e.g. 180000 - 45000 = 135000 ms,
                // formatted with a minutes and zero-padded seconds pattern.
                final String newTimeLeft = TimeHelper.stringForTime(player.getDuration() - player.getCurrentPosition(), "%d:%02d");
                if (!timeLeft.equals(newTimeLeft)) {
                    timeLeft = newTimeLeft;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads timeLeft when the posted runnable runs, so it shows the latest
                            // value even if another tick has changed it in between.
                            timeCurrent.setText(timeLeft);
                        }
                    });
                }
            }
        }
    };

    public HomeScreenPlayerControllerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeScreenPlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeScreenPlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ButterKnife fills timeCurrent from the children here; time_current is optional, so it
        // can stay null, and each tick then does nothing.
        ButterKnife.bind(this);
    }

    /**
     * This constructor does not call ButterKnife.bind, so timeCurrent is not filled here and the
     * tick's null check makes each tick a no-op.
     */
    public HomeScreenPlayerControllerView(@NonNull final Context context, final int layoutId) {
        super(context, layoutId, true);
    }

    /**
     * Left empty; the controller becomes visible only through the superclass show posted by
     * startTimeUpdater on playback events.
     */
    @Override
    public void show() {
    }

    @Override
    public void hide() {
        // Besides stopping the ticks, cancelUIUpdater posts the superclass hide, but only when a
        // task was running.
        cancelUIUpdater();
    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        CommonMediaBus.getInstance().subscribe(this);
    }

    private void startTimeUpdater() {
        // Cancels a running task first, so a resume that arrives without a pause between does not
        // leave two repeating tasks.
        if (uiUpdater != null) {
            uiUpdater.cancel(true);
        }
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // First tick after 500 ms, then one every 1000 ms.
        uiUpdater = scheduler.scheduleAtFixedRate(updateTimeRunnable, 500, 1000, TimeUnit.MILLISECONDS);
        post(new Runnable() {
            @Override
            public void run() {
                // Calls the superclass show, because this class's own show is empty; it is posted
                // so the visibility change runs on the view's thread.
                HomeScreenPlayerControllerView.super.show();
            }
        });
    }

    private void cancelUIUpdater() {
        if (uiUpdater != null) {
            // The hide is only posted while a task exists; because uiUpdater is nulled right
            // after, repeated cancel events post no further hides.
            post(new Runnable() {
                @Override
                public void run() {
                    HomeScreenPlayerControllerView.super.hide();
                }
            });
            uiUpdater.cancel(true);
            uiUpdater = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelUIUpdater();
        // Runs after cancelUIUpdater so the running task is cancelled before its thread is
        // stopped.
        scheduler.shutdownNow();
        CommonMediaBus.getInstance().unSubscribe(this);
        super.onDetachedFromWindow();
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

    @Override
    public void onNext(MediaEvent event) {
        if (event instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) event);
        } else if (event instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) event);

        }
    }
    private void processMediaUIEvent(MediaUIEvent playerEvent) {
        if (MediaUtility.isCurrentMedia(playerEvent, mediaData)) {
            LogHelper.d(TAG, "processMediaUIEvent(): processing event type: " + playerEvent.type);
        }
    }

    private void processMediaStateEvent(MediaStateEvent playerEvent) {
        // Logged for every state event, before the current-media filter below.
        LogHelper.d(TAG, "processMediaStateEvent(): processing event type: " + playerEvent.type);
        // Events for media other than this view's mediaData are ignored.
        if (MediaUtility.isCurrentMedia(playerEvent, mediaData)) {
            switch (playerEvent.type) {
                case PLAYBACK_STARTED:
                case PLAYBACK_RESUMED:
                    startTimeUpdater();
                    break;
                case PLAYBACK_PAUSED:
                case PLAYBACK_STOPPED:
                case BACKGROUNDED:
                case PLAYER_DESTROYED:
                case ERROR:
                    cancelUIUpdater();
                    break;
                default:
                    break;
            }
        }
    }
}
