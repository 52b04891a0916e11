/*
 * Reports one on-demand (non-live) video session to analytics. buildMetaData starts from the base
 * class's map and adds affiliate, authentication, VOD and session fields, then fixed placeholders.
 * trackVideoLoad and trackVideoLoadFromBackground both call it, so a new metadata snapshot goes
 * with each session start. Ad methods send break and ad events to the Adobe tracker, and to the
 * Nielsen tracker only when one was supplied. Times arrive in milliseconds from the session
 * callback and are reported as whole seconds.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Subclass of the {@link BaseVideoPlaybackTracker} which tracks all Standard non-Live signals
 * and data.  This includes Affiliate data and VOD metadata.
 */
public class StandardVideoPlaybackTracker extends BaseVideoPlaybackTracker {

    private static final String TAG = LogUtils.makeLogTag(StandardVideoPlaybackTracker.class);

    protected final VOD vod;
    protected final DataPrivacyComplianceProvider dataPrivacyComplianceProvider;

    public StandardVideoPlaybackTracker(final Application application, final Configure configure, final ConfigurationUtils configurationUtils,
                                        final VOD vod, final StandardSessionCallback standardSessionCallback,
                                        final SessionAnalyticsCallback sessionAnalyticsCallback,
                                        final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                        final String userCountry, final SwidManager swidManager, final NielsenTracker nielsenTracker,
                                        final String appBrandName, final String appVersion, AdobeTracker adobeTracker, DataPrivacyComplianceProvider dataPrivacyComplianceProvider) {
        super (application, configure, configurationUtils, standardSessionCallback, sessionAnalyticsCallback,
               sessionAffiliateAnalyticsCallback, userCountry, swidManager, nielsenTracker, appBrandName, appVersion, adobeTracker,dataPrivacyComplianceProvider);

        // vod is later read in buildMetaData and at session start without null checks, so a null
        // is rejected here, after the superclass constructor has already run.
        if (vod == null) {
            throw new IllegalArgumentException("VOD Parameter Cannot Be Null");
        }
        this.vod = vod;
        this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider;
    }

    @Override
    public Map<String, String> buildMetaData() {
        // Any meta data logic is taken care of in the super class
        Map<String, String> adobeMetaData = super.buildMetaData();
        String affilId = sessionAffiliateAnalyticsCallback.affiliateId();
        // TextUtils.isEmpty covers both null and "", so a missing affiliate ID or name is reported
        // as "No Affiliate Selected".
        updateMetaData(adobeMetaData, "AffiliateID", !TextUtils.isEmpty(affilId) ? affilId : "No Affiliate Selected");
        String affilName = sessionAffiliateAnalyticsCallback.affiliateName();
        updateMetaData(adobeMetaData, "AffiliateName", !TextUtils.isEmpty(affilName) ? affilName : "No Affiliate Selected");
        // AUTHENTICATED and ISP both count as TV-authenticated; every other authentication type
        // reports "No".
        switch (sessionAffiliateAnalyticsCallback.authType()) {
            case AUTHENTICATED:
            case ISP:
                updateMetaData(adobeMetaData, "tveauthenticated", "Yes");
                break;
            default:
                updateMetaData(adobeMetaData, "tveauthenticated", "No");
                break;
        }
        // ISP gets a second flag of its own, so an ISP session reports "Yes" for both
        // tveauthenticated and isptveauthenticated.
        if(sessionAffiliateAnalyticsCallback.authType() == SessionAffiliateAnalyticsCallback.AuthenticationType.ISP) {
            updateMetaData(adobeMetaData, "isptveauthenticated","Yes");
        }else{
            updateMetaData(adobeMetaData, "isptveauthenticated","No");
        }
        updateMetaData(adobeMetaData, "ssotveauthenticated", "No");
        String productSubscriptionList = sessionAffiliateAnalyticsCallback.productSubscriptions();
        // A null subscription list leaves this key unset by this method, while an empty string is
        // reported as "no subscription".
        if (productSubscriptionList != null) {
            updateMetaData(adobeMetaData, "productsubscriptions", productSubscriptionList.isEmpty() ? "no subscription" : productSubscriptionList);
        }

        String categoryCodeList = sessionAffiliateAnalyticsCallback.categoryCodes();
        // Unlike subscriptions, null and empty category codes are treated alike: both become "no
        // subscription".
        if(categoryCodeList != null && !categoryCodeList.isEmpty()) {
            updateMetaData(adobeMetaData, "categorycodes", categoryCodeList);
        }else{
            updateMetaData(adobeMetaData, "categorycodes", "no subscription");
        }

        updateMetaData(adobeMetaData, "VideoType", TextUtils.isEmpty(sessionAnalyticsCallback.videoType()) ? "VOD" : sessionAnalyticsCallback.videoType());

        // TimeUnit conversion truncates, so a duration of 90,500 ms is reported as "90".
        updateMetaData(adobeMetaData, "ContentDuration", String.valueOf(TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS)));
        updateMetaData(adobeMetaData, "ShowCode", vod.adBundle());
        updateMetaData(adobeMetaData, "Sport", TextUtils.isEmpty(vod.trackingSportName()) ? "No Sport" : vod.trackingSportName());
        updateMetaData(adobeMetaData, "League", TextUtils.isEmpty(vod.trackingLeagueName()) ? "No League" : vod.trackingLeagueName());
        updateMetaData(adobeMetaData, "PreRoll", sessionAnalyticsCallback.preRoll() ? "Yes" : "No");

        // expiration date of the content
        updateMetaData(adobeMetaData, "ExpirationDate", vod.expirationDate);

