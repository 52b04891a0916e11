/*
 * Keeps one active playback driver for a player view and swaps it between local playback
 * (on-demand or live) and a cast driver as cast connection events arrive. Each constructor picks
 * the starting driver: on-demand media starts a VideoPlayerDriver, or a ChromecastDriver when a
 * device is already connected. Live media starts the subclass-supplied watch driver and may
 * request cast media info at once. Cast events from the event bus, and the checks made when
 * subscribing, are posted to the main-looper handler, which tears one driver down and builds the
 * next. Position, play state and volume carry across each swap, and the processingVideoSwitch flag
 * coordinates the switch-back steps that run later on the handler.
 */
package com.solrotix.android.media.player.driver;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.R;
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
import com.solrotix.android.media.player.driver.chromecast.ChromecastDriver;
import com.solrotix.android.media.player.driver.vod.VideoPlayerDriver;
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

public abstract class AbstractDriverCoordinator {

    private static final String TAG = AbstractDriverCoordinator.class.getSimpleName();

    public PlayerView playerView;

    /**
     * The single driver all public calls go to; mode switches replace it, and other methods branch
     * on its runtime type.
     */
    public VideoDriverAPI currentDriver;
    private EspnVideoCastManager espnVideoCastManager;
    private HashMap<String, String> liveSessionAnalytics = new HashMap<>();
    private HashMap<String, String> watchAnalyticsExtras;
    /**
     * Last media info sent to the cast app, so a repeated success callback for the same media
     * neither relaunches the cast nor tears down the driver again; it is cleared when returning to
     * live playback so a later reconnect can cast the same media.
     */
    private MediaInfo priorCastMediaInfo;

    private MediaData currentMedia; //UI VOD Media information

    private long lastSeekTo = 0;
    /**
     * Starts below the valid range until tearDownVideoDriver captures a real volume from the
     * outgoing driver.
     */
    private float lastVolume = -1; //volume has a minimum value of 0.0f
    private PlayerQueueState playerQueueState;
    /**
     * Main-looper handler on which every driver swap and cast-event reaction runs, so views and
     * drivers are touched from one thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean shouldStartPlayerWhenResume;
    protected boolean freePreviewEnabled = false;

    private LaunchChromeCast launchChromeCastListener;
    private String webSettingsUserAgent;
    private String streamSenseAppName;
    /**
     * Set to true when a switch back from cast is under way; prepareToSwitchToVideoMode does its
     * work only while it is true, and each switch path clears it when done.
     */
    private AtomicBoolean processingVideoSwitch = new AtomicBoolean(false);
    private boolean isCastedMediaStreamingBuffer = false;

    /**
     * Non-null only with the live constructor, and cast events are routed to the live or on-demand
     * switch logic by this check.
     */
    private OnAirElement onAirElement;
    private Airing airing;
    /**
     * Controller saved across a cast switch: the pre-cast controller while casting, and put back
     * on the player view when live playback resumes.
     */
    private ControllerView oldController;

    private VODTitleUpdate vodTitleUpdateCallback;
    private InitializeWatchSdkListener initializeWatchSdkListener;

