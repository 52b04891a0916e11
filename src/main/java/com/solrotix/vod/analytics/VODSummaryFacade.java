package com.solrotix.vod.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.analytics.EspnAnalytics;
import com.solrotix.analytics.EspnAnalyticsTrackingType;
import com.solrotix.analytics.SummaryManager;
import com.solrotix.analytics.TrackingSummary;
import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.android.media.model.MediaData;

import java.util.Map;

/**
 * For nay use of Video Player summary tracking.
 * You may use the VideoTrackingSummary
 *
 * @See TrackingSummary
 */
public class VODSummaryFacade {

    /**
     * Starts tracking a video player summary.
     *
     * @param name the name of the screen
     * @return A TrackingSummary object
     */
    public static VideoPlayerTrackingSummary startVideoPlayerSummary(String name) {
        // Reuses the summary already managed under "videoplayer_summary". A new one is created and
        // registered only when none exists, so the name argument is ignored for an existing
        // summary.
        VideoPlayerTrackingSummary trackingSummary = (VideoPlayerTrackingSummary) SummaryManager.getInstance().nullFailGetSummary("videoplayer_summary");

        if (trackingSummary == null) {
            trackingSummary = new VideoPlayerTrackingSummaryImpl("videoplayer_summary", name);
            SummaryManager.getInstance().startManaging(trackingSummary);
        }

        return trackingSummary;
    }

    /**
     * Reports the video tracking summary and stop managing it
     * @param context Interface to global information about an application environment.
     * @param trackFlags Map used for inclusion in track method variables that aren't covered by this
     *                   method signature.
     */
    public static void reportVideoSummary(@NonNull Context context, Map<String, String> trackFlags) {
        reportVideoSummary(context, "video_summary", trackFlags);
    }

    /**
     * Reports the video tracking summary and stop managing it
     * @param context Interface to global information about an application environment.
     * @param type The type of tracking summary to report
     * @param trackFlags Map used for inclusion in track method variables that aren't covered by this
     *                   method signature.
     */
    public static void reportVideoSummary(@NonNull Context context, String type, Map<String, String> trackFlags) {
        // Nothing is sent if no summary of this type is managed. Otherwise the summary is
        // unregistered before tracking and then marked reported.
        VideoTrackingSummary trackingSummary = (VideoTrackingSummary) SummaryManager.getInstance().nullFailGetSummary(type);

        if (trackingSummary != null) {
            SummaryManager.getInstance().stopManaging(trackingSummary);
            trackVideoSummary(context, trackingSummary, trackFlags);
            trackingSummary.setReported();
        }
    }

    /**
     * Retrieves and sets the current tracking summary.
     *
     * @param oldTrackingSummary The current tracking summary.
     * @return A TrackingSummary object
     */
    public static VideoPlayerTrackingSummary getVideoPlayerSummary(TrackingSummaryImpl oldTrackingSummary) {
        return (VideoPlayerTrackingSummary) SummaryManager.getInstance().getSummary("videoplayer_summary", oldTrackingSummary);
    }

    /**
     * Reports the video player summary and stop managing it
     * @param context Interface to global information about an application environment.
     * @param trackFlags Map used for inclusion in track method variables that aren't covered by this
     *                   method signature.
     */
    public static void reportVideoPlayerTrackingSummary(@NonNull Context context, Map<String, String> trackFlags) {
        VideoPlayerTrackingSummary trackingSummary = (VideoPlayerTrackingSummary) SummaryManager.getInstance().nullFailGetSummary("videoplayer_summary");

        if (trackingSummary != null) {
            SummaryManager.getInstance().stopManaging(trackingSummary);
            trackVideoPlayerSummary(context, trackingSummary, trackFlags);
            trackingSummary.setReported();
        }
    }
    
    /**
     * Retrieves and sets the current tracking summary.
     *
     * @param oldTrackingSummary The current tracking summary.
     * @return A TrackingSummary object
     */
    public static VideoTrackingSummary getVideoSummary(TrackingSummary oldTrackingSummary) {
        return getVideoSummary("video_summary", oldTrackingSummary);
    }

    public static VideoTrackingSummary getVideoSummary(String type, TrackingSummary oldTrackingSummary) {
        return (VideoTrackingSummary) SummaryManager.getInstance().getSummary(type, oldTrackingSummary);
    }

