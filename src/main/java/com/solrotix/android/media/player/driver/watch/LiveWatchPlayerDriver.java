/*
 * Live-stream version of the watch player driver. Pausing detaches the player from its surface.
 * Resuming runs on the main looper: it obtains a player, reattaches the surface, and either
 * restarts a stopped player or rebuilds it through restore. Headphone events save, duck or restore
 * the volume, and view setup marks the view as live and subscribes it to the media bus.
 */
package com.solrotix.android.media.player.driver.watch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.RequiresApi;

import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;

import java.util.HashMap;

public class LiveWatchPlayerDriver extends AbstractWatchPlayerDriver implements ESPNMediaObserver {

    private final static String TAG = "LiveWatchPlayerDriver";

    public LiveWatchPlayerDriver(final PlayerView vpv, final OnAirElement onAir, final Airing aiR, final HashMap<String, String> analytics, final HashMap<String, String> heartBeat, boolean transitionFromExistingSurface, final InitializeWatchSdkListener initializeWatchSdkListener)
    {
        super(vpv, onAir, aiR, analytics, heartBeat, transitionFromExistingSurface, initializeWatchSdkListener);
    }

    @Override
    public void pause() {
        // Pauses and detaches the player, then cleans up the relay. An IllegalStateException is
        // reported and the remaining steps are skipped.
        try
        {
           if(player != null)
           {
               player.pauseVideo();
               removePlayerFromSurface();
           }

            if(playerListener != null)
            {
                playerListener.cleanup();
            }
        }
        catch (IllegalStateException e)
        {
            CrashlyticsHelper.logAndReportException(e);
        }
    }

    public void resume(final boolean ignoreActivePlayer) {
        // Both branches call doResume; the first call only also sets passedFirstResume.
        // provisionCaptions runs at once, before the posted resume runs.
        if (passedFirstResume) {
            doResume(ignoreActivePlayer);
        } else {
            passedFirstResume = true;
            doResume(ignoreActivePlayer);
        }
        provisionCaptions();
    }

    private void doResume(final boolean ignoreActivePlayer) {
        // The work runs on the main looper, so the player and surface are touched on the UI thread
        // even when resume is called from another thread.
        Handler postToMainLooper = new Handler(Looper.getMainLooper());
        postToMainLooper.post(new Runnable() {
            @Override
            public void run() {
                try {
                    obtainPlayerInstance(ignoreActivePlayer);

                    //Add the current surface to the player
                    updatePlayerSurfaceOnResume(false);

                    // A player that is active but not playing is restarted in place. A missing,
                    // inactive or already playing player goes to recreatePlayer, which clears the
                    // field and goes through restore and initialize.
                    if (player != null && player.active() && !player.playing()) {
                        resumeStoppedPlayer();
                    } else {
                        recreatePlayer();
                    }

                } catch (final IllegalStateException e) {
                    CrashlyticsHelper.logAndReportException(e);
                    LogHelper.w(TAG, "resume(): forcing live player restore due to exception:", e);
                    recreatePlayer();
                }
            }
        });
    }

    @Override
    public void resume() {
        resume(false);
    }

    @Override
    public void processHeadphoneJackInsertedRequest(MediaExternalInputEvent event) {
        // Saves the current volume so that removing the headphones can restore it, then ducks to
        // 0.3. This runs on the calling thread, and player must be non-null.
        originalVolume = player.getVideoPlayer().getVolume();
        player.setVolume(0.3f);
    }

    @Override
    public void processHeadphoneJackRemovedRequest(MediaExternalInputEvent event) {
        // On the home screen the player is muted. Elsewhere the saved volume comes back, but a
        // saved 0 (including when no insert event ever set it) gives 0.3 instead.
        if (event.isHomeScreen) {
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
                    if (originalVolume == 0) {
                        player.setVolume(0.3f);
                    } else {
                        player.setVolume(originalVolume);
                    }
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void configurePlayerView() {
        // Subscribes the view to the media bus, marks it as live and passes it the airing's media
        // data; finishInitialize calls this before playback starts.
        playerView.subscribeToCommonMediaBus();
        playerView.setIsLive(true);
        playerView.setMediaData(onAirElement.transformData());
    }

    @Override
    public void onError(Throwable e) {
        CrashlyticsHelper.logAndReportException(e);
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) mediaEvent);
        } else if (mediaEvent instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) mediaEvent);
        } else if (mediaEvent instanceof MediaExternalInputEvent) {
            processMediaExternalEvent((MediaExternalInputEvent) mediaEvent);
        }
    }

    @Override
    public void onCompleted() {
    }

}