    /**
     * Receives the result of the media-info request in connectWatchLiveToCast; on success it
     * launches the cast app at position 0 and schedules the watch-to-cast driver swap on the main
     * looper.
     */
    private MediaInfoCallback mediaInfoCallback = new MediaInfoCallback() {
        @Override
        public void onSuccess(MediaInfo mediaInfo, JSONObject jsonObject) {
            if (!mediaInfo.equals(priorCastMediaInfo)) {
                CastUtil.launchVideoCastOnESPNCastApp(mediaInfo, 0, jsonObject);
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
        public void onFailure(final String message) {
            // Reports the failure as an ERROR state event carrying the live element's data; the
            // current driver is left as it is.
            MediaStateEvent mediaErrorEvent = new MediaStateEvent.Builder(MediaStateEvent.Type.ERROR)
                    .setContent(onAirElement.transformData())
                    .setMessage(message)
                    .build();
            CommonMediaBus.getInstance().post(mediaErrorEvent);
            LogHelper.e(TAG, "onFailure: " + message);
        }
    };

    private String swid;
    private String bamAccessToken;
    protected boolean transitionFromExistingSurface;

    /**
     * Subscribed while the coordinator is resumed or restored; each event is handed to the main
     * looper before any driver state is read.
     */
    private Observer<ChromeCastEvents> chromeCastMediaObserver = new Observer<ChromeCastEvents>() {
        @Override
        public void onCompleted() {
            //no-op
        }

        @Override
        public void onError(Throwable e) {
            // Errors from the bus are only reported through the crash-reporting helper; the
            // subscription is not retried here.
            CrashlyticsHelper.logAndReportException(e);
        }

        @Override
        public void onNext(final ChromeCastEvents chromeCastEvents) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // With no current media there is nothing to switch, so the event is dropped;
                    // live coordinators (onAirElement set) use the live switch rules, others the
                    // on-demand rules.
                    if (currentMedia != null) {
                        if (onAirElement != null) {
                            switchWatch(chromeCastEvents);
                        } else {
                            switchOnDemand(chromeCastEvents);
                        }
                    }
                }
            });
        }
    };

    /**
     * On-demand constructor; playerQueueState must be assigned before the connection check,
     * because only current-queue media may start straight on a cast device.
     */
    public AbstractDriverCoordinator(@NonNull PlayerView playerView, @NonNull final MediaData currentMedia, @NonNull final PlayerQueueState playerQueueState, LaunchChromeCast launchChromeCastListener, boolean shouldStartPlayerWhenResume, @NonNull String webSettingsUserAgent, String streamSenseAppName) {
        this.currentMedia = currentMedia;
        this.playerView = playerView;
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        this.playerQueueState = playerQueueState;
        this.launchChromeCastListener = launchChromeCastListener;
        this.shouldStartPlayerWhenResume = shouldStartPlayerWhenResume;
        this.webSettingsUserAgent = webSettingsUserAgent;
        this.streamSenseAppName = streamSenseAppName;

        setupAudioCapabilitiesReceiver();

        // Only a positive stored position is carried over; zero or negative leaves lastSeekTo at
        // 0.
        if (currentMedia.seekPosition > 0) {
            this.lastSeekTo = currentMedia.seekPosition;
        }

        if (isCurrentDeviceConnectedToChromecast()) {
            setupChromecastDriver(getCurrentMediaEvent(), true);
        } else {
            // Local playback starts through firstTimeSetup, then initialize, with the resume flag
            // passed by the caller.
            currentDriver = new VideoPlayerDriver(this, currentMedia, playerView, lastSeekTo, lastVolume, false, webSettingsUserAgent, streamSenseAppName);
            currentDriver.firstTimeSetup(this.shouldStartPlayerWhenResume);
            currentDriver.initialize();
        }
    }

    private void setupAudioCapabilitiesReceiver() {
    }

    /**
     * Live constructor; the session analytics are copied into this coordinator's own map, which is
     * then passed on to every watch driver it builds.
     */
    public AbstractDriverCoordinator(@NonNull PlayerView playerView, OnAirElement onAirElement, Airing airing, final HashMap<String, String> sessionAnalytics, final HashMap<String, String> watchAnalyticsExtras, LaunchChromeCast launchChromeCastListener, boolean transitionFromExistingSurface, @NonNull String swid, String streamSenseAppName, InitializeWatchSdkListener initializeWatchSdkListener, boolean freePreviewEnabled, String bamAccessToken) {
        this.playerView = playerView;
        espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        this.onAirElement = onAirElement;
        this.airing = airing;
        this.liveSessionAnalytics.clear();
        this.liveSessionAnalytics.putAll(sessionAnalytics);
        this.watchAnalyticsExtras = watchAnalyticsExtras;
        this.playerQueueState = PlayerQueueState.CURRENT; // Live is always current media
        this.initializeWatchSdkListener = initializeWatchSdkListener;
        this.freePreviewEnabled = freePreviewEnabled;
        this.bamAccessToken = bamAccessToken;

        // getWatchPlayerDriver is called while this constructor is still running, so a subclass
        // implementation runs before the subclass's own constructor body and field initializers.
        currentDriver = getWatchPlayerDriver(playerView, onAirElement, airing, this.liveSessionAnalytics, watchAnalyticsExtras, transitionFromExistingSurface, initializeWatchSdkListener);
        currentDriver.firstTimeSetup(true);
        currentDriver.initialize();
        // currentMedia is derived from the live element after the driver exists, which lets cast
        // events and overlay checks treat the live airing as the current media.
        currentMedia = this.onAirElement.transformData();
        this.launchChromeCastListener = launchChromeCastListener;
        this.transitionFromExistingSurface = transitionFromExistingSurface;
        // swid and the listener are stored before the cast check below, because the media-info
        // request reads swid.
        this.swid = swid;
        this.streamSenseAppName = streamSenseAppName;
        if (isCurrentDeviceConnectedToChromecast() || EspnVideoCastManager.getEspnVideoCastManager().isCasting()) {
            // Resolves to the private single-boolean overload, which calls the varargs version
            // with (true, false).
            connectWatchLiveToCast(true);
        }
    }

    /**
     * On-demand constructor that always resumes playback; the title callback is assigned after the
     * delegated setup, so only work that reads the field later, such as the posted step in
     * setupChromecastDriver, sees it.
     */
    public AbstractDriverCoordinator(@NonNull PlayerView playerView, @NonNull MediaData currentMedia, @NonNull PlayerQueueState playerQueueState, VODTitleUpdate vodTitleUpdateCallback, LaunchChromeCast launchChromeCast, String webSettingsUserAgent, String streamSenseAppName) {
        this(playerView, currentMedia, playerQueueState, launchChromeCast, true, webSettingsUserAgent, streamSenseAppName);
        this.vodTitleUpdateCallback = vodTitleUpdateCallback;
    }

    public void subscribeForChromeCastEvents() {
        // Subscribing is skipped when already subscribed, so the catch-up check in
        // updateUIOnChromeCastAvailability runs only on a fresh subscription, to handle cast
        // changes missed while unsubscribed.
        if (!ChromeCastEventBus.getInstance().isSubscribed(chromeCastMediaObserver)) {
            ChromeCastEventBus.getInstance().subscribe(chromeCastMediaObserver);
            LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCastEventBus : [ event count - " + ChromeCastEventBus.getInstance().getSubscriberCount() + "]");
            updateUIOnChromeCastAvailability();
        }
    }

    private void unSubscribeChromeCastEvents() {
        if (ChromeCastEventBus.getInstance().isSubscribed(chromeCastMediaObserver)) {
            ChromeCastEventBus.getInstance().unSubscribe(chromeCastMediaObserver);
        }
        LogHelper.v(TAG, "AbstractDriverCoordinator Un-Subscribing ChromeCastEventBus on pause() ");
    }

    public VideoDriverAPI getCurrentDriver() {
        return currentDriver;
    }

    /**
     * True only for current-queue media with a connected cast device; queued or released media
     * never starts on cast.
     */
    private boolean isCurrentDeviceConnectedToChromecast() {
        return playerQueueState == PlayerQueueState.CURRENT && espnVideoCastManager.isDeviceConnected();
    }

    public void restore() {
        if (currentDriver != null) {
            currentDriver.restore(shouldStartPlayerWhenResume);
        }
        subscribeForChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCast Bus on restore() ");
    }

    /**
     * The playing state is saved before the driver is backgrounded, so restore() later resumes
     * only if playback was running.
     */
    public void background() {
        shouldStartPlayerWhenResume = currentDriver.isPlaying();
        currentDriver.background();
        unSubscribeChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Un-Subscribing ChromeCast Bus on background() ");
    }

    public void cleanup(final boolean retainPlayer) {
        if (currentDriver != null) {
            // Driver cleanup always runs on the main looper: it runs directly when already there,
            // otherwise it is posted.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentDriver.cleanup(retainPlayer);
                    }
                });
            } else {
                currentDriver.cleanup(retainPlayer);
            }
        }
    }

    public void pause() {
        if (currentDriver != null) {
            currentDriver.pause();
        }
        unSubscribeChromeCastEvents();
    }

    public void resume() {
        if (currentDriver != null) {
            currentDriver.resume();
        }
        subscribeForChromeCastEvents();
        LogHelper.v(TAG, "AbstractDriverCoordinator Subscribing ChromeCast Bus on Resume() ");
    }

    public void suspendVODPlayer() {
        // Only a local video driver has its player detached; a cast or watch driver is left
        // running.
        if (currentDriver instanceof VideoPlayerDriver) {
            ((VideoPlayerDriver) currentDriver).setPlayer(null);
        }
    }

    /**
     * On-demand rules: a connection change or a start of the current media may switch modes;
     * otherwise a queue load of the current media while casting only rebinds the existing cast
     * driver to its overlay.
     */
    private void switchOnDemand(ChromeCastEvents events) {
        if (isEligibleForModeSwitch(events)) {
            onChromeCastConnectionUpdate(events);
        } else if (shouldBindChromecastController(events)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (currentDriver instanceof ChromecastDriver) {
                        ((ChromecastDriver) currentDriver).onlyBindToControllerOverlay();
                    }
                }
            });
        }
    }

    private void switchWatch(final ChromeCastEvents chromeCastEvents) {
        // Live coordinators react only to event code 5; other events are ignored.
        if (chromeCastEvents.getEventCode() == 5) {
            if (chromeCastEvents.isCastConnected() && espnVideoCastManager.isDeviceConnected()) {
                // Either branch of this check leaves processingVideoSwitch true before the work is
                // posted.
                if (processingVideoSwitch.compareAndSet(false, true) || processingVideoSwitch.get()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            connectWatchLiveToCast(false);
                        }
                    });
                }
            } else {//Chromecast disconnected
                if (processingVideoSwitch.compareAndSet(false, true) || processingVideoSwitch.get()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A disconnect while a local driver is already active needs no switch,
                            // so the flag is released at once.
                            if (!(currentDriver instanceof ChromecastDriver)) {
                                processingVideoSwitch.set(false);
                                return;
                            }
                            prepareToSwitchToLiveVideoMode();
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
     * Returns from cast to live playback: the cast driver's position is saved, a new watch driver
     * is built and resumed with autoplay, and the controller saved before casting is put back.
     */
    private void prepareToSwitchToLiveVideoMode() {
        ControllerView externalControllerView = playerView.getExternalControllerView();
        PlayerView stateData = playerView;
        tearDownChromecastDriver();
        priorCastMediaInfo = null;
        currentDriver = getWatchPlayerDriver(stateData, onAirElement, airing, liveSessionAnalytics, watchAnalyticsExtras, transitionFromExistingSurface, initializeWatchSdkListener);
        currentDriver.initialize();
        currentDriver.restore(true);
        stateData.enableShutter(false);
        playerView.setCustomController(oldController);
        playerView.hideExternalController();
        playerView.setIsCustomController(false);
        // The controller that was showing during the cast becomes the saved one for the next cast
        // switch.
        oldController = externalControllerView;
        processingVideoSwitch.set(false);
    }

    /**
     * Decides through the subclass whether to cast; if so it records the buffered state of the
     * cast stream and asks the watch SDK for cast media info, whose result arrives in
     * mediaInfoCallback. Otherwise only the first argument is passed to
     * performWhenLiveCastIsNotAnOption.
     */
    public void connectWatchLiveToCast (boolean... params) {
        if (shouldPerformRoutineCast(params)) {
            isCastedMediaStreamingBuffer = CastUtil.isCastedMediaStreamingBuffered();
            final Map<String, String> params1 = new HashMap<>();
            params1.put("deviceType", CastUtil.buildDeviceType(playerView.getContext()));
            params1.put("liveShowId", airing.id);
            params1.put("contentType", String.valueOf(2));

            // The token type sent depends on airing.canDirectAuth(), and the same access token
            // fills both token arguments.
            WatchEspnManager.getInstance().getSdk().getMediaInfo(airing, WatchEspnManager.getInstance().getAuthenticator(), WatchEspnManager.getInstance().getAuthenticator(),
                    mediaInfoCallback, params1, swid, playerView.getContext().getResources().getBoolean(R.bool.is_tablet), isLiveShowType(onAirElement), bamAccessToken, airing.language,
                    Locale.getDefault().getCountry(), playerView.getContext(), null, "", bamAccessToken,
                    airing.canDirectAuth() ? TokenType.BAM : TokenType.ADOBEPASS);
        } else {
            performWhenLiveCastIsNotAnOption(params[0]);
        }
    }

    /**
     * Adds a second false argument so the varargs version gets two values for
     * shouldPerformRoutineCast.
     */
    private void connectWatchLiveToCast(boolean castNow) {
        connectWatchLiveToCast(castNow, false);
    }

    private void tearDownWatchVideoDriverAndStartCast() {
        // Acts only while a watch driver is active, so a repeated success callback or catch-up
        // check does not rebuild an already active cast driver.
        if (currentDriver instanceof AbstractWatchPlayerDriver) {
            // Read before setupChromecastDriver runs, so it holds the controller that was in place
            // during live playback.
            ControllerView externalControllerView = playerView.getExternalControllerView();
            PlayerView stateData = playerView;
            stateData.enableShutter(true);
            // retainPlayer false tells the outgoing driver not to keep its player after live video
            // moves to the cast device.
            tearDownVideoDriver(false); // Stop the player from progressing after live video is cast to the device.
            setupChromecastDriver(getCurrentMediaEvent(), true);
            oldController = externalControllerView;
            processingVideoSwitch.set(false);
        }
    }

    private boolean isEligibleForModeSwitch(@Nullable ChromeCastEvents events) {
        boolean isEligible = false;
        if (events != null) {
            isEligible = isConnectionChange(events) || isNewMediaOrSwipeUpStart(events);
        }
        return isEligible;
    }

    private boolean isConnectionChange(@NonNull ChromeCastEvents events) {
        // A connection change counts only for current-queue media and event code 5.
        return playerQueueState.isCurrent() && events.getEventCode() == 5;
    }

    private boolean isNewMediaOrSwipeUpStart(@NonNull ChromeCastEvents events) {
        MediaUIEvent mediaUIEvent = events.getMediaUIEvent();
        // Qualifies only when the event names the current media and starts it or advances the
        // queue to it.
        return mediaUIEvent != null && MediaUtility.isCurrentMedia(mediaUIEvent, currentMedia) && (events.isStartingNewMedia() || events.isQueueNextEvent());
    }

    private boolean shouldBindChromecastController(@Nullable ChromeCastEvents events) {
        boolean bindChromecastController = false;
        if (events.getMediaUIEvent() != null) {
            MediaUIEvent mediaEvent = events.getMediaUIEvent();
            // All five conditions must hold: same media, a queue load, cast connected, device
            // connected and a cast driver already active.
            bindChromecastController = mediaEvent != null && MediaUtility.isCurrentMedia(mediaEvent, currentMedia) //is current media
                    && events.isQueueLoadEvent()   //new video is being loaded to chromecast device from phone
                    && events.isCastConnected() //App is connected to Chromecast
                    && espnVideoCastManager.isDeviceConnected() // Network connection is healthy and receiving cast signals properly
                    && currentDriver instanceof ChromecastDriver;//currently being displayed AbstractVideoPlayerDriver is of type ChromecastDriver.
        }
        return bindChromecastController;
    }

    /**
     * Posted to the main looper; a connected cast moves local video to cast, and a disconnect
     * while casting moves back, raising the switch flag first so prepareToSwitchToVideoMode will
     * act.
     */
    private void onChromeCastConnectionUpdate(@NonNull final ChromeCastEvents chromeCastEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shouldSwitchToChromecastMode(chromeCastEvents)) {
                    prepareToSwitchToChromecastMode(chromeCastEvents);
                } else if (shouldSwitchToVideoMode(chromeCastEvents)) { //either cast is disconnected or we are dismissing the modal controller.
                    processingVideoSwitch.set(true);
                    prepareToSwitchToVideoMode();
                    if (!chromeCastEvents.isCastConnected() && launchChromeCastListener != null) {
                        launchChromeCastListener.onChromeCastDisconnect();
                    }
                }
            }
        });
    }

    private boolean shouldSwitchToChromecastMode(@NonNull ChromeCastEvents events) {
        // Requires a local video driver, so an event that arrives while already casting does not
        // rebuild the cast driver.
        return events.isCastConnected() && espnVideoCastManager.isDeviceConnected() && currentDriver instanceof VideoPlayerDriver;
    }

    private boolean shouldSwitchToVideoMode(@NonNull ChromeCastEvents events) {
        // The flag check stops a second disconnect from starting another switch while one is
        // pending; a released queue entry never switches back.
        return !events.isCastConnected() && (currentDriver instanceof ChromecastDriver) && playerQueueState != PlayerQueueState.RELEASED && !processingVideoSwitch.get();
    }

    private void prepareToSwitchToChromecastMode(@NonNull ChromeCastEvents events) {
        // Falls back to an event built from currentMedia when the cast event carries none.
        MediaUIEvent mediaUIEvent = events.getMediaUIEvent() != null ? events.getMediaUIEvent() : getCurrentMediaEvent();
        // A queue-next event creates the cast driver without binding views; all other events bind
        // them.
        final boolean bindViews = !events.isQueueNextEvent();
        if (MediaUtility.isCurrentMedia(mediaUIEvent, currentMedia)) {
            final MediaUIEvent mediaEvent = mediaUIEvent;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Teardown comes first so the cast driver gets the position, play state and
                    // volume just captured.
                    tearDownVideoDriver(false);
                    setupChromecastDriver(mediaEvent, bindViews);
                }
            });
        }
    }

    private void prepareToSwitchToVideoMode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Re-checked when the posted step runs, so a switch cleared meanwhile is not
                // repeated.
                if (processingVideoSwitch.get()) {
                    tearDownChromecastDriver();
                    // Media type 1 gets the home-screen controls and layout before the local
                    // driver is built; the same check marks the controller as custom.
                    if (isDefaultControlsHomeScreenVideo()) {
                        addCustomLayoutToPlayerView(1);
                        playerView.prepareForHomeScreenVideos();
                    }
                    setupVideoDriver(currentMedia, playerView, true, isDefaultControlsHomeScreenVideo());
                    processingVideoSwitch.set(false);
                    // Tells bus listeners that playback is back on the device.
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.RETURN_TO_PLAYER, currentMedia));
                    if (vodTitleUpdateCallback != null) {
                        vodTitleUpdateCallback.onVODMode();
                    }
                }
            }
        });
    }

    private void tearDownVideoDriver(boolean retainPlayer) {
        // Captured before cleanup: a driver at position 42000 that is playing leaves lastSeekTo
        // 42000 and shouldStartPlayerWhenResume true for the next driver.
        lastSeekTo = currentDriver.getPlayerCurrentPosition();
        shouldStartPlayerWhenResume = currentDriver.isPlaying();
        lastVolume = currentDriver.getVolume();
        playerView.enableCustomController(true);
        currentDriver.background();
        currentDriver.cleanup(retainPlayer);
    }

    /**
     * The driver object is replaced at once, so type checks made before the posted step runs
     * already see a ChromecastDriver; initialize and restore(false) run later on the main looper.
     */
    private void setupChromecastDriver(@NonNull final MediaUIEvent mediaEvent, final boolean bindViews) {
        addCustomLayoutToPlayerView(4);
        currentDriver = new ChromecastDriver(this, mediaEvent, bindViews, playerView, lastSeekTo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                playerView.prepareForChromecast();
                playerView.setIsPersistentController(true);
                playerView.enableLoadingIndicator(false);
                currentDriver.initialize();
                currentDriver.restore(false);
                if (launchChromeCastListener != null) {
                    // The media handed to the cast listener starts at the saved position, such as
                    // 42000 after a teardown at that point.
                    mediaEvent.content.setSeekPosition(lastSeekTo);
                    launchChromeCastListener.castToChromeCast(mediaEvent);
                }
                if (vodTitleUpdateCallback != null) {
                    vodTitleUpdateCallback.onChromeCastMode();
                }
            }
        });
    }

    private void addCustomLayoutToPlayerView(int playerNumber) {
        // Layout code 4 installs the cast overlay, 1 or 5 the home-screen controls, and any other
        // value leaves the player view's default controls.
        switch (playerNumber) {
            case 4:
                if (allowToInflateChromeCastOverlay()) {
                    // Resetting the buffered flag means a later call sees an existing overlay as
                    // final unless the media is live.
                    isCastedMediaStreamingBuffer = false;
                    ChromecastOverlayView chromecastControlsView = new ChromecastOverlayView(playerView.getContext(), getChromeCastOverLayId(getCurrentMediaEvent().content.getMediaType()));
                    chromecastControlsView.setIsPersistentController(true);
                    playerView.setCustomController(chromecastControlsView);
                    playerView.enableCustomController(true);
                    LogHelper.v(TAG, "Inflating ChromeCastControls on PlayerView");
                }
                break;
            case 1:
            case 5:
                // Skips inflation when home-screen controls are already attached, so repeated
                // switches do not stack new controllers.
                if (!(playerView.getExternalControllerView() instanceof HomeScreenPlayerControllerView)) {
                    HomeScreenPlayerControllerView homeScreenVideoControls = new HomeScreenPlayerControllerView(playerView.getContext(), R.layout.home_screen_video_control_view);
                    homeScreenVideoControls.setIsPersistentController(false);
                    // Home-screen controls are not persistent and hide after the configured
                    // timeout.
                    homeScreenVideoControls.setShowTimeout(playerView.getContext().getResources().getInteger(R.integer.hsv_controls_hide_timeout));
                    playerView.setCustomController(homeScreenVideoControls);
                    playerView.setIsPersistentController(false);
                    playerView.enableCustomController(true);
                    LogHelper.v(TAG, "Inflating HomeScreenVideoControls on PlayerView");
                }
                break;
            default:
                //Use whatever exoplayer builds by default
                break;
        }

    }

    /**
     * Saves position and play state for the next local driver; lastVolume keeps the value from the
     * last video teardown.
     */
    private void tearDownChromecastDriver() {
        lastSeekTo = currentDriver.getPlayerCurrentPosition();
        shouldStartPlayerWhenResume = currentDriver.isPlaying();
        currentDriver.cleanup(false);
    }

    /**
     * Builds a local driver from the saved position and volume, resumes it without forcing
     * autoplay, and hides any external controller.
     */
    private void setupVideoDriver(@NonNull MediaData data, @NonNull final PlayerView stateData, boolean transitionFromExistingSurface, boolean isCustomController) {
        currentDriver = new VideoPlayerDriver(this, data, stateData, lastSeekTo, lastVolume, transitionFromExistingSurface, webSettingsUserAgent, streamSenseAppName);
        stateData.setIsPersistentController(false);
        currentDriver.initialize();
        currentDriver.restore(false);
        stateData.hideExternalController();
        stateData.setIsCustomController(isCustomController);
    }

    /**
     * Resets to the start with autoplay, used when new media replaces the current one.
     */
    public void initializePlayerState() {
        lastSeekTo = 0;
        shouldStartPlayerWhenResume = true;//Player should start playing automatically unless paused by user.
    }

    /**
     * A new MEDIA_START event wrapping currentMedia is built on each call, so it always reflects
     * the media set by the latest reload.
     */
    public MediaUIEvent getCurrentMediaEvent() {
        return new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_START).setContent(currentMedia).build();
    }

    /**
     * A local video driver is reloaded in place; any other driver type is replaced by a new local
     * driver with no custom controller.
     */
    public void reload(MediaData mediaData) {
        this.currentMedia = mediaData;
        initializePlayerState();
        if (currentDriver instanceof VideoPlayerDriver) {
            ((VideoPlayerDriver) currentDriver).reload(mediaData);
            currentDriver.restore(false);
        } else {
            setupVideoDriver(currentMedia, playerView, false, false);
        }
    }

    /**
     * Media type 3, which isDefaultControlsWatchLive also checks, gets the live cast layout; types
     * 1 and 5 the home-screen overlay; every other type the inserted overlay.
     */
    private int getChromeCastOverLayId(int mediaType) {
        switch (mediaType) {
            case 3:
                return R.layout.live_cast_control_view;
            case 1:
            case 5:
                return R.layout.home_screen_chrome_cast_ovelay;
            default:
                return R.layout.chrome_cast_overlay_insert;
        }
    }

    public void setPlayerQueueState(PlayerQueueState playerQueueState) {
        this.playerQueueState = playerQueueState;
    }

    /**
     * Each query returns 0 or false when no driver exists.
     */
    public long getCurrentPlayPosition() {
        return currentDriver != null ? currentDriver.getPlayerCurrentPosition() : 0;
    }

    public PlayerQueueState getPlayerQueueState() {
        return playerQueueState;
    }

    public boolean isPlaying() {
        return currentDriver != null && currentDriver.isPlaying();
    }

    public void setVolume(float volume) {
        if (currentDriver != null) {
            currentDriver.setVolume(volume);
        }
    }

    public void muteAudio(boolean muted) {
        currentDriver.muteAudio(muted);
    }

    public boolean isMuted() {
        return currentDriver.isMuted();
    }

    public void setThumbnailImageView(Drawable drawable) {
        if (drawable != null) {
            playerView.updateShutterViewImage(drawable);
        }
    }


    public long getDuration() {
        if (currentDriver != null) {
            return currentDriver.getDuration();
        } else {
            return 0;
        }
    }

    private boolean isDefaultControlsHomeScreenVideo() {
        return getCurrentMediaEvent().content.getMediaType() == 1;
    }

    public boolean isDefaultControlsWatchLive() {
        return currentMedia != null && currentMedia.getMediaType() == 3;
    }

    /**
     * A disconnected device with a cast driver still active means the screen is stale; the flag is
     * raised here so the video-mode switch that follows will act.
     */
    private boolean isChromeCastVisibleAfterDisconnect() {
        if (!EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected() && currentDriver instanceof ChromecastDriver) {
            processingVideoSwitch.set(true);
            return true;
        } else {
            return false;
        }
    }

    private boolean allowToInflateChromeCastOverlay() {
        // The overlay is inflated unless one is already attached, but live elements and buffered
        // type-3 cast streams always get a fresh one.
        return !(playerView.getExternalControllerView() instanceof ChromecastOverlayView) || onAirElement != null || (isCastedMediaStreamingBuffer && getCurrentMediaEvent().content.getMediaType() == 3);
    }

    public OnAirElement getOnAirElement() {
        return onAirElement;
    }

    /**
     * Catch-up check when subscribing: a device already casting this live show moves the watch
     * driver to cast, and a stale cast driver after a disconnect is replaced by live or on-demand
     * playback by media type.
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

    private boolean isReadyToCastWatchLive() {
        // All five must hold, including a non-empty show id that matches what the cast device is
        // playing.
        return EspnVideoCastManager.getEspnVideoCastManager().isCasting() &&
                onAirElement != null &&
                OnAirElementUtils.isWatchLive(onAirElement) &&
                !TextUtils.isEmpty(onAirElement.showIdNumber()) &&
                CastUtil.isChromeCastLivePlayingSameMedia(onAirElement.showIdNumber());
    }

    private boolean isLiveShowType(@NonNull OnAirElement onAirElement) {
        // Only the exact lowercase showType "live" counts; an empty or null type is false.
        return !TextUtils.isEmpty(onAirElement.showType()) && onAirElement.showType().equals("live");
    }

    /**
     * Called with the first argument of connectWatchLiveToCast when the subclass declines to cast.
     */
    public abstract void performWhenLiveCastIsNotAnOption(boolean castNow);

    /**
     * Receives every argument given to connectWatchLiveToCast and decides whether the media-info
     * request is made.
     */
    public abstract boolean shouldPerformRoutineCast(boolean... params);

    /**
     * Builds the watch driver, both from the live constructor and again each time playback returns
     * from cast to live.
     */
    public abstract AbstractWatchPlayerDriver getWatchPlayerDriver(PlayerView playerView, OnAirElement onAirElement, Airing airing, final HashMap<String, String> sessionAnalytics, final HashMap<String, String> watchAnalyticsExtras, boolean transitionFromExistingSurface,  InitializeWatchSdkListener initializeWatchSdkListener);
}
