/*
 * Chooses which driver backs a PlayerView and swaps between a local player driver and a cast
 * driver as cast events arrive. The live constructor builds its driver through the subclass's
 * getWatchPlayerDriver and may request cast media info at once. The on-demand constructors build a
 * VideoPlayerDriver unless the current item is already on a connected device. Lifecycle calls
 * subscribe and unsubscribe a cast event observer, whose events are handled on the main looper.
 * Teardown saves position, playing state and volume into fields for the next driver, and
 * processingVideoSwitch marks a pending switch.
 */
package com.solrotix.fantasy.media.dss;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.ChromeCastEventBus;
import com.solrotix.android.media.chromecast.ChromeCastEvents;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.chromecast.LaunchChromeCast;
import com.solrotix.android.media.chromecast.VODTitleUpdate;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.VideoDriverAPI;
import com.solrotix.android.media.player.driver.chromecast.ChromecastDriver;
import com.solrotix.android.media.player.driver.watch.AbstractWatchPlayerDriver;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.player.view.overlay.ChromecastOverlayView;
import com.solrotix.android.media.player.view.overlay.ControllerView;
import com.solrotix.android.media.player.view.overlay.HomeScreenPlayerControllerView;
import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.android.media.utils.OnAirElementUtils;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.R;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.MediaInfoCallback;
import com.solrotix.watchespn.sdk.TokenType;
import com.google.android.gms.cast.MediaInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import rx.Observer;

/**
 * Base Class to manage all the interactions b/w different players.
 * Common methods are described here which has implementations depend on application.
 */

