/*
 * Collects video analytics as one shared instance that is both a media dispatcher and an RxJava
 * consumer of DSS coordinator media events. startTracking opens a player-level summary and
 * subscribes this object to the coordinator data bus. Each event then reaches accept, which finds
 * or creates the per-video summary through getTrackingSummary and hands it to trackVideoAnalytics
 * to update timers, flags and counts, or to report it. stopTracking comes last: it unsubscribes,
 * reports or discards every per-video summary still open, then reports and drops the player
 * summary.
 */
package com.solrotix.fantasy.media;

import android.os.Handler;
import android.text.TextUtils;

import com.solrotix.analytics.SummaryManager;
import com.solrotix.analytics.TrackingSummary;
import com.solrotix.analytics.data.AnalyticsTimer;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.summary.NullTrackingSummary;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorMediaEvent;
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorRxDataBus;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.fantasy.view.MainWebView;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.analytics.MediaAnalyticsDispatcher;
import com.solrotix.vod.analytics.MediaDispatcher;
import com.solrotix.vod.analytics.VODSummaryFacade;
import com.solrotix.vod.analytics.VideoPlayerTrackingSummary;
import com.solrotix.vod.analytics.VideoTrackingSummary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaSummaryDispatcher implements Consumer<DssCoordinatorMediaEvent>, MediaDispatcher {

    private static final String TAG = "MediaSummaryDispatcher";
    /**
     * Created eagerly; every caller shares its id lists and summary state through getInstance().
     */
    private static final MediaSummaryDispatcher INSTANCE = new MediaSummaryDispatcher();

    /**
     * Ids of videos whose per-video summaries are open and not yet reported. Copy-on-write
     * iteration in stopTracking walks a snapshot, so removals made by event handling during the
     * loop do not throw.
     */
    private final CopyOnWriteArrayList<String> mediaIdentifiers = new CopyOnWriteArrayList<>();
    /**
     * Ids already reported when the app was backgrounded, which stopTracking skips so they are not
     * reported twice; cleared at the end of stopTracking.
     */
    private final CopyOnWriteArrayList<String> backgroundedIdentifiers = new CopyOnWriteArrayList<>();

    /**
     * Player-level summary spanning one tracking session: replaced in startTracking, set to null
     * at the end of stopTracking and recreated lazily by getVideoPlayerTrackingSummary.
     */
    private VideoPlayerTrackingSummary videoPlayerTrackingSummary;

    public static MediaSummaryDispatcher getInstance(){
        return INSTANCE;
    }

    /**
     * Built in startTracking, then used by getTrackingSummary as the fallback playlist and by
     * NEW_PLAYLIST as the end location.
     */
    public String currentPlaylist = "NA";
    public String currentStartType = "Direct";
    public String playLocation = "NA";
    public String placement = "Not Applicable";
    /**
     * Carried from one event to the next. Next-video events set it to "Next Video" or "Complete",
     * the value is applied when the current video is reported, and it is then reset to "Exit".
     */
    private String videoExitMethod = "Exit";

    @Override
    public void startTracking(MediaData mediaData, TrackingSummary trackingSummary) {
        // Any other summary type is ignored, so no player summary is started and no event
        // subscription is made.
        if(trackingSummary instanceof VideoTrackingSummary) {
            VideoTrackingSummary summary = (VideoTrackingSummary)trackingSummary;
            LogHelper.d(TAG, "startTracking(): tracking video analytics starting with: " + mediaData.toString());
            // addIfAbsent keeps each id once, so stopTracking visits each video a single time.
            mediaIdentifiers.addIfAbsent(mediaData.id);
            // Starts a new player summary, dropping the reference to any earlier one, and begins
            // the time-spent timer that stopTracking stops.
            videoPlayerTrackingSummary = VODSummaryFacade.startVideoPlayerSummary(null);
            videoPlayerTrackingSummary.startTimeSpentTimer();
            currentPlaylist = MediaAnalyticsDispatcher.buildAnalyticsPlaylist(summary.getPlayLocation(), mediaData,
                    NullTrackingSummary.INSTANCE);
            summary.setPlaylist(currentPlaylist);
            videoPlayerTrackingSummary.setPlaylistStartLocation(currentPlaylist);

            // For this playlist the start and end locations are the same value, so the end is set
            // now rather than on a NEW_PLAYLIST event.
            if ("Watch VOD Collection".equals(currentPlaylist)) {
                videoPlayerTrackingSummary.setPlaylistEndLocation(currentPlaylist);
            }

            // Passes a computation scheduler, the main-thread scheduler and this consumer, so
            // events reach accept until stopTracking unsubscribes.
            DssCoordinatorRxDataBus.Companion.getInstance().subscribe(Schedulers.computation(), AndroidSchedulers.mainThread(), this);

            playLocation = summary.getPlayLocation();
            videoPlayerTrackingSummary.setNavigationMethod(playLocation);
            summary.setCurrentAppSection(AnalyticsDataProvider.getInstance().getCurrentSectionApp());
        }
    }

    @Override
    public void stopTracking(MediaData mediaData) {
        LogHelper.d(TAG, "stopTracking(): end video analytics.");
        //unsubscribe from the rx data bus:
        DssCoordinatorRxDataBus.Companion.getInstance().unSubscribe(this);

        // A summary is reported only if its buffer timer ran, a start type was set and it was not
        // already reported on backgrounding; otherwise it is handed to stopManaging. For example,
        // a video whose buffer timer is null or reads 0 ms is never reported here.
        for(String id : mediaIdentifiers){
            try { //close out any open video summaries
                VideoTrackingSummary summary = VODSummaryFacade.getVideoSummary(id, NullTrackingSummary.INSTANCE);
                AnalyticsTimer bufferTimer = summary.getTimer("Buffer Time");

                boolean bufferStarted = bufferTimer != null && bufferTimer.getTimeMillis() > 0;
                boolean hasStartType = !TextUtils.isEmpty(summary.getVideoStartType());
                if( bufferStarted && hasStartType && !backgroundedIdentifiers.contains(id)){
                    summary.setExitMethod(videoExitMethod);
                    // With summary reporting disabled, the summary gets its exit method but is
                    // neither marked completed nor reported.
                    if(mediaData.enableSummaryReporting) {
                        summary.setVideoCompletedFlag();
                        VODSummaryFacade.reportVideoSummary(
                                ESPNFantasyApplication.getSingleton().getApplicationContext(),
                                id,
                                ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));
                    }
                    videoExitMethod = "Exit";
                }else{
                    SummaryManager.getInstance().stopManaging(id);
                }

                videoExitMethod = "Exit";
            }
            catch(Exception e){
                // A failure on one id is logged and the loop continues with the remaining ids.
                LogHelper.w(TAG, "stopTracking(): exception caught shutting down summary analytics tracking", e);
            }
        }

        // handle the video player summary track
        getVideoPlayerTrackingSummary().setExitMethod("Exit");
        // The lists are cleared only after the loop, so the next session starts with no leftover
        // ids.
        mediaIdentifiers.clear();
        backgroundedIdentifiers.clear();
        getVideoPlayerTrackingSummary().stopTimeSpentTimer();
        // The skip percentage is computed before the player summary is reported below.
        getVideoPlayerTrackingSummary().calculateVideoSkipPecentage();

        VODSummaryFacade.reportVideoPlayerTrackingSummary(ESPNFantasyApplication.getSingleton().getApplicationContext(),
                ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));

        // drop the reported player summary so the next session starts a fresh one
        videoPlayerTrackingSummary = null;
    }

    @Override
    public VideoTrackingSummary getTrackingSummary(MediaData mediaData, TrackingSummary defaultSummary) {
        // A null media data yields null, which accept treats as nothing to track.
        if(mediaData == null){
            return null;
        }

        String id = mediaData.id;
        // Either a null result or the null-object instance means no summary exists yet for this
        // id.
        VideoTrackingSummary trackingSummary = VODSummaryFacade.getVideoSummary(id, defaultSummary);
        if (trackingSummary == null || trackingSummary.equals(NullTrackingSummary.INSTANCE)) {
            LogHelper.d(TAG, "getTrackingSummary(): creating new summary data for: " + mediaData.toString());

            trackingSummary = VODSummaryFacade.startVideoSummary(id, null);

            //below values are set only on Summary creation:
            trackingSummary.setVideoTitle(buildAnalyticsTitle(mediaData));
            trackingSummary.setVideoIdentifier(buildAnalyticsIdentifier(mediaData));
            trackingSummary.setSportName(mediaData.sport);
            // League falls back to sport when it is empty or "No League"; for example, sport
            // "Football" with league "No League" gives the league name "Football".
            if (TextUtils.isEmpty(mediaData.league) || mediaData.league.equals("No League")) {
                trackingSummary.setLeagueName(mediaData.sport);
            } else {
                trackingSummary.setLeagueName(mediaData.league);
            }
            trackingSummary.setGameId(mediaData.gameId);
            trackingSummary.setVideoTypeDetail(mediaData.trackingType);

            if(mediaData.isPersonalized){
                trackingSummary.setWasPersonalized();
            }

            // A feed source on the media takes priority over the playlist built in startTracking.
            if(!TextUtils.isEmpty(mediaData.feedSource)){
                trackingSummary.setPlaylist(mediaData.feedSource);
            }else{
                trackingSummary.setPlaylist(currentPlaylist);
            }

            // Marked as preroll only when both URLs are non-empty and equal.
            if(!TextUtils.isEmpty(mediaData.getStreamUrl())
                && !TextUtils.isEmpty(mediaData.adStreamUrl)
                && mediaData.getStreamUrl().equals(mediaData.adStreamUrl)){
                trackingSummary.setPreroll();
            }

            // Registering the id lets later events and stopTracking find and close a summary that
            // was created lazily from an event.
            mediaIdentifiers.addIfAbsent(mediaData.id);
        }

        // An existing summary is returned as is; the fields above are set only when a summary is
        // created.
        return trackingSummary;
    }

    /**
     * Example: id "123" and title "Recap" give "123-Recap".
     */
    private String buildAnalyticsTitle(MediaData mediaData) {
        // format of the analytics title: <id>-<title>
        return mediaData.id + "-" + mediaData.title;
    }

    /**
     * @param mediaData to be used to build the analytics identifier string
     * @return the built analytics id string
     */
    private String buildAnalyticsIdentifier(MediaData mediaData) {
        final String trackingName;
        // Falls back to the title when trackingName is null or empty; for example, id 123, title
        // "Recap" and no tracking name give "123+Recap".
        if (mediaData.trackingName == null || mediaData.trackingName.isEmpty()) {
            trackingName = mediaData.title;
        } else {
            trackingName = mediaData.trackingName;
        }
        return String.valueOf(mediaData.getId()) + "+" + trackingName;
    }

    @Override
    public void onError(Throwable dssCoordinatorMediaEventThrowable) {
        // Errors from the event stream are passed to the crash logging helper and not rethrown.
        CrashlyticsHelper.logException(dssCoordinatorMediaEventThrowable);
    }

    @Override
    public void accept(DssCoordinatorMediaEvent dssCoordinatorMediaEvent) {
        // Events without media data are dropped. The summary is keyed by the original media data's
        // id, so the first event for a new video creates its summary.
        if(dssCoordinatorMediaEvent.getMediaData() != null) {
            VideoTrackingSummary summary = getTrackingSummary(dssCoordinatorMediaEvent.getMediaData().getOriginalMediaData(),
                    NullTrackingSummary.INSTANCE);
            if(summary != null){
                trackVideoAnalytics(dssCoordinatorMediaEvent, summary);
            }
        }
    }



    /**
     * Maps each coordinator event type to changes on the per-video summary and the player summary.
     * Reporting cases first check mediaIdentifiers and the "Did Start Playback" flag, and removing
     * the id afterwards keeps a later event or stopTracking from reporting the same video again.
     */
    private void trackVideoAnalytics(DssCoordinatorMediaEvent event, VideoTrackingSummary summary) {
        MediaData mediaData = event.getMediaData().getOriginalMediaData();

        switch (event.getEventType()) {

            case PLAYER_DESTROYED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                // On destroy, a video is reported only if it is still open and its playback
                // started, and its id is removed only when it is reported.
                if (mediaIdentifiers.contains(mediaData.id)) {
                    summary.setExitMethod(videoExitMethod);
                    if (summary.getFlag("Did Start Playback").isSet()) {
                        summary.setVideoCompletedFlag();
                        summary.stopAllTimers();
                        VODSummaryFacade.reportVideoSummary(ESPNFantasyApplication.getSingleton().getApplicationContext(),
                                mediaData.id, ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));
                        mediaIdentifiers.remove(mediaData.id);
                    }
                }
                break;

            case PREPARING_END:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                // The length is recorded once preparation ends and again when playback starts.
                summary.setVideoLengthSeconds(mediaData.duration);
                break;

            case BUFFERING_START:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                // Buffering stops both orientation timers, and BUFFERING_END leaves them stopped
                // until a resume restarts one.
                summary.startBuffingTimer();
                stopOrStartTimers(true, summary);
                break;

            case BUFFERING_END:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                summary.stopBufferingTimer();
                stopOrStartTimers(true, summary);
                break;

            case PLAYBACK_STARTED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                // The inline timer runs only for media with summary reporting disabled.
                if(!mediaData.enableSummaryReporting){
                    summary.startTimeInlineTimer();
                }
                summary.setVideoLengthSeconds(mediaData.duration);
                summary.startTimeWatchedTimer();
                getVideoPlayerTrackingSummary().incrementVideoWatchedCount(mediaData.id);
                // A stream URL equal to the ad stream URL marks a preroll and adds to the player
                // summary's ad count for this id.
                if (mediaData.getStreamUrl() != null && mediaData.getStreamUrl().equals(mediaData.adStreamUrl)) {
                    summary.setPreroll();
                    getVideoPlayerTrackingSummary().incrementAdCount(mediaData.id);
                }
                // The starting orientation comes from the resource flag and is recorded on both
                // summaries.
                if(isLandscape()){
                    summary.setPlayerOrientation("Full Screen", false);
                    getVideoPlayerTrackingSummary().setLandscapeFlag();
                }else{
                    summary.setPlayerOrientation("Portrait", false);
                    getVideoPlayerTrackingSummary().setPortraitFlag();
                }

                // Tells the web view this video was played, through a main-thread post.
                reportVideoDismissed(mediaData);
                break;

            case PLAYBACK_PAUSED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                stopOrStartTimers(true, summary);
                // The seek position is divided by 1000 and truncated to whole seconds; for
                // example, 65432 becomes 65.
                summary.stopTimeWatchedTimer(
                        (int) (event.getSeekPosition() / 1000));
                summary.incrementVideoPauseCount();
                break;

            case PLAYBACK_RESUMED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                if(!mediaData.enableSummaryReporting){
                    summary.startTimeInlineTimer();
                }
                summary.startTimeWatchedTimer();
                // Restarts only the timer that matches the current orientation.
                stopOrStartTimers(false, summary);
                break;

            case PLAYBACK_COMPLETED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                stopOrStartTimers(true, summary);
                // If playback started, completion reports with exit method "Complete". The id is
                // removed even when playback did not start, so a later stop or stopTracking
                // ignores it.
                if(mediaIdentifiers.contains(mediaData.id)) {
                    if (summary.getFlag("Did Start Playback").isSet()) {
                        summary.setVideoCompletedFlag();
                        summary.setExitMethod("Complete");
                        VODSummaryFacade.reportVideoSummary(ESPNFantasyApplication.getSingleton().getApplicationContext(),
                                mediaData.id, ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));
                        videoExitMethod = "Exit";
                    }
                    mediaIdentifiers.remove(mediaData.id);
                }
                break;

            case PLAYBACK_STOPPED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                if(mediaIdentifiers.contains(mediaData.id)) {
                    if (summary.getFlag("Did Start Playback").isSet()) {
                        summary.setExitMethod(videoExitMethod);
                        stopOrStartTimers(true, summary);
                        // With reporting disabled, the id stays registered, which leaves the
                        // summary for stopTracking to handle.
                        if(mediaData.enableSummaryReporting) {
                            summary.setVideoCompletedFlag();
                            VODSummaryFacade.reportVideoSummary(ESPNFantasyApplication.getSingleton().getApplicationContext(),
                                    mediaData.id, ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));
                            mediaIdentifiers.remove(mediaData.id);
                        }
                        videoExitMethod = "Exit";
                    }
                }
                break;

            case PLAYBACK_SEEK_ENDED:
                LogHelper.d(TAG, "onNext(): type:" + event.getEventType());
                summary.incrementVideoScrubCount();
                break;

            case ORIENTATION_LANDSCAPE:
                summary.setPlayerOrientation("Full Screen", true);
                getVideoPlayerTrackingSummary().setLandscapeFlag();
                break;

            case ORIENTATION_PORTRAIT:
                summary.setPlayerOrientation("Portrait", true);
                getVideoPlayerTrackingSummary().setPortraitFlag();
                break;

            case BACKGROUNDED:
                stopOrStartTimers(true, summary);
                // Reset first, so the background report carries "Exit" even after a next-video
                // event.
                videoExitMethod = "Exit";
                // report a started video once and remember it so stopTracking() doesn't report it again
                if(mediaIdentifiers.contains(mediaData.id) && summary.getFlag("Did Start Playback").isSet()){
                    backgroundedIdentifiers.addIfAbsent(mediaData.id);
                    mediaIdentifiers.remove(mediaData.id);
                    summary.setExitMethod(videoExitMethod);
                    if(mediaData.enableSummaryReporting) {
                        summary.setVideoCompletedFlag();
                        VODSummaryFacade.reportVideoSummary(ESPNFantasyApplication.getSingleton().getApplicationContext(),
                                mediaData.id, ESPNFantasyApplication.getSingleton().getAnalyticsDataMap(mediaData));
                    }
                }
                // The next playback after backgrounding counts as a manual start.
                currentStartType = "Manual";
                getVideoPlayerTrackingSummary().setExitMethod("Exit");
                break;

            case CHROMECAST:
                break;

            case NEXT_SWIPE:
                summary.setVideoStartType("Manual - Swipe");
                currentStartType = "Manual - Swipe";
                // The current video's report on stop or destroy will carry "Next Video" as its
                // exit method.
                videoExitMethod = "Next Video";
                summary.setPlacement(null);
                getVideoPlayerTrackingSummary().setFlag("New Video Selected");
                break;

            case NEXT_TAP:
                summary.setVideoStartType("Manual - Tap");
                currentStartType = "Manual - Tap";
                videoExitMethod = "Next Video";
                summary.setPlacement(null);
                getVideoPlayerTrackingSummary().setFlag("New Video Selected");
                break;

            case SKIPPED:
                getVideoPlayerTrackingSummary().incrementVideoSkippedCount();
                summary.setFlagVideoSkipped();
                break;

            case NEXT_CONTINUOUS:
                summary.setVideoStartType("Continuous Play");
                currentStartType = "Continuous Play";
                getVideoPlayerTrackingSummary().setContinuousPlayFlag();
                summary.setPlacement(null);
                // A continuous-play advance gives the outgoing video the exit method "Complete".
                videoExitMethod = "Complete";
                break;

            case NEW_PLAYLIST:
                // The end location is the playlist built in the most recent startTracking.
                getVideoPlayerTrackingSummary().setPlaylistEndLocation(currentPlaylist);
                break;

            case SHARE:
                Map<String, String> metaData = new HashMap<>();
                String trackingName = mediaData.trackingName;
                /**
                 * This will prepend the Id to the tracking name if the ID is valid (ie NOT zero).
                 */
                if (Long.valueOf(mediaData.id) != 0) {
                    trackingName = mediaData.id + ":" + trackingName;
                }
                metaData.put("Name", trackingName);
                break;

            default:
                // Unhandled event types still stop both orientation timers.
                stopOrStartTimers(true, summary);
                LogHelper.v(TAG, "onNext(): not handling type:" + event.getEventType());
                break;
        }
    }

    /**
     * Synchronized lazy creation: after stopTracking sets the field to null, the next event or
     * stop call starts a fresh player summary.
     */
    private synchronized VideoPlayerTrackingSummary getVideoPlayerTrackingSummary(){
        if(videoPlayerTrackingSummary != null){
            return videoPlayerTrackingSummary;
        }

        videoPlayerTrackingSummary = VODSummaryFacade.startVideoPlayerSummary(null);
        return videoPlayerTrackingSummary;
    }

    private void stopOrStartTimers(boolean shouldStop, TrackingSummary summary) {
        if(shouldStop){
            // Stopping names both orientation timers, so it works whichever one is running.
            summary.stopTimer("Time Spent Portrait", "Time Spent Landscape");
        }else{
            boolean isLandscape = isLandscape();
            summary.startTimer(isLandscape ? "Time Spent Landscape" : "Time Spent Portrait");
        }
    }

    private boolean isLandscape(){
        // Read from a boolean resource on each call, so it follows the configuration in effect at
        // that moment.
        return ESPNFantasyApplication.getSingleton().getApplicationContext().getResources().getBoolean(R.bool.is_landscape);
    }

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(MediaEvent mediaEvent) {

    }

    private void reportVideoDismissed(final MediaData mediaData){
        // Posting to a handler on the main looper runs the web view call on the main thread,
        // whatever thread the event arrived on.
        Handler mainHandler = new Handler(ESPNFantasyApplication.getSingleton().getApplicationContext().getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MainWebView mainWebview = ESPNFantasyApplication.getMainWebview();
                // Nothing is sent when no web view is present.
                if (mainWebview != null) {
                    try {
                        // The payload has the form {"videoId": <id>, "played": true} and is sent
                        // as the "videoDismissed" message.
                        JSONObject videoInfo = new JSONObject();
                        videoInfo.put("videoId", mediaData.getId());
                        videoInfo.put("played", true);
                        JavaScriptUtil.publishAppWrapMessage("videoDismissed", videoInfo.toString(), mainWebview);

                    } catch (JSONException e) {
                        // A JSON build failure is logged and the message is skipped.
                        CrashlyticsHelper.logException(e);
                    }
                }
            }
        };
        mainHandler.post(runnable);
    }
}
