/*
 * Reports playback analytics for one Airing on top of BaseVideoPlaybackTracker. buildMetaData
 * takes the base map and adds airing, affiliate, authentication, video type, segment and custom
 * fields, in that order. The tracking methods pass that map, durations and playheads to the Adobe
 * tracker, and to a Nielsen tracker when one was supplied. Live airings use 86400 as the duration
 * and take their playhead from AnalyticUtil. Other airings convert session milliseconds to whole
 * seconds. trackAdStart(long) stores the break number that trackAdStart() later reports.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class VideoPlaybackTracker extends BaseVideoPlaybackTracker {

    protected static final String TAG = com.solrotix.logging.b.b(VideoPlaybackTracker.class);

    /**
     * Starts at 0 and changes only in trackAdStart(long). A direct call to trackAdStart() reports
     * the last stored number, or 0 if none was stored.
     */
    protected final AtomicLong adBreakNumber = new AtomicLong(0);

    protected final Airing airing;

    public VideoPlaybackTracker(Application application, Configure configure, ConfigurationUtils configurationUtils,
                                Airing airing, AuthenticatedSessionCallback authenticatedSessionCallback, SessionAnalyticsCallback sessionAnalyticsCallback,
                                SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback, String heartbeatServer,
                                SwidManager swidManager, NielsenTracker nielsenTracker, String heartbeatPublisher, final String playerName,
                                AdobeTracker adobeTracker, DataPrivacyComplianceProvider dataPrivacyComplianceProvider) {
        super(application, configure, configurationUtils, authenticatedSessionCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, heartbeatServer, swidManager,
                nielsenTracker, heartbeatPublisher, playerName, adobeTracker, dataPrivacyComplianceProvider);

        // The check runs after the super call, because super must come first. Every method here
        // dereferences airing.
        if (airing == null) {
            throw new IllegalArgumentException("Airing Parameters Cannot Be Null");
        }

        this.airing = airing;
    }

    /**
     * Writes a 5-wide "Segment" bucket around elapsedTime, taken as an absolute value. Example: 7
     * gives floor 5 and ceil 10, so "5-10". 0 gives "0-5". 10 gives start and end both 10, so the
     * end moves up to "10-15". -7 also gives "5-10".
     */
    @SuppressWarnings("RedundantCast")
    private void setSegment(final Map<String, String> metaData, double elapsedTime) {
        // get Segment times rounded
        double segmentStart = Math.floor(Math.abs(elapsedTime / 5.0)) * 5.0;
        double segmentEnd = Math.ceil(Math.abs(elapsedTime / 5.0)) * 5.0;

        // if it is 0, we want the segment of the first 5 minutes
        if (segmentStart == 0.0) {
            segmentEnd = 5;
        }

        // an exact multiple of five starts the next segment
        if (segmentStart == segmentEnd) {
            segmentEnd = segmentEnd + 5;
        }

        // The bounds are cast to long to fit the %d conversions. Locale.US keeps the digits ASCII.
        updateMetaData(metaData, "Segment", String.format(Locale.US, SEGMENT_TEMPLATE, (long) segmentStart, (long) segmentEnd));
    }

    private static final String SEGMENT_TEMPLATE = "%1$d-%2$d";

    /**
     * Fields are added in a fixed order: base map, airing data, affiliate and auth data, video
     * data, custom metadata, then the fixed placeholder keys.
     */
    @Override
    public Map<String, String> buildMetaData() {
        Map<String, String> metaData = super.buildMetaData();

        // VideoPlaylist is written only for airings that are both live and direct-auth. Otherwise
        // the base map's entry, if any, stands.
        if (airing.canDirectAuth() && airing.live())
            updateMetaData(metaData, "VideoPlaylist", "Not Applicable");

        // Program
        String programCode = airing.programCode();
        updateMetaData(metaData, "ProgramCode", TextUtils.isEmpty(programCode) ? "Not Applicable" : programCode);

        updateMetaData(metaData, "IsStudio", airing.isStudio() ? "yes" : "no");

        // Studio shows get fixed Sport and League values, and sportName and leagueName are not
        // read.
        if (airing.isStudio()) {
            updateMetaData(metaData, "Sport", "studio show");
            updateMetaData(metaData, "League", "studio show");
        } else {
            String sport = airing.sportName();
            updateMetaData(metaData, "Sport", TextUtils.isEmpty(sport) ? "No Sport" : sport);

            String league = airing.leagueName();
            updateMetaData(metaData, "League", TextUtils.isEmpty(league) ? "No League" : league);
        }

        if(airing.language != null) {
            updateMetaData(metaData, "Language", airing.language);
        }

        // AirDate and AirTime parse startDateTime in separate try blocks. A parse failure only
        // logs and leaves that one key out.
        try {
            updateMetaData(metaData, "AirDate",
                    sAirDateFormat.format(AnalyticUtil.getDateFromString(airing.startDateTime)));
        } catch (Exception e) {
            com.solrotix.logging.b.a(TAG, "Error Parsing Air Date", e);
        }

        try {
            updateMetaData(metaData, "AirTime",
                    sAirTimeFormat.format(AnalyticUtil.getDateFromString(airing.startDateTime)));
        } catch (Exception e) {
            com.solrotix.logging.b.a(TAG, "Error Parsing Air Time", e);
        }

        if (!TextUtils.isEmpty(airing.sportCode())) {
            updateMetaData(metaData, "SportCode", airing.sportCode());
        } else {
            updateMetaData(metaData, "SportCode", "Unknown");
        }

        String affiliateId = sessionAffiliateAnalyticsCallback.affiliateId();
        updateMetaData(metaData, "AffiliateID", TextUtils.isEmpty(affiliateId) ? "No Affiliate Selected" : affiliateId);

        String affiliateName = sessionAffiliateAnalyticsCallback.affiliateName();
        updateMetaData(metaData, "AffiliateName", TextUtils.isEmpty(affiliateName) ? "No Affiliate Selected" : affiliateName);

        String isTveAuthed;
        // AUTHENTICATED and ISP both count as TVE-authenticated, and every other type gives "No".
        // Only ISP sets isptveauthenticated.
        switch (sessionAffiliateAnalyticsCallback.authType()) {
            case AUTHENTICATED:
            case ISP:
                isTveAuthed = "Yes";
                break;
            default:
                isTveAuthed = "No";
        }
        updateMetaData(metaData, "tveauthenticated", isTveAuthed);

        updateMetaData(metaData, "isptveauthenticated", sessionAffiliateAnalyticsCallback.authType() == SessionAffiliateAnalyticsCallback.AuthenticationType.ISP ? "Yes" : "No");

        String ssoTveAuth = "No";
        updateMetaData(metaData, "ssotveauthenticated", ssoTveAuth);

        // A null productSubscriptions leaves the key out entirely, and "" becomes "no
        // subscription". categorycodes, by contrast, is always written.
        String productSubscriptions = sessionAffiliateAnalyticsCallback.productSubscriptions();
        if (productSubscriptions != null) {
            updateMetaData(metaData, "productsubscriptions", productSubscriptions.isEmpty() ? "no subscription" : productSubscriptions);
        }

        String categoryCodes = sessionAffiliateAnalyticsCallback.categoryCodes();
        if (categoryCodes == null || categoryCodes.isEmpty()) {
            updateMetaData(metaData, "categorycodes", "no subscription");
        } else {
            updateMetaData(metaData, "categorycodes", categoryCodes);
        }

        // Video
        if (airing.type.equals("VOD")) {
            // VOD gets a duration but no Segment or AiringId. The duration is truncated to
            // seconds, for example 95500 ms gives "95".
            updateMetaData(metaData, "VideoType", "VOD");
            updateMetaData(metaData, "ContentDuration",
                    String.valueOf(TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS)));
        } else {

            // Set the Segment for Analytics
            if (airing.normalizedType().equals("REPLAY")) {
                // For a replay, the segment comes from the playhead in whole minutes. Example:
                // 754000 ms is 12 minutes, which gives "10-15".
                updateMetaData(metaData, "ContentDuration",
                        String.valueOf(TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS)));

                setSegment(metaData, TimeUnit.MINUTES.convert(sessionAnalyticsCallback.currentPosition(), TimeUnit.MILLISECONDS));

            } else {
                // Other non-VOD airings use a fixed one-day duration. The segment comes from the
                // time since startDateTime, read as seconds. Example: 3725 s is 62 minutes, which
                // gives "60-65".
                updateMetaData(metaData, "ContentDuration", "86400");

                double segmentDouble = AnalyticUtil.getTimeDifference(airing.startDateTime, null);
                setSegment(metaData, TimeUnit.MINUTES.convert((long) segmentDouble, TimeUnit.SECONDS));
            }

            // For example, "REPLAY" is written as "replay".
            updateMetaData(metaData, "VideoType", airing.normalizedType().toLowerCase());

            // Supply airingId to adobe
            updateMetaData(metaData, "AiringId", airing.airingId);
        }

        updateMetaData(metaData, "isfullepisode", "y");
        updateMetaData(metaData, "playbackoption", sessionAnalyticsCallback.playbackOption());
        // The key names for show, genre and asset id come from the Adobe tracker, not from this
        // class.
        updateMetaData(metaData, adobeTracker.getShowVideoMetadataKey(), airing.brandName());
        updateMetaData(metaData, adobeTracker.getGenreVideoMetadataKey(), airing.brandType());
        updateMetaData(metaData, adobeTracker.getAssetIdVideoMetadataKey(), airing.brandId());

        // Custom entries are applied after the airing fields but before the fixed placeholder keys
        // below.
        Map<String, String> customMetadata = sessionAnalyticsCallback.customMetadata();
        if (customMetadata != null) {
            for (Map.Entry<String, String> entry : customMetadata.entrySet()) {
                updateMetaData(metaData, entry.getKey(), entry.getValue());
            }
        }

        updateMetaData(metaData, "ShowCode", "Not Applicable");
        updateMetaData(metaData, "ExpirationDate", "Not Applicable");
        updateMetaData(metaData, "DateLastModified", "Not Applicable");
        updateMetaData(metaData, "PublishDate", "Not Applicable");
        updateMetaData(metaData, "PublishTime", "Not Applicable");
        updateMetaData(metaData, "CMSID", "Not Applicable");

        updateMetaData(metaData, "VideoTypeDetail", "Not Applicable");

        return metaData;
    }

    /**
     * Live airings use AnalyticUtil's playhead for the airing. Others truncate the session
     * position, for example 61999 ms gives 61.0.
     */
    @Override
    public Double getCurrentPlaybackTime() {
        if (airing.live())
            return AnalyticUtil.getPlayhead(airing);
        else
            return (double) TimeUnit.SECONDS.convert(sessionAnalyticsCallback.currentPosition(), TimeUnit.MILLISECONDS);
    }

    public boolean heartbeat() {
        return airing.hasEspnId3Heartbeats();
    }

    @Override
    public boolean isLiveStreaming() {
        return airing.live();
    }

    public boolean nielsenWatermarks() {
        return airing.hasNielsenWatermarks();
    }

    /**
     * The number is stored before delegating, so the no-argument trackAdStart reports this break.
     */
    public void trackAdStart(long adNumber) {
        adBreakNumber.set(adNumber);
        trackAdStart();
    }

    /**
     * Closes the Adobe session with complete first, then session end, and then stops and ends
     * Nielsen if present.
     */
    public void trackProgramChange() {
        adobeTracker.trackComplete();
        adobeTracker.trackSessionEnd();

        // nielsenTracker is null when the factory was given disableNielsen. These calls and those
        // in trackVideoLoad and trackAdStart are skipped when no tracker exists.
        if (nielsenTracker != null) {
            nielsenTracker.stop();
            nielsenTracker.end();
        }
    }

    @Override
    public void trackVideoLoadFromBackground() {
        // no-op
    }

    /**
     * buildMetaData runs at this moment, so position-based fields such as Segment reflect the
     * playhead at load time.
     */
    @Override
    public void trackVideoLoad(boolean resume) {
        // The video duration expected in the tracker is in seconds
        double videoDuration = airing.live() ? 86400 : TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS);
        adobeTracker.trackVideoSessionStart(airing.name, airing.id, videoDuration, airing.normalizedType(), sessionAnalyticsCallback.resumed(), buildMetaData());

        if (nielsenTracker != null)
            nielsenTracker.start();
    }

    /**
     * Sends the ad break with the stored number and the airing playhead, then one ad built from
     * the airing's id and name. Nielsen adStart follows, and trackVideoPlay comes last.
     */
    @Override
    public void trackAdStart() {
        adobeTracker.trackEventAdBreakStart("ESPN Ad", adBreakNumber.get(), AnalyticUtil.getPlayhead(airing));
        adobeTracker.trackEventAdStart(new DecoupledAd(airing.id, airing.name, 1.0, 1L, null));

        if (nielsenTracker != null)
            nielsenTracker.adStart();
        trackVideoPlay();
    }
}