    /**
     * Keys the summary by media id. Media with summary reporting disabled gets the prefix
     * "Homescreen Video", so a summary keyed "Homescreen Video42" is kept apart from "42".
     */
    public synchronized VideoTrackingSummary getTrackingSummary(MediaData mediaData, TrackingSummary trackingSummary) {
        if (mediaData == null) {
            return null;
        } else {
            String uniqueId = mediaData.id;
            if (!mediaData.enableSummaryReporting) {
                uniqueId = "Homescreen Video" + mediaData.id;
            }

            VideoTrackingSummary videoTrackingSummary = getVideoSummary(uniqueId, trackingSummary);
            // A summary is rebuilt when none exists or when the lookup returned the same object
            // that was passed in.
            boolean isNewSummary = videoTrackingSummary == null || videoTrackingSummary.equals(trackingSummary);


            //start new tracking summary
            if (isNewSummary) {

                //build and update tracking summary
                videoTrackingSummary = startVideoSummary(uniqueId, uniqueId);
                videoTrackingSummary.setVideoTitle(mediaData.id + "-" + mediaData.trackingName);
                videoTrackingSummary.setVideoIdentifier(mediaData.id + "+" + mediaData.title);
                videoTrackingSummary.setSportName(mediaData.sport);

                // Falls back to the sport when the league is empty or equals "No League".
                if (!TextUtils.isEmpty(mediaData.league) && !mediaData.league.equals("No League")) {
                    videoTrackingSummary.setLeagueName(mediaData.league);
                } else {
                    videoTrackingSummary.setLeagueName(mediaData.sport);
                }

                videoTrackingSummary.setGameId(mediaData.gameId);
                videoTrackingSummary.setVideoTypeDetail(mediaData.trackingType);

                if (mediaData.isPersonalized) {
                    videoTrackingSummary.setWasPersonalized();
                }

                // An explicit feed source takes precedence. Otherwise the playlist is derived from
                // play location, media data and the incoming summary.
                if (!TextUtils.isEmpty(mediaData.feedSource)) {
                    videoTrackingSummary.setPlaylist(mediaData.feedSource);
                } else {
                    videoTrackingSummary.setPlaylist(MediaAnalyticsDispatcher.buildAnalyticsPlaylist(videoTrackingSummary.getPlayLocation(), mediaData, trackingSummary));
                }

                // Flags a preroll only when the stream URL and the ad stream URL are both
                // non-empty and identical.
                if (!TextUtils.isEmpty(mediaData.getStreamUrl())
                        && !TextUtils.isEmpty(mediaData.adStreamUrl)
                        && mediaData.getStreamUrl().equals(mediaData.adStreamUrl)) {
                    videoTrackingSummary.setPreroll();
                }
            }

            return videoTrackingSummary;
        }
    }

    /**
     * Starts tracking a video summary.
     *
     * @param name the name of the screen
     * @return A TrackingSummary object
     */
    public static VideoTrackingSummary startVideoSummary(String name) {
        return startVideoSummary("video_summary", name);
    }

    public static VideoTrackingSummary startVideoSummary(String type, String name) {
        VideoTrackingSummary trackingSummary = (VideoTrackingSummary) SummaryManager.getInstance().nullFailGetSummary(type);

        if (trackingSummary == null) {
            trackingSummary = new VideoTrackingSummaryImpl(type, name);
            SummaryManager.getInstance().startManaging(trackingSummary);
        }

        return trackingSummary;
    }

    /**
     * Tracks a video event.
     *
     * @param videoInfo  Object containing all the video metadata
     */
    public static void trackVideoPlayerSummary(
            @NonNull Context context, @NonNull VideoPlayerTrackingSummary videoInfo, @NonNull Map<String, String> trackFlags) {
        // A flag counts only when its value parses as "true", ignoring case. A missing key or any
        // other value disables that vendor.
        if (Boolean.valueOf(trackFlags.get("enabledLocalytics"))) {
            trackEvent(context, "Video Player Summary", videoInfo.getSummaryMap(), EspnAnalyticsTrackingType.LOCALYTICS);
        }

        if (Boolean.valueOf(trackFlags.get("enabledBlueKie"))) {
            trackEvent(context, "Video Player Summary", videoInfo.getSummaryMap(), EspnAnalyticsTrackingType.MELSALIX);
        }
    }

    /**
     * Tracks a video event.
     *
     * @param videoInfo  Object containing all the video metadata
     */
    public static void trackVideoSummary(@NonNull Context context, VideoTrackingSummary videoInfo, @NonNull Map<String, String> trackFlags) {
        // Soccer summaries go out with no vendor types, whatever the flags say.
        if ("Soccer".equalsIgnoreCase(videoInfo.getSportName())) {
            //no vendor tracking types for soccer
            trackEvent(context, "Video Summary", videoInfo.getSummaryMap());
        } else {
            if (Boolean.valueOf(trackFlags.get("enabledLocalytics"))) {
                trackEvent(context, "Video Summary", videoInfo.getSummaryMap(), EspnAnalyticsTrackingType.LOCALYTICS);
            }

            if (Boolean.valueOf(trackFlags.get("enabledBlueKie"))) {
                trackEvent(context, "Video Summary", videoInfo.getSummaryMap(), EspnAnalyticsTrackingType.MELSALIX);
            }
        }
    }

    /**
     * Tracks the event with any vendor specified in the types param.
     *
     * @param context    The current Context or Application in the case where the entire application is restarting.
     * @param name       The content that will be tracked.
     * @param summaryMap The SummaryMap that is made up of tracked variable.
     * @param types      Dictates how the tracking will be executed.
     * @See EspnAnalyticsTrackingType
     */
    private static void trackEvent(@NonNull Context context, String name, Map<String, String> summaryMap, EspnAnalyticsTrackingType... types) {
        // The 0 argument is passed unchanged to every summary event.
        EspnAnalytics.trackEvent(context, name, summaryMap, 0, types);
    }
}
