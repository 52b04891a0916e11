/*
 * Drives a shared video player for one airing and keeps a player view, a media event bus and the
 * player's message stream in step. initialize either finishes at once, when the manager already
 * has an authenticator with auth available, or asks the supplied listener to set up the SDK; that
 * listener later calls onInitializationComplete. finishInitialize obtains the player from the
 * provider, attaches the playback listener and the view surface, lets the subclass configure the
 * view, then starts playback. restore, cleanup, background and the bus handlers share the nullable
 * player field and the listener relay. Subclasses supply pause, resume, view setup and headphone
 * handling.
 */
package com.solrotix.android.media.player.driver.watch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.view.Display;
import android.view.View;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.VideoDriverAPI;
import com.solrotix.android.media.player.driver.watch.player.ExoPlayerVideoPlayer;
import com.solrotix.android.media.player.driver.watch.player.model.MessageType;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerMessage;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.service.WatchPlayerProvider;
import com.solrotix.android.media.utils.OnAirElementUtils;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.AdobeAuthenticator;
import com.solrotix.watchespn.sdk.Airing;

import java.util.HashMap;

import rx.Observer;

public abstract class AbstractWatchPlayerDriver implements VideoDriverAPI, ESPNMediaObserver, WatchEspnManager.WatchSDKInitListener {

    /**
     * Logging tag.
     */
    private static final String TAG = "AbstractWatchPlayerDriver";

    public static final String EXTRA_START_TYPE_LIB = "extra_start_type";
    public static final String EXTRA_PLAY_LOCATION_LIB =  "extra_play_location";
    public static final String EXTRA_SRC_APP_LIB = "extra_src_app";

    public static final String APP_CURRENT_SECTION = "app_current_section";

    /**
     * Used only when landscape: the screen height is scaled by this ratio to derive a width, so a
     * height of 1080 gives (int)(1080 * 1.7777777910232544) = 1920.
     */
    static final double ASPECT_RATIO = 1.7777777910232544;

    protected WatchListenerRelay playerListener;
    protected boolean transitionFromExistingSurface;
    /**
     * Shared with subclasses; this class only initialises it to false.
     */
    protected boolean passedFirstResume = false;
    /**
     * Holds the volume that subclasses save when headphones are inserted; 0 means no volume was
     * saved.
     */
    protected float originalVolume = 0;
    protected Context context;
    protected Airing airing;
    protected OnAirElement onAirElement;
    protected HashMap<String, String> liveSessionAnalytics;
    protected HashMap<String, String> watchAnalyticsExtras;
    @Nullable
    protected ExoPlayerVideoPlayer player;
    @NonNull
    protected final PlayerView playerView;
    protected Handler handler = new Handler(Looper.getMainLooper());

