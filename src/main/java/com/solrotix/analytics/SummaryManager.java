package com.solrotix.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Centralized location for accessing TrackingSummary from anywhere in the
 * app. Summaries are only held in memory, so all data
 * will be lost when the app is exited.
 * Implemented as an enum singleton.
 */
public enum SummaryManager {
    INSTANCE;

    private static final String TAG = SummaryManager.class.getSimpleName();

    private final Map<String, TrackingSummary> mSummaries = new HashMap<String, TrackingSummary>();

    public static SummaryManager getInstance() {
        return INSTANCE;
    }

    /**
     * This method is being used to add and overwrite summaries.
     * @param summary Summary to manage under its own tag; ignored if null.
     */
    public void startManagingWithOverwrite(TrackingSummary summary){
        // Replaces any summary already held under the same tag, unlike startManaging, which keeps
        // the first one registered.
        if (summary != null)
            mSummaries.put(summary.getTag(), summary);
    }

    /**
     * Begin managing the given summary object. Only one summary maybe tracked for a given tag.
     * Attempts to start managing a duplicate tag are ignored and logged as a warning.
     *
     * @param summary TrackingSummary to manage.
     */
    public void startManaging(TrackingSummary summary) {
        // Dereferences summary before the null check in the two-argument overload, so a null
        // summary throws here instead of being ignored.
        startManaging(summary, summary.getTag());
    }

    /**
     * Begin tracking the given summary for the provided tag.
     *
     * @param summary TrackingSummary to manage.
     * @param tag Tag that will be used to access this summary in the future.
     */
    public void startManaging(TrackingSummary summary, String tag) {
        if (summary != null) {
            // A tag mapped to null also counts as free here, so such an entry is replaced rather
            // than warned about.
            TrackingSummary registeredSummary = mSummaries.get(tag);
            if (registeredSummary == null) {
                mSummaries.put(tag, summary);
            }
            else {
                Log.w(TAG, "Summary already exists for Tag: " + tag);
            }
        }
    }

    /**
     * Retrieve the active summary with the given tag.
     *
     * @param tag Tag associated with a managed Tracking Summary.
     * @param defaultSummary The default tracking summary will get passed to the caller if their is no object found.
     * @return Summary associated with the given tag, or defaultSummary if it doesn't exist or is not managed.
     */
    public TrackingSummary getSummary(String tag, TrackingSummary defaultSummary) {
        // A null result also covers a tag that maps to null, so both cases fall back to
        // defaultSummary and log an error.
        TrackingSummary summary = mSummaries.get(tag);
        if (summary == null) {
            Log.e(TAG, "Summary not initialized: " + tag);
            return defaultSummary;
        }

        return summary;
    }

    /**
     * Function will not fail if getSummary returns null and will return Null
     *
     * @param tag Tag associated with a managed Tracking Summary.
     * @return Summary associated with the given tag, null if doesn't exist or not managed.
     */

    public TrackingSummary nullFailGetSummary(String tag) {
        // Unlike getSummary, a missing tag is neither logged nor replaced by a default.
        return mSummaries.get(tag);
    }

    /**
     * Cease managing the given summary.
     *
     * @param summary Summary to stop managing.
     */
    public void stopManaging(TrackingSummary summary) {
        // Summaries without a tag cannot be removed through this overload, since entries are found
        // only by key.
        if (summary != null && summary.getTag() != null) {
            mSummaries.remove(summary.getTag());
        }
        else {
            Log.w(TAG, "stopManaging Summary Tag doesn't exist, Unable to stop");
        }
    }

    /**
     * Cease managing the given summary.
     */
    public void stopManaging(String tag) {
        if (tag != null) {
            mSummaries.remove(tag);
        }
        else {
            Log.w(TAG, "Summary doesn't exist for Tag: " + tag + "Unable to stop");
        }
    }
    
    /**
     * Get all summaries with specified partial tag.
     *
     * @param tag Partial tag used to find summaries.
     * @return All summaries with tags that start with the given string.
     */
    public List<TrackingSummary> getSummariesWithPartialTag(String tag) {
        List<TrackingSummary> summaries = new ArrayList<TrackingSummary>();
        for (Map.Entry<String, TrackingSummary> entry : mSummaries.entrySet()) {
            // Throws NullPointerException if tag is null; an empty tag matches every key.
            if (entry.getKey().startsWith(tag)) {
                summaries.add(entry.getValue());
            }
        }

        return summaries;
    }
    
    /**
     * Get a single summary with specified partial tag.
     *
     * @param tag Partial tag used to find summary.
     * @return Summary with tag that starts with the given string, or null if none exists.
     */
    public TrackingSummary getSummaryWithPartialTag(String tag) {
        // With several matching keys, which one is returned depends on HashMap iteration order, so
        // it is not stable.
        for (Map.Entry<String, TrackingSummary> entry : mSummaries.entrySet()) {
            if (entry.getKey().startsWith(tag)) {
                return entry.getValue();
            }
        }
        
        return null;
    }
    
    /**
     * Retrieve all managed summaries.
     *
     * @return Complete list of summaries being managed currently.
     */
    public Collection<TrackingSummary> getAllSummaries() {
        // This is a live view of the map: later start or stop calls show through it, and removing
        // from it unregisters summaries.
        return mSummaries.values();
    }
}
