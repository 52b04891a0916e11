/*
 * Keeps a process-wide registry of tracking summaries keyed by each summary's tag, so separate
 * parts of the app can look up, drop or group the same summary by name. The single instance is
 * created lazily with double-checked locking; only that creation is synchronised, not access to
 * the map.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.util.Lists;
import com.solrotix.fantasy.util.Maps;

import java.util.List;
import java.util.Map;

public class SummaryManager {
    private static final String TAG = "SummaryManager";
    private static SummaryManager sInstance;
    private final Map<String, TrackingSummary> mSummaries;

    public static SummaryManager getInstance() {
        if (sInstance == null) {
            synchronized (SummaryManager.class) {
                if (sInstance == null) {
                    sInstance = new SummaryManager();
                }
            }
        }
        return sInstance;
    }

    private SummaryManager() {
        mSummaries = Maps.newMap();
    }

    public void startManaging(TrackingSummary trackingSummary) {
        // A second summary with an existing tag is ignored with a warning, so the first registered
        // instance stays.
        TrackingSummary summary = mSummaries.get(trackingSummary.getTag());
        if (summary != null) {
            LogHelper.w(TAG, "Summary already exists for Tag: " + trackingSummary.getTag());
        } else {
            mSummaries.put(trackingSummary.getTag(), trackingSummary);
        }
    }

    public TrackingSummary getSummary(String summaryTag) {
        TrackingSummary summary = mSummaries.get(summaryTag);

        return summary;
    }

    public void stopManaging(TrackingSummary summary) {
        // A null summary or null tag only logs a warning; an unknown tag removes nothing.
        if (summary == null || summary.getTag() == null) {
            LogHelper.w(TAG, "stopManaging Summary Tag doesn't exist, Unable to stop");
            return;
        }
        mSummaries.remove(summary.getTag());
    }

    public void stopManaging(String summaryTag) {
        if (summaryTag == null) {
            LogHelper.w(TAG, "Summary doesn't exist for Tag: " + summaryTag + "Unable to stop");
            return;
        }
        mSummaries.remove(summaryTag);
    }

    /**
     * Matches keys by prefix. For example, "video" returns the summaries tagged "video_summary"
     * and "video_2". An empty prefix returns every summary, and a null prefix throws
     * NullPointerException from startsWith once any summary is registered.
     */
    public List<TrackingSummary> getSummariesWithPartialTag(String partialTag) {
        List<TrackingSummary> sums = Lists.newList();
        for (Map.Entry<String, TrackingSummary> entry : mSummaries.entrySet()) {
            if (entry.getKey().startsWith(partialTag)) {
                sums.add(entry.getValue());
            }
        }

        return sums;
    }

}