    private WatchPlayerDriverExoPlayerListener exoPlayerListener;
    /**
     * Runs after finishInitialize subscribes it; each PLAYBACK_LOADED message reapplies any volume
     * still pending from setVolume, so the level survives the player loading its stream.
     */
    private final Observer<PlayerMessage> exoMessageObserver = new Observer<PlayerMessage>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            CrashlyticsHelper.logException(e);
        }

        @Override
        public void onNext(PlayerMessage message) {
            if (MessageType.PLAYBACK_LOADED == message.getMessageType()) {
                setInitialPlayerVolume();
            }
        }
    };
    private InitializeWatchSdkListener initializeWatchSdkListener;

    /**
     * Pending volume for setInitialPlayerVolume; -1 means nothing is pending.
     */
    private float playerInitializeVolumeLevel = -1f;


    private final EspnVideoCastManager espnVideoCastManager;

    public AbstractWatchPlayerDriver(PlayerView vpv, final OnAirElement onAir, final Airing aiR, final HashMap<String, String> analytics, final HashMap<String, String> heartBeat, boolean transitionFromExistingSurface, final InitializeWatchSdkListener initializeWatchSdkListener) {
        this.context = vpv.getContext();
        this.playerView = vpv;
        this.onAirElement = onAir;
        this.airing = aiR;
        this.liveSessionAnalytics = analytics;
        this.watchAnalyticsExtras = heartBeat;
        this.transitionFromExistingSurface = transitionFromExistingSurface;
        this.espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        this.initializeWatchSdkListener = initializeWatchSdkListener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initialize() {
        // When auth is not ready, the player stays null until the SDK listener reports back
        // through onInitializationComplete; with no listener set, nothing further happens.
        WatchEspnManager espnManager = WatchEspnManager.getInstance();
        if (espnManager.getAuthenticator() != null && espnManager.isAuthAvailable()) {
            finishInitialize();
        } else {
            initWatchSDK();
        }
    }

    private void initWatchSDK() {
        if (initializeWatchSdkListener != null)
        {
            initializeWatchSdkListener.initializeWatchSdk(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void finishInitialize() {
        // The steps run in order: the player must exist before the listener and surface can
        // attach, and resumeStoppedPlayer starts playback before the message observer is
        // subscribed.
        obtainPlayerInstance();

        //setup video driver listener on the exo player
        exoPlayerListener = new WatchPlayerDriverExoPlayerListener(onAirElement);
        player.getVideoPlayer().addListener(exoPlayerListener);

        updatePlayerSurfaceOnStartUp();
        configurePlayerView();

        //Call to exo player to update our watch player ui/driver
        resumeStoppedPlayer();

        player.messageObservable().subscribe(exoMessageObserver);
    }

    private void updatePlayerSurfaceOnStartUp() {
        //Add the current surface to the player
        if (transitionFromExistingSurface || playerView.getSimplePlayerView().getPlayer() == null) {
            playerView.getSimplePlayerView().setPlayer(player.getVideoPlayer());
            if (transitionFromExistingSurface) {
                playerView.enableShutter(false);
            }
        }
    }

    protected void updatePlayerSurfaceOnResume(boolean transitionToNewViewFromExistingSurface) {
        //Only add a surface if one is not already present
        if (playerView.getSimplePlayerView().getPlayer() == null) {
            playerView.getSimplePlayerView().setPlayer(player.getVideoPlayer());
            playerView.enableShutter(transitionToNewViewFromExistingSurface);
        }
    }

    protected void removePlayerFromSurface() {
        // Enables the shutter before detaching the player from the view.
        playerView.enableShutter(true);
        playerView.getSimplePlayerView().setPlayer(null);
    }

    protected void obtainPlayerInstance(boolean ignoreActivePlayer) {
        // All of liveSessionAnalytics, watchAnalyticsExtras, onAirElement and airing must be
        // non-null here. The play location, start type and source app are two-step lookups:
        // watchAnalyticsExtras gives a key, which is then looked up in liveSessionAnalytics.
        String currentSection = liveSessionAnalytics.get(APP_CURRENT_SECTION);
        WatchEspnManager wem = WatchEspnManager.getInstance();
        AdobeAuthenticator adobeAuthenticator = wem.getAuthenticator();

        // The start position is -1, the authenticator is passed for two parameters, and element 1
        // of the screen size is passed before element 0.
        player = WatchPlayerProvider.getInstance().obtain(
                context,
                OnAirElementUtils.isAuthenticatedStream(onAirElement), /*authenticated*/
                onAirElement.showUrl(), /*showUrl*/
                airing.live(), /*live*/
                -1, /*startPosition*/
                playerView.getSimplePlayerView(), /*VideoEspnView*/
                wem.getSdk(), /*sdk*/
                airing, /*airing*/
                adobeAuthenticator,
                adobeAuthenticator, /*Adobe Auth*/
                liveSessionAnalytics.get(watchAnalyticsExtras.get(EXTRA_PLAY_LOCATION_LIB)), /*play location*/
                currentSection,      /*current section*/
                /*start type*/
                liveSessionAnalytics.get(watchAnalyticsExtras.get(EXTRA_START_TYPE_LIB)),
                "",   /*video name*/
                getOrientationAsString(), /*orientation*/
                espnVideoCastManager.isDeviceConnected(), false, /*is Ad*/
                liveSessionAnalytics.get(watchAnalyticsExtras.get(EXTRA_SRC_APP_LIB)), getScreenSize()[1], getScreenSize()[0], liveSessionAnalytics, ignoreActivePlayer
        );
    }

    /**
     * Passes true for ignoreActivePlayer.
     */
    protected void obtainPlayerInstance() {
        obtainPlayerInstance(true);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Portrait returns the
     * display size as {x, y}; landscape returns {y, y times ASPECT_RATIO}.
     */
    private int[] getScreenSize() {
        Display screenDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point screenPoint = new Point();
        screenDisplay.getSize(screenPoint);

        final boolean isLandscape =
                context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            return new int[]{screenPoint.y, (int) (screenPoint.y * ASPECT_RATIO)};
        } else {
            return new int[]{screenPoint.x, screenPoint.y};
        }
    }

    @Override
    public void background() {
        // playerListener must already have been created by restore or resumeStoppedPlayer;
        // otherwise this throws a NullPointerException.
        playerListener.cleanup();
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void restore(boolean restoreSurface) {
        // Subscribes to the bus again, undoing the unsubscribe in background or cleanup.
        CommonMediaBus.getInstance().subscribe(this);
        if (player == null) {
            LogHelper.d(TAG, "restore(): initializing new player.");
            // When the SDK still has to initialise, this finishes later, so player can still be
            // null below; the relay is then built with a null player and onResume is skipped.
            initialize();
        }

        if (context != null) {
            playerListener = new WatchListenerRelay(this, onAirElement, airing, player, context);
            if (player != null) {
                if (restoreSurface) {
                    player.onResume(context);
                }
            }
            provisionCaptions();
        }
    }

    @Override
    public void cleanup(boolean stopPlayer) {
        LogHelper.d(TAG, "cleanup()");
        //cleanup control listener
        CommonMediaBus.getInstance().unSubscribe(this);
        // Any exception is sent to the crash reporter rather than thrown, and the steps after the
        // failing one are skipped.
        try {
            if (playerListener != null) {
                playerListener.cleanup();
            }
            if (player != null) {
                LogHelper.d(TAG, "cleanup(): player is active. stopping player.");
                if (player.getVideoPlayer() != null) {
                    // Removes the same listener instance that finishInitialize added.
                    player.getVideoPlayer().removeListener(exoPlayerListener);
                }
                if (context != null) {
                    player.onPause(context);
                }
                player.stopVideoPlayback();
                //cleanup the sessions
                player.cleanupSessions();

                // Clearing the field makes later calls treat the driver as having no player.
                player = null;
            }
            // Runs even when player was already null, so the provider drops its held player in
            // every case.
            WatchPlayerProvider.getInstance().forcePlayerRemoval();

        } catch (Exception e) {
            CrashlyticsHelper.logException(e);
        }
    }

    @Override
    public long getPlayerCurrentPosition() {
        // Reports 0 when there is no player.
        long ret = 0;
        if (player != null) {
            ret = player.getPosition();
            LogHelper.d(TAG, "getPlayerCurrentPosition(): returning: " + ret);
        } else {
            LogHelper.w(TAG, "getPlayerCurrentPosition(): Invalid player detected. returning: " + ret);
        }
        return ret;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public void muteAudio(boolean mute) {

    }

    @Override
    public float getVolume() {
        return 1.0f;
    }

    @Override
    public void setVolume(float level) {
        if (player != null) {
            player.setVolume(level);
            // Records the level only when a player exists, so the message observer can apply it
            // again after the stream loads.
            playerInitializeVolumeLevel = level;
        }
    }

    @Override
    public boolean hasStartedPlayerSetup() {
        return false;
    }

    @Override
    public boolean hasStartedPlayback() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.playing();
        }
        return false;
    }

    protected void provisionCaptions() {
        playerView.provisionClosedCaptioning(false);
    }

    protected void resumeStoppedPlayer() {
        CommonMediaBus.getInstance().subscribe(this);
        // Subscribes to the bus and builds a fresh relay, then checks readiness, applies any
        // pending volume, resumes and plays; player must be non-null here.
        playerListener = new WatchListenerRelay(this, onAirElement, airing, player, context);
        player.detectInitialPlayerReady();
        setInitialPlayerVolume();
        player.onResume(context);
        player.playVideo();
    }

    protected void recreatePlayer() {
        // Clearing the field makes restore call initialize, which obtains a new player instance.
        player = null;
        restore(true);
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public String getEdition() {
        return null;
    }

    @Override
    public String getSwid() {
        return null;
    }

    @Override
    public void firstTimeSetup(boolean muteAudio) {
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

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {
    }

    protected void processMediaUIEvent(MediaUIEvent mediaUIEvent) {
        LogHelper.d(TAG, "processMediaUIEvent(): processing UI event: " + mediaUIEvent.type);
        switch (mediaUIEvent.type) {
            case MEDIA_CC_START:
                // Posted to the main looper because view visibility has to be changed on the UI
                // thread, and bus events can arrive on other threads.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSubtitleVisibility(View.VISIBLE);
                    }
                });
                break;
            case MEDIA_CC_STOP:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSubtitleVisibility(View.GONE);
                    }
                });
                break;
            default:
                break;
        }
    }
    private void setInitialPlayerVolume(){
        // Applies the pending level once, then resets it to -1 so later loads leave the volume
        // alone. Example: after setVolume(0.5f), the next PLAYBACK_LOADED sets 0.5 again and the
        // field goes back to -1.
        if ((player != null) && (playerInitializeVolumeLevel != -1f)) {
            player.setVolume(playerInitializeVolumeLevel);
            playerInitializeVolumeLevel = -1f;
        }
    }

    private void setSubtitleVisibility(int visibility) {
        if (playerView != null) {
            playerView.getSimplePlayerView().getSubtitleView().setVisibility(visibility);
        }
    }

    protected void processMediaStateEvent(MediaStateEvent mediaStateEvent) {
        // Events for other media are ignored; only PLAYBACK_COMPLETED for this media stops
        // playback.
        if (MediaUtility.isCurrentMedia(mediaStateEvent, onAirElement.transformData())) {
            switch (mediaStateEvent.type) {
                case PLAYBACK_COMPLETED:
                    stopVideoPlayback();
                    break;
                default:
                    break;
            }
        }
    }

    protected void processMediaExternalEvent(MediaExternalInputEvent mediaExternalInputEvent) {
        // Only events for this media are handled; type 1 goes to the headphone-inserted handler,
        // type 2 to the removed handler, and other types are ignored.
        if (MediaUtility.isCurrentMedia(mediaExternalInputEvent, onAirElement.transformData())) {
            switch (mediaExternalInputEvent.type) {
                case 1:
                    processHeadphoneJackInsertedRequest(mediaExternalInputEvent);
                    break;
                case 2:
                    processHeadphoneJackRemovedRequest(mediaExternalInputEvent);
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    private String getOrientationAsString() {
        // Picks the label from a resource boolean, so it follows the resource configuration rather
        // than the current display size.
        return playerView.getContext().getResources().getBoolean(R.bool.is_landscape) ? "Full Screen" : "Portrait";
    }

    protected void stopVideoPlayback() {
        LogHelper.d(TAG, "stopVideoPlayback");
        // Unlike cleanup, the player object is kept: playback stops only while the player is
        // active, but its sessions are always cleaned up.
        if (player != null) {
            if (player.active()) {
                player.stopVideoPlayback();
            }
            player.cleanupSessions();
        }
    }

    @Override
    public abstract void pause();

    @Override
    public abstract void resume();

    public abstract void processHeadphoneJackInsertedRequest(MediaExternalInputEvent event);

    public abstract void processHeadphoneJackRemovedRequest(MediaExternalInputEvent event);

    public abstract void configurePlayerView();

    public void setPlayer(@Nullable ExoPlayerVideoPlayer player) {
        this.player = player;
    }

    public void reestablishPlayerListener() {
        // The listener exists only after finishInitialize, and the player must still be present,
        // so this does nothing before initialisation or after cleanup.
        if (canAddExoPlayerListener()) {
            player.getVideoPlayer().addListener(exoPlayerListener);
        }
    }

    @Nullable
    public ExoPlayerVideoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onInitializationComplete(boolean success) {
        // Finishes initialisation whatever value success has.
        finishInitialize();
    }

    private boolean canAddExoPlayerListener() {
        return player != null && player.getVideoPlayer() != null && exoPlayerListener != null;
    }

}
