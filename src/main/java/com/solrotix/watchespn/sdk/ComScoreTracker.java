/*
 * Feeds the base streaming tracker with content metadata and playhead positions taken from one
 * Airing and one SessionAnalyticsCallback. setup, or trackProgramChange, must store both before
 * initialize, which throws while no airing is set. buildContentMetadata branches on whether the
 * airing is live, replay or on demand to pick labels, length, position source and air dates.
 * cleanUp clears the airing, so assetSet turns false and the metadata and position methods can no
 * longer be used until setup runs again.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.comscore.streaming.ContentMetadata;
import com.solrotix.logging.Logger;

import java.util.Calendar;
import java.util.HashMap;

public class ComScoreTracker extends BaseComScoreTracker {

    private static final String TAG = Logger.makeTag(ComScoreTracker.class);

    private SessionAnalyticsCallback sessionAnalyticsCallback;
    /**
     * Volatile so an airing set or cleared on one thread is seen by threads that build metadata or
     * read the position.
     */
    private volatile Airing airing;

    public ComScoreTracker(final Context context, final boolean enabled, final String partnerId, final String partnerSecret, final String appName, final boolean debug, final String baseUrl) {
        super(context, enabled, partnerId, partnerSecret, appName, debug, baseUrl);
    }

    /**
     * live is checked before replay, so an airing flagged as both is labelled live. Only live
     * airings get the ns_st_li entry; mId comes from the base class.
     */
    private HashMap<String, String> buildClipMap() {
        HashMap<String, String> clipMap = new HashMap<>();
        clipMap.put("ns_st_cn", "1");
        clipMap.put("ns_st_ti", "*null");
        String c12;
        if (airing.live()) {
            clipMap.put("ns_st_li", "1");
            c12 = "vc13"; // Live
        } else if (airing.replay()) {
            c12 = "vc12"; // Replay - vc12
        } else {
            c12 = "vc11"; // Video On Demand
        }
        clipMap.put("ns_st_ct", c12);
        clipMap.put("c2", mId);
        return clipMap;
    }

    /**
     * Prefers sport, then league, then program code. For example, sport "Soccer" with league "Cup"
     * gives "Soccer/Cup", and league "Cup" alone gives "Cup". If every source is empty, the result
     * is "*null".
     */
    private String getC6() {
        String c6 = null;
        if (!TextUtils.isEmpty(airing.sportName())) {
            c6 = airing.sportName();
            if (!TextUtils.isEmpty(airing.leagueName())) {
                c6 += "/" + airing.leagueName();
            }
        } else if (!TextUtils.isEmpty(airing.leagueName())) {
            c6 = airing.leagueName();
        } else {
            c6 = airing.programCode();
        }
        if (TextUtils.isEmpty(c6)) {
            c6 = "*null";
        }
        return c6;
    }

    /**
     * Live airings use the scheduled start-to-end difference times 1000, so 1.5 becomes 1500 and a
     * negative difference becomes 0. Other airings use the player's duration.
     */
    private int getClipLength() {
        if (airing.live()) {
            double timeDifference = AnalyticUtil.getTimeDifference(airing.startDateTime, airing.endDateTime);
            if (timeDifference < 0) {
                return 0;
            } else {
                return (int) (timeDifference * 1000.0);
            }
        } else {
            // The cast truncates any duration beyond the int range.
            return (int) sessionAnalyticsCallback.duration();
        }
    }

    /**
     * A parse failure is logged and yields null, and buildContentMetadata then leaves the digital
     * airing date unset.
     */
    private Calendar getDigitalAiringDate() {
        Calendar calendar = null;
        try {
            calendar = AnalyticUtil.getCalendarFromString(airing.startDateTime);
        } catch (Exception e) {
            Logger.logError("ComScoreTracker", "Error Parsing Air Date", e);
        }
        return calendar;
    }

    private Calendar getTvAiringDate() {
        Calendar calendar = null;
        try {
            calendar = AnalyticUtil.getCalendarFromString(airing.originalAiringStartDateTime);
        } catch (Exception e) {
            Logger.logError("ComScoreTracker", "Error Parsing Air Date: " + e.getMessage(), null);
        }
        return calendar;
    }

    @Override
    public boolean assetSet() {
        return airing != null;
    }

    @Override
    public ContentMetadata buildContentMetadata() {
        ContentMetadata.Builder builder = new ContentMetadata.Builder()
                .uniqueId(airing.id)
                .publisherName(TextUtils.isEmpty(airing.networkName()) ? "*null" : airing.networkName())
                .programTitle(airing.name)
                .episodeTitle("*null")
                .episodeNumber("*null")
                .episodeSeasonNumber("*null")
                .totalSegments(1)
                .length(getClipLength())
                .clipUrl("none")
                .genreName("Sports")
                .stationTitle(!TextUtils.isEmpty(airing.networkName()) ? airing.networkName() : "*null")
                .carryTvAdvertisementLoad(airing.hasPassThroughAds())
                .classifyAsCompleteEpisode(true)
                .dictionaryClassificationC3(airing.live() ? "live" : "replay")
                .dictionaryClassificationC4(getC4(airing.canDirectAuth()))
                .dictionaryClassificationC6(getC6())
                .customLabels(buildClipMap());

        Calendar digitalDate = getDigitalAiringDate();
        if (digitalDate != null) {
            // Calendar.MONTH counts from zero, so January (0) is sent as 1.
            builder.dateOfDigitalAiring(digitalDate.get(Calendar.YEAR), digitalDate.get(Calendar.MONTH) + 1, digitalDate.get(Calendar.DAY_OF_MONTH));
        }

        Calendar tvDate = getTvAiringDate();
        if (tvDate != null) {
            builder.dateOfTvAiring(tvDate.get(Calendar.YEAR), tvDate.get(Calendar.MONTH) + 1, tvDate.get(Calendar.DAY_OF_MONTH));
        }

        return builder.build();
    }

    @Override
    public void cleanUp() {
        // Only the airing is cleared. The callback reference stays until the next setup replaces
        // it.
        this.airing = null;
    }

    @Override
    public long getPosition() {
        // Live position is computed from the airing's schedule; on-demand and replay positions
        // come from the player callback.
        return airing.live() ? (long) AnalyticUtil.getPlayhead(airing) : sessionAnalyticsCallback.currentPosition();
    }

    @Override
    public void initialize() {
        if (airing == null) {
            throw new IllegalStateException("Airing Is Not Set");
        }
        super.initialize();
    }

    /**
     * When tracking is disabled, nothing is stored and no null check runs, so a later initialize
     * would still find no airing and throw.
     */
    public void setup(final Airing airing, final SessionAnalyticsCallback sessionAnalyticsCallback) {
        if (mEnabled) {
            if (airing == null) {
                throw new IllegalArgumentException("Listing Cannot Be Null");
            }
            if (sessionAnalyticsCallback == null) {
                throw new IllegalArgumentException("Session Analytics Callback Cannot Be Null");
            }
            this.airing = airing;
            this.sessionAnalyticsCallback = sessionAnalyticsCallback;
        }
    }

    /**
     * Handles A Change In Program
     */

    public void trackProgramChange(final Airing airing, final SessionAnalyticsCallback sessionAnalyticsCallback) {
        if (mEnabled) {
            // The end is reported while the old airing is still set, and play starts only after
            // the new airing and callback are stored.
            trackEnd();
            setup(airing, sessionAnalyticsCallback);
            trackPlay();
        }
    }

}
