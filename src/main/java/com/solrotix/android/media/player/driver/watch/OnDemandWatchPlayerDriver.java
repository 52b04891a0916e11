/*
 * Drives on-demand (non-live) playback for a player view. It sets the view up with a custom
 * on-demand controller and reacts to pause and resume UI events from the media bus by posting them
 * to the handler. On resume it either attaches a fresh listener relay to a still-active player or
 * rebuilds the player and seeks it back to the position saved in pause. The field mLastSeekTo is
 * the only state it keeps itself; it shares the player, handler, context, listener and saved
 * volume with its superclass. Headphone-jack events lower, mute or restore the volume.
 */
package com.solrotix.android.media.player.driver.watch;

import android.os.Build;
import androidx.annotation.RequiresApi;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.player.view.overlay.OnDemandPlayerControllerView;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;

import java.util.HashMap;

public class OnDemandWatchPlayerDriver extends AbstractWatchPlayerDriver implements ESPNMediaObserver {
    private static final String TAG = "OnDemandWatchPlayerDriver";

    /**
     * Playback position captured on each pause and applied after the player is rebuilt; it stays
     * -1 until the first pause.
     */
    private long mLastSeekTo = -1;

    public OnDemandWatchPlayerDriver(PlayerView playerView,
                                     final OnAirElement onAirElement,
                                     Airing airing,
                                     HashMap<String, String> requestHeaders,
                                     HashMap<String, String> template,
                                     boolean isAudioOnly) {
        super(playerView, onAirElement, airing, requestHeaders, template, isAudioOnly, null);
    }

    @Override
    public void pause() {
        if (player != null) {
            // The position is read before pausing, so a rebuild in resume can seek back to where
            // the user stopped.
            mLastSeekTo = player.getPosition();
            player.pauseVideo();
        }

        if (playerListener != null) {
            // Unsubscribes the relay from player messages while paused; resume creates a new relay
            // rather than reusing this one.
            playerListener.cleanup();
        }
    }

    @Override
    public void resume() {
        // The first call only sets the flag and leaves the player alone; from the second call on,
        // resume restarts or rebuilds playback.
        if (passedFirstResume) {
            // A missing or inactive player cannot just be restarted, so it is rebuilt
            // asynchronously through performRecreate.
            if (player == null || !player.active()) {
                performRecreate();
            } else {
                // Replaces the relay cleaned up in pause, so the new one subscribes to the current
                // player's message stream before playback restarts.
                playerListener = new WatchListenerRelay(this, onAirElement, airing, player, context);
                player.onResume(context);
                player.playVideo();
            }
        } else {
            passedFirstResume = true;
        }

        // Runs on every resume, including the first one that skips the player.
        playerView.toggleClosedCaptioning();
    }

    private void performRecreate() {
        // Posted to the handler so the rebuild runs on its thread, after the resume call has
        // returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                obtainPlayerInstance();
                updatePlayerSurfaceOnResume(true);
                recreatePlayer();
                // Seeking comes last so the saved position applies to the newly created player
                // rather than to the old instance.
                player.setPosition(mLastSeekTo);
            }
        });
    }

    @Override
    public void processHeadphoneJackInsertedRequest(MediaExternalInputEvent externalInputEvent) {
        // The current volume is kept in originalVolume before ducking to 0.3, so jack removal can
        // restore it.
        originalVolume = player.getVideoPlayer().getVolume();
        player.setVolume(0.3f);
    }

    @Override
    public void processHeadphoneJackRemovedRequest(MediaExternalInputEvent externalInputEvent) {
        // On the home screen the player is only muted; otherwise playback resumes and the saved
        // volume is restored.
        if (externalInputEvent.isHomeScreen) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    player.setVolume(0);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    player.playVideo();
                    // A saved volume of 0 would leave audio silent, so 0.3 is used instead; for
                    // example, a saved 0.8 is restored as 0.8, while a saved 0 becomes 0.3.
                    if (originalVolume == 0) {
                        player.setVolume(0.3f);
                    } else {
                        player.setVolume(originalVolume);
                    }

                }
            });
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void configurePlayerView() {
        playerView.subscribeToCommonMediaBus();
        // Marks the content as non-live, then builds and installs the custom controller before
        // enabling it, so the view has a controller to show when it is turned on.
        playerView.setIsLive(false);
        LogHelper.d(TAG, "initialize(): enable custom controller for ondemand program.");
        setupOnDemandControllerView();
        playerView.enableCustomController(true);
        playerView.setMediaData(onAirElement.transformData());
    }

    private void setupOnDemandControllerView() {
        OnDemandPlayerControllerView onDemandPlayerControllerView = new OnDemandPlayerControllerView(context, R.layout
                .ondemand_video_control_view);
        onDemandPlayerControllerView.setMediaData(onAirElement.transformData());
        // The controller receives the player reference held at setup time.
        onDemandPlayerControllerView.setPlayer(player);
        playerView.setCustomController(onDemandPlayerControllerView);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MediaEvent event) {
        // Dispatches on the runtime event type; any other MediaEvent subtype is ignored.
        if (event instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) event);
        } else if (event instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) event);
        } else if (event instanceof MediaExternalInputEvent) {
            processMediaExternalEvent((MediaExternalInputEvent) event);
        }
    }

    @Override
    protected void processMediaUIEvent(MediaUIEvent uiEvent) {
        LogHelper.d(TAG, "processMediaUIEvent(): processing UI event: " + uiEvent.type);
        // Only pause and resume are acted on; other UI event types are just logged. Both are
        // posted to the handler, so they run on its thread rather than the bus delivery thread.
        switch (uiEvent.type) {
            case MEDIA_PAUSE:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pause();
                    }
                });

                break;
            case MEDIA_RESUME:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resume();
                    }
                });

                break;
        }
    }
}
