/*
 * Turns video-player events into updates on the flags, counters, timers and name-value pairs held
 * by TrackingSummaryImpl. The constructor registers each key and seeds the exit method and ending
 * playlist, so later methods only set, clear, start, stop, increment or add pairs. One map shared
 * by incrementVideoWatchedCount and incrementAdCount keeps each media identifier from being
 * counted twice. setReported empties that map, so identifiers count again in the next reporting
 * period. The order of those two calls for one identifier matters, as traced at their bodies.
 */
package com.solrotix.vod.analytics;

import android.text.TextUtils;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;

import java.util.concurrent.ConcurrentHashMap;

public class VideoPlayerTrackingSummaryImpl extends TrackingSummaryImpl implements VideoPlayerTrackingSummary {

    /**
     * Maps a media identifier to false once it is counted as watched, and to true once it is
     * counted as an ad.
     */
    private final ConcurrentHashMap<String, Boolean> watchedMediaIdentifiers;

    /**
     * Creates the flags, counters and timers tracked for the video player.
     */
    public VideoPlayerTrackingSummaryImpl(String timeStamp, String timeZone) {
        super(timeStamp, timeZone);
        watchedMediaIdentifiers = new ConcurrentHashMap<>();

        // Keys are created here before any set or increment call uses them.
        createFlag(
                VideoPlayerTrackingSummary.FLAG_CONTINUOUS_PLAY,
                VideoPlayerTrackingSummary.FLAG_DOCK,
                VideoPlayerTrackingSummary.FLAG_LANDSCAPE,
                VideoPlayerTrackingSummary.FLAG_NEW_SELECTED,
                VideoPlayerTrackingSummary.FLAG_DID_USE_CC,
                VideoPlayerTrackingSummary.FLAG_DID_CONNECT_TO_CAST,
                VideoPlayerTrackingSummary.FLAG_DID_GO_TO_PREVIOUS_VIDEO,
                VideoPlayerTrackingSummary.FLAG_DID_PAGE_PLAYLIST,
                VideoPlayerTrackingSummary.FLAG_PORTRAIT,
                VideoPlayerTrackingSummary.FLAG_PLAYLIST_SWITCH,
                VideoTrackingSummary.DID_ENTER_VIDEO_PLAYER
        );
        createCounter(VideoPlayerTrackingSummary.VIDEO_AD_COUNT, VideoPlayerTrackingSummary.VIDEO_PLAYER_SKIPPED_COUNT
                , VideoPlayerTrackingSummary.VIDEO_PLAYER_WATCHED_COUNT);
        createTimer(VideoPlayerTrackingSummary.TIMER_DOCK,
                VideoPlayerTrackingSummary.TIMER_LANDSCAPE,
                VideoPlayerTrackingSummary.TIMER_PORTRAIT,
                VideoPlayerTrackingSummary.TIMER_TIME_SPENT
        );

        // A null exit method is stored as "Not Applicable", so the pair exists from the start.
        setExitMethod(null);
        // The ending playlist is added directly instead of through setPlaylistEndLocation, so
        // FLAG_PLAYLIST_SWITCH is not raised at construction.
        addPair(new NameValuePair(VIDEO_PLAYLIST_END, "NA"));
    }

    @Override
    public void setFlagDidUseCc(boolean hasVideoPaused) {
        // Each of these four boolean setters both sets and clears, so a later false undoes an
        // earlier true.
        if (hasVideoPaused) {
            setFlag(FLAG_DID_USE_CC);
        } else {
            clearFlag(FLAG_DID_USE_CC);
        }
    }

    @Override
    public void setFlagDidConnectToCast(boolean didConnectToCast) {
        if (didConnectToCast) {
            setFlag(FLAG_DID_CONNECT_TO_CAST);
        } else {
            clearFlag(FLAG_DID_CONNECT_TO_CAST);
        }
    }

    @Override
    public void setFlagDidGoToPreviousVideo(boolean didGoToPreviousVideo) {
        if (didGoToPreviousVideo) {
            setFlag(FLAG_DID_GO_TO_PREVIOUS_VIDEO);
        } else {
            clearFlag(FLAG_DID_GO_TO_PREVIOUS_VIDEO);
        }
    }

    @Override
    public void setFlagDidPagePlaylist(boolean pageDidPagePlaylist) {
        if (pageDidPagePlaylist) {
            setFlag(FLAG_DID_PAGE_PLAYLIST);
        } else {
            clearFlag(FLAG_DID_PAGE_PLAYLIST);
        }
    }

    @Override
    public void calculateVideoSkipPecentage() {
        int videoWatchedCount = getCount(VIDEO_PLAYER_WATCHED_COUNT);
        int videoSkippedCount = getCount(VIDEO_PLAYER_SKIPPED_COUNT);
        float skipPercentage;
        // With no watched videos the division is skipped and the result is 0. The two counts are
        // independent, so 5 skipped over 4 watched gives 125.
        if (videoWatchedCount > 0) {
            skipPercentage = ((float) videoSkippedCount / (float) videoWatchedCount) * 100f;
        } else {
            skipPercentage = 0f;
        }
        // Rounded to a whole number, so 1 skipped over 3 watched gives 33.33 and is stored as
        // "33".
        addPair(new NameValuePair(VIDEO_SKIP_PERCENTAGE, String.valueOf(Math.round(skipPercentage))));
    }

    private int getCount(String key) {
        return getCounter(key).getCount();
    }

    @Override
    public void setReported() {
        // Clearing lets every media identifier raise the watched and ad counters again after a
        // report.
        watchedMediaIdentifiers.clear();
        super.setReported();
    }