        // last date the content was modified
        updateMetaData(adobeMetaData, "DateLastModified", vod.lastModifiedDate);

        // CMSID
        updateMetaData(adobeMetaData, "CMSID", vod.id);

        // video type detail
        updateMetaData(adobeMetaData, "VideoTypeDetail", vod.coverageType);

        // Language is the only VOD field that is null-checked here; the other VOD fields above are
        // passed as they are.
        if(vod.language != null) {
            updateMetaData(adobeMetaData, "Language", vod.language);
        }

        // The publish date is parsed once for the time and once for the date. Each parse has its
        // own try, so a bad date only leaves that one key unset and the rest of the map is still
        // built.
        try {
            updateMetaData(adobeMetaData, "PublishTime", sPublishTimeFormat.format(AnalyticUtil.getDateFromString(vod.originalPublishDate)));
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Parsing VOD Publish Time", e);
        }

        try {
            updateMetaData(adobeMetaData, "PublishDate", sPublishDateFormat.format(AnalyticUtil.getDateFromString(vod.originalPublishDate)));
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Parsing VOD Publish Date", e);
        }

        // Pass along any custom metadata that was set
        final Map<String, String> customMetadata = sessionAnalyticsCallback.customMetadata();

        // Custom entries are written after the computed fields and before the fixed values below,
        // so this order decides which write comes last when keys are shared.
        if (customMetadata != null) {
            for (Map.Entry<String, String> data : customMetadata.entrySet()) {
                updateMetaData(adobeMetaData, data.getKey(), data.getValue());
            }
        }

        // The remaining keys get fixed values for fields that the VOD and session callbacks do not
        // supply.
        updateMetaData(adobeMetaData, "isfullepisode", "n");

        updateMetaData(adobeMetaData, "SportCode", "Unknown");

        updateMetaData(adobeMetaData, "IsStudio", "Not Applicable");

        updateMetaData(adobeMetaData, "AirDate", "Not Applicable");

        updateMetaData(adobeMetaData, "AirTime", "Not Applicable");

        updateMetaData(adobeMetaData, "AiringId", "Not Applicable");

        updateMetaData(adobeMetaData, "ProgramCode", "Not Applicable");

        updateMetaData(adobeMetaData, "Segment", "Not Applicable");

        return adobeMetaData;
    }

    @Override
    public Double getCurrentPlaybackTime() {
        // Truncates to whole seconds, e.g. a position of 12,999 ms becomes 12.0.
        return (double) TimeUnit.SECONDS.convert(sessionAnalyticsCallback.currentPosition(), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isLiveStreaming() {
        return false;
    }

    @Override
    public void trackAdStart() {
        // Without ad details, a generic ad is reported: duration 1.0, position 1 and empty
        // metadata. It sits inside a break at position 1 starting at 0.0, and playback tracking
        // then resumes through trackVideoPlay.
        adobeTracker.trackEventAdBreakStart("ESPN Ad Break", 1L, 0.0);
        adobeTracker.trackEventAdStart(new DecoupledAd("ESPN Ad ID", "ESPN Ad", 1.0, 1L, new HashMap<>()));
        // If an ad plays in Standard stream, we tell Nielsen Video is in the PRE ROLL state
        if (nielsenTracker != null) {
            nielsenTracker.adStart();
        }
        trackVideoPlay();
    }

    /**
     * Closes the break opened by trackDecoupledAdStart, using the same break name, position and
     * start time.
     */
    public void trackDecoupledAdComplete(final DecoupledAd decoupledAd) {
        adobeTracker.trackEventAdComplete(decoupledAd);
        adobeTracker.trackEventAdBreakComplete("ESPN Ad Break", 1L, 0.0);
        if (nielsenTracker != null) {
            nielsenTracker.adEnd();
        }
    }

    /**
     * Same sequence as a completed ad, except that the ad is reported as skipped before its break
     * is closed.
     */
    public void trackDecoupledAdSkipped(final DecoupledAd decoupledAd) {
        adobeTracker.trackEventAdSkip(decoupledAd);
        adobeTracker.trackEventAdBreakComplete("ESPN Ad Break", 1L, 0.0);
        if (nielsenTracker != null) {
            nielsenTracker.adEnd();
        }
    }

    /**
     * Should be followed by trackDecoupledAdComplete or trackDecoupledAdSkipped, which close this
     * break and end the Nielsen ad.
     */
    public void trackDecoupledAdStart(final DecoupledAd decoupledAd) {
        adobeTracker.trackEventAdBreakStart("ESPN Ad Break", 1L, 0.0);
        adobeTracker.trackEventAdStart(decoupledAd);
        if (nielsenTracker != null) {
            nielsenTracker.adStart(decoupledAd);
        }
    }

    @Override
    public void trackVideoLoad(boolean adPlaying) {
        // Starts the Adobe session with the duration in whole seconds, the background flag set to
        // false and fresh metadata. Nielsen is told whether a pre-roll is playing before its start
        // call.
        adobeTracker.trackVideoSessionStart(vod.name, vod.id, (double) TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS), null, false, buildMetaData());
        if (nielsenTracker != null) {
            nielsenTracker.setPreRollVideo(adPlaying);
            nielsenTracker.start();
        }
    }

    @Override
    public void trackVideoLoadFromBackground() {
        // Same Adobe session start with the background flag set to true; Nielsen is not started
        // again on this path.
        adobeTracker.trackVideoSessionStart(vod.name, vod.id, (double) TimeUnit.SECONDS.convert(sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS), null, true, buildMetaData());
    }
}
