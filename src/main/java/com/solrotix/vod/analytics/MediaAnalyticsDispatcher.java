/*
 * Process-wide hub that forwards video tracking calls to registered MediaDispatcher objects. It
 * also works out a playlist label for analytics. setDispatcher() registers the first dispatcher it
 * gets. startTracking and stopTracking go to each entry in the list, while getTrackingSummary asks
 * only the first one. buildAnalyticsPlaylist is static, and only its last fallback case reaches
 * the singleton's summary.
 */
package com.solrotix.vod.analytics;

import android.text.TextUtils;

import com.solrotix.analytics.TrackingSummary;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.utilities.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaAnalyticsDispatcher {
    private static final String TAG = MediaAnalyticsDispatcher.class.getSimpleName();

    /**
     * Created eagerly when the class loads. The private constructor makes getInstance() the only
     * way to reach it.
     */
    private static final MediaAnalyticsDispatcher INSTANCE = new MediaAnalyticsDispatcher();

    private MediaDispatcher dispatcher;

    /**
     * setDispatcher() is the only method that adds to this list. It adds only while dispatcher is
     * still null, so once a non-null dispatcher is stored the list holds one entry.
     */
    private final List<MediaDispatcher> dispatchers = new ArrayList<>();

    private MediaAnalyticsDispatcher() {

    }

    public static MediaAnalyticsDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * The first non-null dispatcher wins. Later calls leave the list and the field unchanged.
     */
    public void setDispatcher(MediaDispatcher dispatcher) {
        if (this.dispatcher == null) {
            dispatchers.add(dispatcher);
            this.dispatcher = dispatcher;
        }
    }

    /**
     * Logs the media first, then passes the same data and summary to each registered dispatcher in
     * order.
     */
    public void startTracking(MediaData mediaData, VideoTrackingSummary summary) {
        LogHelper.d(TAG, "startTracking(): tracking video analytics starting with: " + mediaData.toString());
        for (MediaDispatcher dispatcher : dispatchers) {
            dispatcher.startTracking(mediaData, summary);
        }
    }

    public void stopTracking(MediaData mediaData) {
        LogHelper.d(TAG, "stopTracking(): end video analytics.");
        for (MediaDispatcher dispatcher : dispatchers) {
            dispatcher.stopTracking(mediaData);
        }
    }

    /**
     * Asks only the first registered dispatcher. With none registered it returns null, and
     * buildAnalyticsPlaylist treats that as no match.
     */
    public synchronized VideoTrackingSummary getTrackingSummary(MediaData mediaData, TrackingSummary summary) {
        if (!dispatchers.isEmpty()) {
            return dispatchers.get(0).getTrackingSummary(mediaData, summary);
        }
        return null;
    }


    // returns the Analytics Playlist name based on the play location, metadata or analytics summary
    public static String buildAnalyticsPlaylist(String playLocation, MediaData mediaData, TrackingSummary summary) {
        // Default label, returned as-is if an exception stops the chain before any branch assigns
        // a value.
        String playlist = "Not Available";
        // Any exception in the chain is logged and the current label is returned. For example, a
        // null mediaData fails on the next line and yields "Not Available".
        try {
            // A non-empty feedSource on the media beats every playLocation rule below.
            if (!TextUtils.isEmpty(mediaData.feedSource)) {
                playlist = mediaData.feedSource;
            } else if (TextUtils.isEmpty(playLocation)) {
                playlist = "Not Available";
            } else if ("Alert".equals(playLocation)) {
                playlist = "From Alert";
            } else if ("News".equals(playLocation)) {
                // League Code = NoLeague
                String leagueCode = mediaData.league;
                // An empty league or "No League" means the home feed. Any other league, for
                // example "NFL", gives "League/Team Feed". The "Now" branch below uses the same
                // rule.
                if (TextUtils.isEmpty(leagueCode) || "No League".equals(leagueCode))
                    playlist = "Home News Feed";
                else
                    playlist = "League/Team Feed";
            } else if ("Now".equals(playLocation)) {
                // League Code = NoLeague
                String leagueCode = mediaData.league;
                if (TextUtils.isEmpty(leagueCode) || "No League".equals(leagueCode))
                    playlist = "Home News Feed";
                else
                    playlist = "League/Team Feed";
            } else if ("Favorites".equals(playLocation)) {
                playlist = "Favorites Feed";
            } else if ("Article".equals(playLocation)) {
                playlist = "Article Feed";
            } else if ("Game Page".equals(playLocation) || "GameCast - Video".equals(playLocation)) {
                playlist = "Game Page Feed";
            } else if (playLocation.contains("Score Cell - ")) {
                playlist = "Highlights Feed";
            } else if (getInstance().getTrackingSummary(mediaData, summary) != null && "Watch".equals(getInstance().getTrackingSummary(mediaData, summary).getScreen())) {
                playlist = "Watch VOD Collection";
            } else {
                playlist = "Not Available";
            }
        } catch (Exception ex) {
            LogHelper.w(TAG, "buildAnalyticsPlaylist(): exception caught.", ex);
        }
        return playlist;
    }
}