    @Override
    public void setContinuousPlayFlag() {
        setFlag(VideoPlayerTrackingSummary.FLAG_CONTINUOUS_PLAY);
    }

    @Override
    public void setDockFlag() {
        setFlag(VideoPlayerTrackingSummary.FLAG_DOCK);
        // Each orientation setter stops the two other orientation timers and starts its own.
        stopTimer(VideoPlayerTrackingSummary.TIMER_PORTRAIT);
        stopTimer(VideoPlayerTrackingSummary.TIMER_LANDSCAPE);
        startTimer(VideoPlayerTrackingSummary.TIMER_DOCK);
    }

    @Override
    public void setLandscapeFlag() {
        setFlag(VideoPlayerTrackingSummary.FLAG_LANDSCAPE);
        stopTimer(VideoPlayerTrackingSummary.TIMER_PORTRAIT);
        startTimer(VideoPlayerTrackingSummary.TIMER_LANDSCAPE);
        stopTimer(VideoPlayerTrackingSummary.TIMER_DOCK);
    }

    @Override
    public void setNewSelectedFlag() {
        setFlag(VideoPlayerTrackingSummary.FLAG_NEW_SELECTED);
    }

    @Override
    public void setPortraitFlag() {
        setFlag(VideoPlayerTrackingSummary.FLAG_PORTRAIT);
        startTimer(VideoPlayerTrackingSummary.TIMER_PORTRAIT);
        stopTimer(VideoPlayerTrackingSummary.TIMER_LANDSCAPE);
        stopTimer(VideoPlayerTrackingSummary.TIMER_DOCK);
    }

    @Override
    public void startTimeSpentTimer() {
        startTimer(VideoPlayerTrackingSummary.TIMER_TIME_SPENT);
    }

    @Override
    public void stopTimeSpentTimer() {
        stopTimer(VideoPlayerTrackingSummary.TIMER_TIME_SPENT);
    }

    @Override
    public void incrementAdCount(String mediaIdentifier) {
        // Each media identifier is counted as an ad at most once.
        boolean hasWatched = mediaIdentifier != null && Boolean.TRUE.equals(watchedMediaIdentifiers.get(mediaIdentifier));
        // If this runs before incrementVideoWatchedCount for the same identifier, the stored true
        // makes putIfAbsent there return non-null. That video is then never counted as watched.
        if (mediaIdentifier != null && !hasWatched) {
            watchedMediaIdentifiers.put(mediaIdentifier, true);
            incrementCounter(VideoPlayerTrackingSummary.VIDEO_AD_COUNT);
        }
    }

    @Override
    public void setExitMethod(String exitMethod) {
        String exitMethodString = exitMethod;
        // Both null and "" become "Not Applicable".
        if (TextUtils.isEmpty(exitMethod)) {
            exitMethodString = "Not Applicable";
        }
        addPair(new NameValuePair(VideoPlayerTrackingSummary.VIDEO_EXIT_METHOD, exitMethodString));
    }

    @Override public void setNavigationMethod(String exitMethod) {
        String exitMethodString = exitMethod;
        // Uses the same empty-to-"Not Applicable" rule as the exit method, but under the
        // navigation key.
        if (TextUtils.isEmpty(exitMethod)) {
            exitMethodString = "Not Applicable";
        }
        addPair(new NameValuePair(VideoPlayerTrackingSummary.VIDEO_NAVIGATION_METHOD, exitMethodString));
    }

    @Override
    public void incrementVideoSkippedCount() {
        incrementCounter(VideoPlayerTrackingSummary.VIDEO_PLAYER_SKIPPED_COUNT);
    }

    @Override public void setAirplayFlag() {
        setFlag(FLAG_AIRPLAY);
    }

    @Override
    public void incrementVideoWatchedCount(String mediaIdentifier) {
        // putIfAbsent returns null only for an identifier not yet in the map, so repeated calls or
        // an earlier ad for it add nothing. A null identifier is ignored.
        if (mediaIdentifier != null && watchedMediaIdentifiers.putIfAbsent(mediaIdentifier, false) == null) {
            incrementCounter(VideoPlayerTrackingSummary.VIDEO_PLAYER_WATCHED_COUNT);
        }
    }

    @Override
    public void setPlaylistEndLocation(String playlistId) {
        String playlist = playlistId;
        if (TextUtils.isEmpty(playlistId)) {
            playlist = "Not Applicable";
        }
        addPair(new NameValuePair(VideoPlayerTrackingSummary.VIDEO_PLAYLIST_END, playlist));
        // The switch flag is raised on every call, even when the playlist id is empty.
        setFlag(FLAG_PLAYLIST_SWITCH);
    }

    @Override
    public void setPlaylistStartLocation(String playlistId) {
        String playlist = playlistId;
        if (TextUtils.isEmpty(playlistId)) {
            playlist = "Not Applicable";
        }
        addPair(new NameValuePair(VideoPlayerTrackingSummary.VIDEO_PLAYLIST_START, playlist));
    }

    @Override
    public void setDidEnterVideoPlayer() {
        setFlag(VideoTrackingSummary.DID_ENTER_VIDEO_PLAYER);
    }

    @Override
    public void startTimeSpentInLineTimer() {
        startTimer(VideoTrackingSummary.TIMER_IN_LINE);
    }

    @Override
    public void stopTimeSpentInLineTimer() {
        stopTimer(VideoTrackingSummary.TIMER_IN_LINE);
    }
}
