/*
 * Keeps one heartbeat analytics session per media id and drives it from events on the shared media
 * bus. A state event for media that has no session, no pending build and no watch-SDK stream
 * starts createSession. createSession asks MediaSessionFactory to build the session
 * asynchronously, and a failed build is retried. State events that arrive while no session exists,
 * or while a build is pending, are queued and replayed to every session once one is generated.
 * Release, destroy, stop and completion events drop the session from the map. A scheduled task
 * also stops and drops sessions whose stream the player provider reports as stoppable.
 */
package com.solrotix.vod.analytics;

import android.net.Uri;
import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.interfaces.MediaAnalyticsProvider;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.service.VODPlayerProvider;
import com.solrotix.network.Localization;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MediaSessionDispatcher2 implements ESPNMediaObserver {
    private static final String TAG = "MediaSessionDispatcher2";

    /**
     * Live sessions keyed by media id. Entries are removed by cleanupSession and by
     * cleanUpRunnable.
     */
    private ConcurrentHashMap<String, MediaSession> sessions = new ConcurrentHashMap<String, MediaSession>();
    /**
     * Ids whose session is being built. While an id is here, isSessionManaged queues its events
     * instead of starting a second build.
     */
    private CopyOnWriteArrayList<String> pendingSessions = new CopyOnWriteArrayList<String>();
    /**
     * Number of creation attempts per media id. The entry is removed once a session is generated,
     * so a later failure for the same id starts counting again.
     */
    private ConcurrentHashMap<String, Integer> retried = new ConcurrentHashMap<String, Integer>();
    /**
     * State events held back until a session exists. drainMessageQueue polls them in order and
     * delivers them.
     */
    private ConcurrentLinkedQueue<MediaStateEvent> messageQueue = new ConcurrentLinkedQueue<MediaStateEvent>();
    /**
     * With manageRetries' counting, a media id gets at most three build attempts: the first call
     * plus two retries.
     */
    private static final int MAX_RETRIES = 3;

    private InitializeWatchSdkListener watchSDKListener;
    private MediaAnalyticsProvider analyticsProvider;
    private Localization localization;
    private Map<String,String> heartbeatMetaData;
    private String currentAppSection;
    private String placement;
    private String playLocation;
    private String startType;

    /**
     * Null whenever no cleanup schedule is active. startCleanupTask sets it and cancelCleanupTask
     * clears it.
     */
    private ScheduledFuture cleanupTask;
    /**
     * A single thread, so cleanUpRunnable runs never overlap each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Scans all sessions and stops each one whose stream URL VODPlayerProvider says can stop. The
     * ids are collected during the scan and removed from the map afterwards.
     */
    private final Runnable cleanUpRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<String> removals = new ArrayList<>();

            for(MediaSession session : sessions.values()){
                MediaData data = session.getMediaData();
                if(VODPlayerProvider.getInstance().canStop(data.getStreamUrl())){
                    session.stop();
                    removals.add(data.id);
                }
            }

            for(String id : removals) sessions.remove(id);
        }
    };

    /**
     * Subscribes at construction, so onNext can run before initialize() sets analyticsProvider. In
     * that case onNext ignores the event.
     */
    public MediaSessionDispatcher2() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void createSession(MediaData mediaData, MediaAnalyticsProvider provider, InitializeWatchSdkListener watchSDKListener){
        createSession(mediaData, null, provider, watchSDKListener);
    }

    /**
     * Each call overwrites the shared provider, metadata and listener fields, so the most recent
     * caller's values feed later default-path session creation. A null mediaData only reports
     * failure to the listener and leaves all state untouched.
     */
    public synchronized void createSession(final MediaData mediaData, final MediaSessionFactory.MediaSessionListener listener, final MediaAnalyticsProvider analyticsProvider, final InitializeWatchSdkListener watchSDKListener) {
        if(mediaData != null) {
            this.analyticsProvider = analyticsProvider;
            this.heartbeatMetaData = analyticsProvider.getAnalyticsDataMap(mediaData);
            this.localization = analyticsProvider.getLocalization();
            // Section and placement are read from the provider's data map under these exact keys.
            // A key that is absent yields null.
            this.currentAppSection = heartbeatMetaData.get("CurrentSectioninApp");
            this.placement = heartbeatMetaData.get("Placement");
            this.playLocation = analyticsProvider.getPlayLocation();
            this.startType = analyticsProvider.getStartType();
            this.watchSDKListener = watchSDKListener;

            // The id is marked pending before the asynchronous build starts, so state events for
            // this media that arrive meanwhile are queued rather than triggering another build.
            pendingSessions.add(mediaData.id);
            MediaSessionFactory.getInstance().getMediaSession(
                    mediaData,
                    new MediaSessionFactory.MediaSessionListener() {
                        @Override
                        public void onMediaSessionGenerated(MediaSession session) {
                            // The first generated session starts the periodic cleanup.
                            // cancelCleanupTask nulls the field when the last session goes, so the
                            // next generated session restarts it.
                            if(cleanupTask == null) startCleanupTask();
                            MediaData mediaData = session.getMediaData();
                            retried.remove(mediaData.id);
                            if (mediaData != null) {
                                LogHelper.d(TAG, "onMediaSessionGenerated(): created HB analytics session for media: " + mediaData.title);
                                if (listener != null) {
                                    listener.onMediaSessionGenerated(session);
                                }
                            }

                            // The session is stored before the queue is drained, so it receives
                            // the buffered events. It is started only after that replay, and it
                            // stays pending until it has started.
                            sessions.put(mediaData.id, session);
                            drainMessageQueue();
                            session.start();
                            pendingSessions.remove(mediaData.id);
                        }
                        @Override
                        public void onMediaSessionFailure(String error) {
                            LogHelper.d(TAG, "onMediaSessionFailure(): error creating HB analytics monitoring session: " + error);
                            if (listener != null) {
                                listener.onMediaSessionFailure(error);
                            }
                            // The id is un-marked before retrying. A retry's createSession marks
                            // it pending again.
                            pendingSessions.remove(mediaData.id);
                            manageRetries(mediaData);
                        }

                        // First failure: there is no entry, so attempts is 1 and is stored; 1 < 3
                        // retries and stores 2. Second failure: 2 < 3 retries and stores 3. Third
                        // failure: 3 is not below 3, so only a warning is logged.
                        private void manageRetries(MediaData data){
                            int attempts = 1;
                            if(retried.containsKey(data.id)){
                                attempts = retried.get(data.id);
                            } else {
                                retried.put(data.id, attempts);
                            }

                            if(attempts < MAX_RETRIES) {
                                // Re-enters the synchronized createSession with the same listener
                                // and provider, so the shared fields are set again from the
                                // provider.
                                createSession(data, listener, analyticsProvider, watchSDKListener);
                                retried.put(data.id, attempts + 1);
                            } else {
                                LogHelper.w(TAG, "onMediaSessionFailure(): retry limit exceeded for: " + data.id);
                            }
                        }
                    },
                    localization,
                    currentAppSection,
                    heartbeatMetaData,
                    placement,
                    playLocation,
                    startType,
                    watchSDKListener);
        } else {
            if (listener != null) {
                listener.onMediaSessionFailure("Invalid MediaData object passed.");
            }
        }
    }

    /**
     * Lets onNext start handling events without a createSession call. The metadata fields stay as
     * they were.
     */
    public void initialize(MediaAnalyticsProvider analyticsProvider, InitializeWatchSdkListener watchSDKListener){
        this.analyticsProvider = analyticsProvider;
        this.watchSDKListener = watchSDKListener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogHelper.w(TAG, "onError(): ", e);
    }

    @Override
    public void onNext(MediaEvent event) {
        if(analyticsProvider == null){
            return;
        }
        // The event that triggers analytics initialization is itself dropped, not processed
        // afterwards.
        if(!analyticsProvider.isAnalyticsInitialized()){
            analyticsProvider.initializeAnalytics();
        } else if (event instanceof MediaUIEvent) {
            MediaUIEvent uiEvent = (MediaUIEvent) event;
            if (!isRadioTypeEvent(uiEvent.content)) {
                processMediaUIEvent(uiEvent);
            }
        } else if (event instanceof MediaStateEvent) {
            MediaStateEvent stateEvent = (MediaStateEvent) event;
            if (!isRadioTypeEvent(stateEvent.content)) {
                processMediaStateEvent(stateEvent);
            }
        }
    }

    @Override
    public void requestData(MediaDataRequestEvent dataRequestEvent) {

    }

    /**
     * Null content is not treated as radio, so events without data still reach processing.
     */
    private boolean isRadioTypeEvent(MediaData data){
        //media type 0 is radio
        return data != null && data.getMediaType() == 0;
    }

    private void processMediaUIEvent(MediaUIEvent event){
        switch(event.type){
            case MEDIA_RELEASE:
                if(event.content != null){
                    MediaData data = event.content;
                    LogHelper.d(TAG, "processMediaUIEvent(): " + event.type + " detected for: " + data.id);
                    cleanupSession(data);
                }
                break;
            default:break;
        }
    }

    private void processMediaStateEvent(MediaStateEvent event){
        //store message until at least one session is created
        if(sessions.size() == 0) messageQueue.add(event);

        switch(event.type){
            case PLAYER_DESTROYED:
                if(event.content != null) {
                    MediaData data = event.content;
                    LogHelper.d(TAG, "processMediaStateEvent(): " + event.type + " detected for: " + data.id);
                    cleanupSession(data);
                }
                break;
            case PLAYBACK_COMPLETED:
            case PLAYBACK_STOPPED:
                if(event.content != null) {
                    MediaData data = event.content;
                    LogHelper.d(TAG, "processMediaStateEvent(): " + event.type + " detected for: " + data.id);
                    cleanupSession(data);
                }
                break;
            case LAUNCH:
            case ORIENTATION_LANDSCAPE:
            case ORIENTATION_PORTRAIT:
                break;
            // Any other state type for unmanaged media starts a session, using the provider and
            // watch listener last stored on this object.
            default:
                if(!isSessionManaged(event)){
                    createSession(event.content, analyticsProvider, watchSDKListener);
                }
                break;
        }

    }

    /**
     * Returns true when no new session should be built: a watch-SDK stream, a pending build (the
     * event is queued for replay), an existing session, or null content.
     */
    private boolean isSessionManaged(MediaStateEvent event){
        MediaData data = event.content;
        if(data != null) {
            if(isWatchMediaSource(data)){
                LogHelper.d(TAG, "isSessionManaged(): " + data.getStreamUrl() + "is a watch media source and managed by Watch SDK.");
                return true;
            } else {
                if(pendingSessions.contains(data.id)){
                    messageQueue.add(event);
                    return true;
                } else {
                    return sessions.containsKey(data.id);
                }
            }
        }
        //disregard messages with no data
        return true;
    }

    private boolean isWatchMediaSource(MediaData data){
        // A parse failure is reported and the stream is treated as not a watch source.
        try {
            Uri uri = Uri.parse(data.getStreamUrl());
            if ("sportscenter".equals(uri.getScheme())) {
                return true;
            }
        } catch(Exception e){
        	CrashlyticsHelper.logAndReportException(e);
        }

        return false;
    }

    /**
     * Each queued event goes to every current session, not only the session whose media matches.
     * Events queued while draining are also delivered before the method returns.
     */
    private void drainMessageQueue(){
        while(!messageQueue.isEmpty()) {
            MediaStateEvent event = messageQueue.poll();
            for(MediaSession session : sessions.values()){
                session.processMediaStateEvent(event);
            }
        }
    }

    /**
     * Only removes the map entry. It does not call stop on the session; only cleanUpRunnable stops
     * sessions.
     */
    private void cleanupSession(@NonNull MediaData data){
        LogHelper.d(TAG, "cleanupSession(): removing: " + data.id + " from managed session list.");
        sessions.remove(data.id);

        if(sessions.size() == 0) {
            LogHelper.d(TAG, "cleanupSession(): 0 running sessions...cancelling cleanup task.");
            cancelCleanupTask();
        }
    }

    private void startCleanupTask(){
        LogHelper.d(TAG, "startCleanupTask(): starting cleanup task to cleanup invalid sessions.");
        cancelCleanupTask();
        // The first scan runs after 500 ms and then every 5000 ms. The cancel just before it keeps
        // a single schedule active.
        cleanupTask = scheduler.scheduleAtFixedRate(cleanUpRunnable, 500, 5000, TimeUnit.MILLISECONDS);
    }

    private void cancelCleanupTask(){
        if(cleanupTask != null){
            // Passing true lets a scan that is already running be interrupted.
            cleanupTask.cancel(true);
            cleanupTask = null;
        }
    }
}