public abstract class AbstractDriverCoordinator {
    private static final String TAG = AbstractDriverCoordinator.class.getSimpleName();
    /**
     * Driver currently bound to playerView; it is replaced on every switch between local and cast
     * playback, and stays null on the on-demand path when construction finds the item already on a
     * connected device.
     */
    public PlayerView playerView;
    public VideoDriverAPI currentDriver;
    protected boolean transitionFromExistingSurface;
    private EspnVideoCastManager espnVideoCastManager;
    /**
     * Copy of the analytics map given to the live constructor; the same map is handed to each live
     * driver built by getWatchPlayerDriver.
     */
    private HashMap<String, String> liveSessionAnalytics = new HashMap<>();
    private MediaData currentMedia;
    private PlayerQueueState playerQueueState;
    private LaunchChromeCast launchChromeCastListener;
    private ControllerView oldController;
    /**
     * Position handed to the next VideoPlayerDriver; it comes from the media's seekPosition at
     * construction and from the outgoing driver on teardown, and initializePlayerState resets it
     * to 0.
     */
    private long lastSeekTo = 0;
    /**
     * Volume passed to the next VideoPlayerDriver; stays -1 until tearDownVideoDriver records the
     * outgoing driver's volume.
     */
    private float lastVolume = -1;
    /**
     * Whether playback should start on restore; captured from isPlaying on background and on
     * teardown, and forced true by initializePlayerState.
     */
    private boolean shouldStartPlayerWhenResume;
    private String webSettingsUserAgent;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a switch between cast and local playback is pending, so repeated cast events do
     * not start a second switch; each switch routine clears it when done.
     */
    private AtomicBoolean processingVideoSwitch = new AtomicBoolean(false);
    //watch related
    private OnAirElement onAirElement;
    private Airing airing;
    private String swid;
    private String bamAccessToken;
    private HashMap<String, String> watchAnalyticsExtras;
    private boolean isCastedMediaStreamingBuffer = false;
    private String streamSenseAppName;
    private InitializeWatchSdkListener initializeWatchSdkListener;
    //VOD
    private VODTitleUpdate vodTitleUpdateCallback;
    /**
     * Last MediaInfo launched on the cast app; an equal result is not launched again, and
     * returning to local live playback clears it so the next cast request launches.
     */
    private MediaInfo priorCastMediaInfo;
    /**
     * Receives the MediaInfo requested by connectWatchLiveToCast; teardown is posted to the
     * handler because the callback may not run on the main thread.
     */
    private MediaInfoCallback mediaInfoCallback = new MediaInfoCallback() {

        @Override
        public void onSuccess(final MediaInfo mediaInfo, JSONObject data) {
            if (!mediaInfo.equals(priorCastMediaInfo)) {
                CastUtil.launchVideoCastOnESPNCastApp(mediaInfo, 0, data);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tearDownWatchVideoDriverAndStartCast();
                    }
                });
                priorCastMediaInfo = mediaInfo;
            }
        }

        @Override
        public void onFailure(String error) {
            // A failure is posted on the common media bus as an ERROR state carrying the live
            // element's data; the current driver is left in place.
            MediaStateEvent mediaEvent = new MediaStateEvent.Builder(MediaStateEvent.Type.ERROR).
                    setContent(onAirElement.transformData()).setMessage(error).build();
            CommonMediaBus.getInstance().post(mediaEvent);

            LogHelper.e(TAG, "onFailure: " + error);
        }
    };

    /**
     * Receives cast bus events only while subscribed; each event is handled on a later main-loop
     * turn, and only once currentMedia is set.
     */
    private Observer<ChromeCastEvents> chromeCastMediaObserver = new Observer<ChromeCastEvents>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
            //TODO: Show failure message to CS ? Currently we are just logging it to crashlytics
            CrashlyticsHelper.logAndReportException(e);
        }

        @Override public void onNext(final ChromeCastEvents chromeCastEvents) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (currentMedia != null) {
                        // A non-null onAirElement marks the live path, so events go through the
                        // live switch logic; otherwise the on-demand logic applies.
                        if (onAirElement != null) { //watch live
                            switchWatch(chromeCastEvents);
                        } else {
                            switchOnDemand(chromeCastEvents);
                        }
                    }
                }
            });
        }
    };

    //watch
    public AbstractDriverCoordinator(@NonNull PlayerView playerView, OnAirElement onAirElement, Airing airing, HashMap<String, String> analyticsData, HashMap<String, String> watchAnalyticsExtras, LaunchChromeCast launchChromeCastListener, boolean transitionFromExistingSurface, @NonNull String espnVodSwid, String streamSenseAppName, InitializeWatchSdkListener initializeWatchSdkListener, boolean freePreviewEnabled, String bamAccessToken){
        // Live path: the driver is built and initialized first, currentMedia is then derived from
        // onAirElement, and a cast request follows if the item is already on a connected or
        // casting device; onAirElement and airing are dereferenced, so both must be non-null.
        this.playerView = playerView;
        this.espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        this.onAirElement = onAirElement;
        this.airing = airing;
        // Entries are copied, so later changes to the caller's analyticsData do not reach the
        // drivers.
        this.liveSessionAnalytics.clear();
        this.liveSessionAnalytics.putAll(analyticsData);
        this.watchAnalyticsExtras = watchAnalyticsExtras;
        this.playerQueueState = PlayerQueueState.CURRENT;
        this.initializeWatchSdkListener = initializeWatchSdkListener;
        this.freePreviewEnabled = freePreviewEnabled;
        this.bamAccessToken = bamAccessToken;

        this.currentDriver = getWatchPlayerDriver(playerView, onAirElement, airing, liveSessionAnalytics, watchAnalyticsExtras, transitionFromExistingSurface, initializeWatchSdkListener);
        currentDriver.firstTimeSetup(true);
        currentDriver.initialize();

        // The cast observer ignores events until currentMedia is set here.
        currentMedia = this.onAirElement.transformData();
        this.launchChromeCastListener = launchChromeCastListener;
        this.transitionFromExistingSurface = transitionFromExistingSurface;
        this.swid = espnVodSwid;
        this.streamSenseAppName = streamSenseAppName;

        // Passing true resolves to the private one-argument overload, which reaches
        // shouldPerformRoutineCast as params {true, false}.
        if (isCurrentDeviceConnectedToChromecast() || EspnVideoCastManager.getEspnVideoCastManager().isCasting()){
            connectWatchLiveToCast(true);
        }
    }

    //vod
    public AbstractDriverCoordinator(@NonNull PlayerView playerView, @NonNull MediaData mediaData, @NonNull PlayerQueueState playerQueueState, VODTitleUpdate vodTitleAnalytics, LaunchChromeCast launchChromeCastListener, String webSettingsUserAgent, String streamSenseAppName) {
        // Delegates with shouldStartPlayerWhenResume true, then keeps the title callback that
        // prepareToSwitchToVideoMode calls after returning to local playback.
        this(playerView, mediaData, playerQueueState, launchChromeCastListener, true, webSettingsUserAgent, streamSenseAppName);
        this.vodTitleUpdateCallback = vodTitleAnalytics;
    }

    public AbstractDriverCoordinator(@NonNull PlayerView playerView, @NonNull MediaData mediaData, @NonNull PlayerQueueState playerQueueState, LaunchChromeCast launchChromeCastListener, boolean shouldStartPlayerWhenResume, @NonNull String webSettingsUserAgent, String streamSenseAppName) {
        this.currentMedia = mediaData;
        this.playerView = playerView;
        this.espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        this.playerQueueState = playerQueueState;
        this.launchChromeCastListener = launchChromeCastListener;
        this.shouldStartPlayerWhenResume = shouldStartPlayerWhenResume;
        this.webSettingsUserAgent = webSettingsUserAgent;
        this.streamSenseAppName = streamSenseAppName;
        setupAudioCapabilitiesReceiver();

        // A positive seekPosition becomes the start position; for example 42000 gives lastSeekTo
        // 42000, while 0 or a negative value leaves it at 0.
        if (this.currentMedia.seekPosition > 0) {
            lastSeekTo = this.currentMedia.seekPosition;
        }

        // No local driver is created when the current item is already on a connected cast device;
        // reload later replaces the null driver with a new VideoPlayerDriver.
        if (!isCurrentDeviceConnectedToChromecast()) {
            currentDriver = new VideoPlayerDriver(this, currentMedia, playerView, lastSeekTo, lastVolume, false, webSettingsUserAgent, streamSenseAppName);
            currentDriver.firstTimeSetup(this.shouldStartPlayerWhenResume);
            currentDriver.initialize();

        }
    }

    /**
     * True only for the CURRENT queue item while the cast manager reports a connected device;
     * other queue states never count as connected.
     */
    private boolean isCurrentDeviceConnectedToChromecast() {
        return playerQueueState == PlayerQueueState.CURRENT && espnVideoCastManager.isDeviceConnected();
    }

    private void setupAudioCapabilitiesReceiver() {
        //do nothing
    }
    /**
     * Restores the driver with the saved start flag, then subscribes; a new subscription also
     * re-checks cast availability.
     */
    public void restore() {
        if(currentDriver!=null) {
            currentDriver.restore(shouldStartPlayerWhenResume);
        }

        subscribeForChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCast Bus on restore() ");

    }

    public void background() {
        // Must be read before background() so the playing state is captured while the driver is
        // still active; isMuted assumes currentDriver is non-null.
        if (currentDriver != null) {
            shouldStartPlayerWhenResume = currentDriver.isPlaying();
            currentDriver.background();
        }
        // Unsubscribing even with no driver stops cast events from switching drivers while in the
        // background.
        unSubscribeChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Un-Subscribing ChromeCast Bus on background() ");
    }

    /**
     * Off the main thread the cleanup is posted, and the runnable reads currentDriver when it
     * runs, so it cleans whatever driver is current at that moment.
     */
    public void cleanup(final boolean isRelease) {
        if (currentDriver != null) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentDriver.cleanup(isRelease);
                    }
                });
            } else {
                currentDriver.cleanup(isRelease);
            }
        }
    }

    /**
     * Pausing also stops cast event delivery until resume or restore subscribes again.
     */
    public void pause() {
        if (currentDriver != null)
            currentDriver.pause();
        unSubscribeChromeCastEvents();
    }

    /**
     * Re-subscribing here re-runs updateUIOnChromeCastAvailability only when the observer was not
     * already subscribed.
     */
    public void resume() {
        if (currentDriver != null)
            currentDriver.resume();
        subscribeForChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCast Bus on Resume() ");
    }

    /**
     * Detaches the player only from a local on-demand driver; live and cast drivers are left
     * unchanged.
     */
    public void suspendVODPlayer() {
        if (currentDriver instanceof VideoPlayerDriver) {
            ((VideoPlayerDriver)currentDriver).setPlayer(null);
        }
    }

    /*
        chromecast code
                */
    private void switchOnDemand(ChromeCastEvents chromeCastEvents) {
        // Connection changes and new-media or queue-next events for this media take the full
        // switch path; a queue-load event with an active cast driver only rebinds the controller
        // overlay.
        if (isEligibleForModeSwitch(chromeCastEvents)) {
            onChromeCastConnectionUpdate(chromeCastEvents);

        } else if (shouldBindChromecastController(chromeCastEvents)) {
            handler.post(new Runnable() {
                @Override public void run() {
                    if (currentDriver instanceof ChromecastDriver)
                        ((ChromecastDriver) currentDriver).onlyBindToControllerOverlay();
                }
            });

        }
    }

    /**
     * Only event code 5 is acted on for live playback; other codes are ignored.
     */
    private void switchWatch(final ChromeCastEvents chromeCastEvents) {
        if (chromeCastEvents.getEventCode() == 5) {
            if (chromeCastEvents.isCastConnected() && espnVideoCastManager.isDeviceConnected()) {
                // Either the flag is set here or it was already set, so the post happens in both
                // cases and the flag is left true until tearDownWatchVideoDriverAndStartCast or
                // prepareToSwitchToLiveVideoMode clears it.
                if (processingVideoSwitch.compareAndSet(false, true) || processingVideoSwitch.get()) {//transition only if we can set it atomically or the value is set
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            connectWatchLiveToCast(false);
                        }
                    });
                }

            } else {
                if (processingVideoSwitch.compareAndSet(false, true) || processingVideoSwitch.get()) {//transition only if we can set it atomically or the value is set
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A disconnect with no cast driver current needs no switch, so the
                            // flag is released and nothing else changes.
                            if (!(currentDriver instanceof ChromecastDriver)) {
                                processingVideoSwitch.set(false);
                                return;
                            }
                            prepareToSwitchToLiveVideoMode();
                            // The listener hears of a disconnect only when the event itself
                            // reports no connection, not when only the manager's device check
                            // failed.
                            if (!chromeCastEvents.isCastConnected() && launchChromeCastListener != null) {
                                launchChromeCastListener.onChromeCastDisconnect();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns from cast to local live playback: the cast driver's position and playing state are
     * saved, priorCastMediaInfo is cleared so a later cast launches again, and a new live driver
     * is built and restored with playback on.
     */
    private void prepareToSwitchToLiveVideoMode() {
        ControllerView theOldController = playerView.getExternalControllerView();
        tearDownChromecastDriver();
        priorCastMediaInfo = null;
        currentDriver = getWatchPlayerDriver(playerView, onAirElement, airing, liveSessionAnalytics, watchAnalyticsExtras, transitionFromExistingSurface, initializeWatchSdkListener);
        currentDriver.initialize();
        currentDriver.restore(true);
        playerView.enableShutter(false);
        // The controller saved when casting started is put back, and the one captured above is
        // kept in oldController, so the two controllers swap on each cast round trip.
        playerView.setCustomController(oldController);
        playerView.hideExternalController();
        playerView.setIsCustomController(false);
        oldController = theOldController;
        processingVideoSwitch.set(false);
    }

    public void connectWatchLiveToCast(boolean... params) {
        // The subclass decides whether to request cast media; otherwise params[0], the transition
        // flag, goes to its fallback hook.
        if (shouldPerformRoutineCast(params)) {
            // Read before the request; allowToInflateChromeCastOverlay uses it when the media type
            // is 3.
            isCastedMediaStreamingBuffer = CastUtil.isCastedMediaStreamingBuffered();
            Map<String, String> params1 = new HashMap<>();
            params1.put("deviceType", CastUtil.buildDeviceType(playerView.getContext()));
            params1.put("liveShowId", airing.id);
            params1.put("contentType", String.valueOf(2));

            // The result arrives at mediaInfoCallback; direct-auth airings use TokenType.BAM,
            // others ADOBEPASS, and the tablet flag comes from app resources.
            WatchEspnManager.getInstance().getSdk().getMediaInfo(airing, WatchEspnManager.getInstance().getAuthenticator(), WatchEspnManager.getInstance().getAuthenticator(), mediaInfoCallback, params1, swid, playerView.getContext().getResources().getBoolean(R.bool.is_tablet), isLiveShowType(onAirElement),bamAccessToken, airing.language,
                    Locale.getDefault().getCountry(), playerView.getContext(), null, "", bamAccessToken,
                    airing.canDirectAuth() ? TokenType.BAM : TokenType.ADOBEPASS);

        } else {
            //no op just fire an event for the user to handle
            performWhenLiveCastIsNotAnOption(params[0]);
        }
    }

    /**
     * A single boolean argument resolves to this overload rather than the varargs one, so every
     * internal call adds false as the second flag.
     */
    private void connectWatchLiveToCast(boolean transitionToChromeCast) {
        connectWatchLiveToCast(transitionToChromeCast, false);
    }

    /**
     * Runs after cast media launches: it saves the local controller, shows the shutter, tears the
     * live driver down without release and clears the switch flag, and does nothing if the current
     * driver is not a live driver.
     */
    private void tearDownWatchVideoDriverAndStartCast() {
        if (currentDriver instanceof AbstractWatchPlayerDriver) {
            ControllerView theOldController = playerView.getExternalControllerView();
            playerView.enableShutter(true);
            tearDownVideoDriver(false);
            //only cleaning up video related
            oldController = theOldController;
            processingVideoSwitch.set(false);
        }
    }

    /**
     * A null event is never eligible.
     */
    private boolean isEligibleForModeSwitch(@Nullable ChromeCastEvents chromeCastEvents) {
        boolean canSwitch = false;
        if (chromeCastEvents != null) {
            canSwitch = isConnectionChange(chromeCastEvents) || isNewMediaOrSwipeUpStart(chromeCastEvents);
        }

        return canSwitch;
    }

    /**
     * Only the CURRENT queue item reacts to event code 5.
     */
    private boolean isConnectionChange(@NonNull ChromeCastEvents chromeCastEvents) {
        return playerQueueState.isCurrent() && (chromeCastEvents.getEventCode() == 5);
    }

    /**
     * The event must refer to this coordinator's media, so events for other queued items are
     * ignored.
     */
    private boolean isNewMediaOrSwipeUpStart(@NonNull ChromeCastEvents chromeCastEvents) {
        MediaUIEvent mediaUIEvent = chromeCastEvents.getMediaUIEvent();
        return mediaUIEvent != null && MediaUtility.isCurrentMedia(mediaUIEvent, currentMedia) &&
                (chromeCastEvents.isStartingNewMedia()
                        || chromeCastEvents.isQueueNextEvent());
    }

    /**
     * Reached only after isEligibleForModeSwitch fails; every condition must hold, including a
     * cast driver already being current.
     */
    private boolean shouldBindChromecastController(@Nullable ChromeCastEvents chromeCastEvents) {
        return chromeCastEvents.getMediaUIEvent() != null &&
                MediaUtility.isCurrentMedia(chromeCastEvents.getMediaUIEvent(), currentMedia) &&
                chromeCastEvents.isQueueLoadEvent() &&
                chromeCastEvents.isCastConnected() &&
                espnVideoCastManager.isDeviceConnected() &&
                currentDriver instanceof ChromecastDriver;
    }

    /**
     * Runs on a later main-loop turn: connecting with a local driver moves to cast, and
     * disconnecting with a cast driver moves back unless a switch is already pending or the queue
     * item was released.
     */
    private void onChromeCastConnectionUpdate(@NonNull final ChromeCastEvents chromeCastEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shouldSwitchToChromecastMode(chromeCastEvents)) {
                    prepareToSwitchToChromecastMode(chromeCastEvents);

                } else if (shouldSwitchToVideoMode(chromeCastEvents)) {
                    // Set before the call because prepareToSwitchToVideoMode's posted runnable
                    // proceeds only while the flag is true.
                    processingVideoSwitch.set(true);
                    prepareToSwitchToVideoMode();
                    if (!chromeCastEvents.isCastConnected() && launchChromeCastListener != null) {
                        launchChromeCastListener.onChromeCastDisconnect();
                    }
                }
            }
        });
    }

    private boolean shouldSwitchToChromecastMode(@NonNull ChromeCastEvents chromeCastEvents) {
        return chromeCastEvents.isCastConnected() &&
                espnVideoCastManager.isDeviceConnected() &&
                (currentDriver instanceof VideoPlayerDriver);
    }

    /**
     * For example, a disconnect event with a ChromecastDriver current, queue state CURRENT and no
     * pending switch gives true; the same event during a pending switch gives false.
     */
    private boolean shouldSwitchToVideoMode(@NonNull ChromeCastEvents chromeCastEvents) {
        return !chromeCastEvents.isCastConnected() && (currentDriver instanceof ChromecastDriver)
                && playerQueueState != PlayerQueueState.RELEASED && !processingVideoSwitch.get();
    }

    /**
     * Falls back to a MEDIA_START event for the current media when the cast event carries none;
     * the local driver is torn down on a further posted turn.
     */
    private void prepareToSwitchToChromecastMode(@NonNull final ChromeCastEvents chromeCastEvents) {
        MediaUIEvent mediaEvent = (chromeCastEvents.getMediaUIEvent() != null) ? chromeCastEvents.getMediaUIEvent() : getCurrentMediaEvent();
        chromeCastEvents.isQueueNextEvent();
        if (MediaUtility.isCurrentMedia(mediaEvent, currentMedia)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tearDownVideoDriver(false);
                }
            });
        }
    }

    private void prepareToSwitchToVideoMode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is re-checked at run time, so nothing happens if another routine
                // cleared it first.
                if (processingVideoSwitch.get()) {
                    tearDownChromecastDriver();

                    // Media type 1 also gets the home screen controls before the driver is
                    // rebuilt.
                    if (isDefaultControlsHomeScreenVideo()) {
                        //add home screen controls
                        addCustomLayoutToPlayerView(1);
                        playerView.prepareForHomeScreenVideos();
                    }

                    // The new driver keeps the existing surface and continues from the saved
                    // position and volume.
                    setupVideoDriver(currentMedia, playerView, true, isDefaultControlsHomeScreenVideo());
                    processingVideoSwitch.set(false);
                    // RETURN_TO_PLAYER is posted only after the local driver is in place.
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.RETURN_TO_PLAYER, currentMedia));
                    if (vodTitleUpdateCallback != null) {
                        vodTitleUpdateCallback.onVODMode();
                    }
                }
            }
        });
    }

    /**
     * Saves position, playing state and volume before cleanup so setupVideoDriver can continue
     * from them; currentDriver must be non-null.
     */
    private void tearDownVideoDriver(boolean isRelease) {
        lastSeekTo = currentDriver.getPlayerCurrentPosition();
        shouldStartPlayerWhenResume = currentDriver.isPlaying();
        lastVolume = currentDriver.getVolume();
        playerView.enableCustomController(true);
        currentDriver.background();
        currentDriver.cleanup(isRelease);
    }

    // layout types: 1 and 5 use the home screen controls, 4 the chromecast overlay
    private void addCustomLayoutToPlayerView(int customLayout) {
        // Any other layout value changes nothing.
        switch (customLayout) {
            case 1:
            case 5:
                if (!(playerView.getExternalControllerView() instanceof HomeScreenPlayerControllerView)) { //inflate once
                    HomeScreenPlayerControllerView playerControllerView = new HomeScreenPlayerControllerView(playerView.getContext(), R.layout.home_screen_video_control_view);
                    playerControllerView.setIsPersistentController(false);
                    playerControllerView.setShowTimeout(playerView.getContext().getResources().getInteger(R.integer.hsv_controls_hide_timeout));
                    playerView.setCustomController(playerControllerView);
                    playerView.setIsPersistentController(false);
                    playerView.enableCustomController(true);
                    LogHelper.v(TAG, "Inflating HomeScreenVideoControls on PlayerView");
                }

                break;

            case 4:
                // The overlay layout follows the current media type through
                // getChromeCastOverLayId, and inflating one resets the buffered flag.
                if (allowToInflateChromeCastOverlay()) {
                    isCastedMediaStreamingBuffer = false;
                    ChromecastOverlayView chromecastOverlayView = new ChromecastOverlayView(playerView.getContext(), getChromeCastOverLayId(getCurrentMediaEvent().content.getMediaType()));
                    chromecastOverlayView.setIsPersistentController(true);
                    playerView.setCustomController(chromecastOverlayView);
                    playerView.enableCustomController(true);
                    LogHelper.v(TAG, "Inflating ChromeCastControls on PlayerView");
                }

                break;
        }
    }

    /**
     * The live constructor copies its argument here; the on-demand constructors leave the default
     * false.
     */
    protected boolean freePreviewEnabled = false;

    /**
     * Unlike tearDownVideoDriver, this skips background and keeps the previously recorded volume.
     */
    private void tearDownChromecastDriver() {
        lastSeekTo = currentDriver.getPlayerCurrentPosition();
        shouldStartPlayerWhenResume = currentDriver.isPlaying();
        currentDriver.cleanup(false);
    }

    /**
     * retainSurfaceIfExists is true when returning from cast and false on reload;
     * isReturningToHomeScreen becomes the player's custom-controller flag.
     */
    private void setupVideoDriver(@NonNull MediaData mediaData, @NonNull PlayerView playerView, boolean retainSurfaceIfExists, boolean isReturningToHomeScreen) {
        //recreate the driver
        currentDriver = new VideoPlayerDriver(this, mediaData, playerView, lastSeekTo, lastVolume, retainSurfaceIfExists, webSettingsUserAgent, streamSenseAppName);
        playerView.setIsPersistentController(false);
        currentDriver.initialize();
        currentDriver.restore(false);
        //TODO: Should the decision of called this be put up to the player driver?
        playerView.hideExternalController();
        playerView.setIsCustomController(isReturningToHomeScreen);
    }

    //utilities
    public void initializePlayerState() {
        lastSeekTo = 0;
        shouldStartPlayerWhenResume = true;
    }

    /**
     * Builds a new MEDIA_START event on each call; callers read its content's media type, so
     * currentMedia must be set.
     */
    public MediaUIEvent getCurrentMediaEvent() {
        return new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START).setContent(currentMedia).build();
    }

    /**
     * A current local driver is reloaded in place; any other driver, or none, is replaced by a new
     * VideoPlayerDriver that does not reuse the surface.
     */
    public void reload(MediaData mediaData) {
        currentMedia = mediaData;
        initializePlayerState();
        if (currentDriver instanceof VideoPlayerDriver) {
            ((VideoPlayerDriver) currentDriver).reload(currentMedia);
            currentDriver.restore(false);

        } else {
            setupVideoDriver(currentMedia, playerView, false, false);
        }
    }

    public void setPlayerQueueState(PlayerQueueState playerQueueState) {
        this.playerQueueState = playerQueueState;
    }

    /**
     * Returns 0 when no driver exists, as getDuration does.
     */
    public long getCurrentPlayPosition() {
        return currentDriver != null ? currentDriver.getPlayerCurrentPosition() : 0;
    }

    public PlayerQueueState getPlayerQueueState() {
        return playerQueueState;
    }

    public boolean isPlaying() {
        return (currentDriver != null) && currentDriver.isPlaying();
    }

    public void setVolume(float volume) {
        if (currentDriver != null) {
            currentDriver.setVolume(volume);
        }
    }

    /**
     * Unlike setVolume, muteAudio and isMuted need a non-null currentDriver.
     */
    public void muteAudio(final boolean shouldMute) {
        currentDriver.muteAudio(shouldMute);
    }

    public boolean isMuted() {
        return currentDriver.isMuted();
    }

    /**
     * A null drawable keeps the existing shutter image.
     */
    public void setThumbnailImageView(Drawable defaultDrawable) {
        if (defaultDrawable != null) {
            playerView.updateShutterViewImage(defaultDrawable);
        }
    }

    public long getDuration() {
        if (currentDriver != null) {
            return currentDriver.getDuration();
        }
        return 0;
    }

    private boolean isDefaultControlsHomeScreenVideo() {
        return getCurrentMediaEvent().content.getMediaType() == 1;
    }

    public boolean isDefaultControlsWatchLive() {
        return currentMedia != null && (currentMedia.getMediaType() == 3);
    }

    public VideoDriverAPI getCurrentDriver() {
        return currentDriver;
    }

    //ChromeCastUtils when in foreground
    private boolean isChromeCastVisibleAfterDisconnect() {
        if (EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected()) {
            return false;
        } else if (!(currentDriver instanceof ChromecastDriver)) {
            return false;
        } else {
            processingVideoSwitch.set(true);
        }
        return true;
    }

    /**
     * For example, with a cast overlay already shown and no live element, this is true only if the
     * cast stream was buffered and the media type is 3.
     */
    private boolean allowToInflateChromeCastOverlay() {
        //allowed if controller is custom or playing live
        return !(playerView.getExternalControllerView() instanceof ChromecastOverlayView) || onAirElement != null ||
                (isCastedMediaStreamingBuffer && (getCurrentMediaEvent().content.getMediaType() == 3));
    }

    public OnAirElement getOnAirElement() {
        return this.onAirElement;
    }

    /**
     * Runs on each new subscription: if a device is connected and the same live show is already
     * casting, playback hands over to cast; if a cast driver remains after a disconnect, playback
     * returns to live or on-demand local mode by media type.
     */
    private void updateUIOnChromeCastAvailability() {
        if (isCurrentDeviceConnectedToChromecast()) {
            if (isReadyToCastWatchLive()) {
                tearDownWatchVideoDriverAndStartCast();
            }

        } else if (isChromeCastVisibleAfterDisconnect()) {
            if (isDefaultControlsWatchLive()) {
                prepareToSwitchToLiveVideoMode();
            } else {
                prepareToSwitchToVideoMode();
            }
        }
    }

    /**
     * All checks must hold: casting is active, the element is watch live with a non-empty show id,
     * and the cast session is playing that same id.
     */
    private boolean isReadyToCastWatchLive() {
        return EspnVideoCastManager.getEspnVideoCastManager().isCasting() && onAirElement != null && OnAirElementUtils.isWatchLive(onAirElement) && !TextUtils.isEmpty(onAirElement.showIdNumber()) &&
                CastUtil.isChromeCastLivePlayingSameMedia(onAirElement.showIdNumber());
    }

    public void subscribeForChromeCastEvents() {

        // The guard keeps repeated resume or restore calls from adding the observer twice or
        // re-running the availability check.
        if (!ChromeCastEventBus.getInstance().isSubscribed(chromeCastMediaObserver)) {
            ChromeCastEventBus.getInstance().subscribe(chromeCastMediaObserver);
            LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCastEventBus : [ event count - " + ChromeCastEventBus.getInstance()
                    .getSubscriberCount() + "]");
            updateUIOnChromeCastAvailability();
        }
    }

    private void unSubscribeChromeCastEvents() {
        if (ChromeCastEventBus.getInstance().isSubscribed(chromeCastMediaObserver)) {
            ChromeCastEventBus.getInstance().unSubscribe(chromeCastMediaObserver);
        }
        LogHelper.v(TAG, "AbstractDriverCoordinator Un-Subscribing ChromeCastEventBus on pause() ");
    }

    /**
     * A null or empty show type is not live; only the exact lowercase "live" matches.
     */
    private boolean isLiveShowType(@NonNull OnAirElement onAirElement1) {
        return !TextUtils.isEmpty(onAirElement1.showType()) && onAirElement1.showType().equals("live");
    }

    /**
     * Media types 1 and 5 share the home screen overlay, 3 uses the live control view, and any
     * other value, e.g. 2, gets the insert overlay.
     */
    private int getChromeCastOverLayId(int mediaType) {
        switch (mediaType) {
            case 1:
            case 5:
                return R.layout.home_screen_chrome_cast_ovelay;
            case 3:
                return R.layout.live_cast_control_view;
            default:
                return R.layout.chrome_cast_overlay_insert;
        }
    }

    /**
     * Supplies the live driver both in the live constructor, before currentMedia is set, and when
     * returning from cast.
     */
    public abstract AbstractWatchPlayerDriver getWatchPlayerDriver(PlayerView playerView, OnAirElement onAirElement, Airing airing, HashMap<String, String> liveSessionAnalytics, HashMap<String, String> watchAnalyticsExtras, boolean transitionFromExistingSurface, InitializeWatchSdkListener initializeWatchSdkListener);

    /**
     * Receives the flags from connectWatchLiveToCast; returning false routes the request to
     * performWhenLiveCastIsNotAnOption.
     */
    public abstract boolean shouldPerformRoutineCast(boolean... params);

    /**
     * The flag is true when the declined request came from the live constructor and false when it
     * came from a cast event.
     */
    public abstract void performWhenLiveCastIsNotAnOption(boolean transitionToChromeCast);
}
