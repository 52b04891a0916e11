/*
 * Supplies the Nielsen metadata for one airing. The constructor fixes the tracking type and builds
 * the content metadata map once. contentMetadata then adds the length on each call and returns the
 * map as JSON. currentPosition reports wall-clock seconds for live airings and player-position
 * seconds otherwise. The config block and the deportes provider are read only during construction,
 * while the airing and the analytics callback are kept for later calls.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import static com.solrotix.watchespn.sdk.AnalyticUtil.getDateFromString;
import static com.solrotix.watchespn.sdk.NielsenConstants.CHANNEL_NAME_KEY;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_AD_LOAD_TYPE;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_AD_MODEL;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_ASSET_ID;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_CROSS_ID_1;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_CROSS_ID_2;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_IS_FULL_EPISODE;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_LENGTH;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_PROGRAM;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_SEG_A;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_SEG_B;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_SUBBRAND;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_TITLE;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_TYPE;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_KEY_VCID;
import static com.solrotix.watchespn.sdk.NielsenConstants.METADATA_VALUE_TYPE_CONTENT;
import static com.solrotix.watchespn.sdk.NielsenDataProvider.NielsenTrackingType.DCR;
import static com.solrotix.watchespn.sdk.NielsenDataProvider.NielsenTrackingType.DTVR;
import static com.solrotix.watchespn.sdk.NielsenDataProvider.NielsenTrackingType.NONE;

class NielsenAiringDataProvider implements NielsenDataProvider {

    private static final String TAG = com.solrotix.logging.Logger.makeLogTag(NielsenAiringDataProvider.class);

    private final Airing airing;
    private final JSONObject channelInfo;
    private final SessionAnalyticsCallback sessionAnalyticsCallback;
    /**
     * Built once in the constructor; contentMetadata later rewrites only its length entry.
     */
    private final Map<String, String> baseContentMetadata;
    private final NielsenTrackingType nielsenTrackingType;

    public NielsenAiringDataProvider(final Airing airing, final SessionAnalyticsCallback sessionAnalyticsCallback,
                              final ConfigResponse.ConfigNielsen configNielsen, final DeportesContentProvider deportesContentProvider) {
        this.airing = airing;
        this.sessionAnalyticsCallback = sessionAnalyticsCallback;

        // Watermarked airings can only use DTVR and the rest can only use DCR, so the two flags
        // never combine. A watermarked airing with dtvrEnabled false gets NONE even when enabled
        // is true.
        if (airing.hasNielsenWatermarks()) {
            nielsenTrackingType = configNielsen.dtvrEnabled ? DTVR : NONE;
        } else {
            nielsenTrackingType = configNielsen.enabled ? DCR : NONE;
        }

        channelInfo = new JSONObject(Collections.singletonMap(CHANNEL_NAME_KEY, airing.name));

        baseContentMetadata = new HashMap<>();
        baseContentMetadata.put(NielsenConstants.METADATA_KEY_CLIENT_ID, configNielsen.clientId);
        baseContentMetadata.put(METADATA_KEY_TYPE, METADATA_VALUE_TYPE_CONTENT);

        if (nielsenTrackingType == DTVR) {
            //Add for DTVR playback
            baseContentMetadata.put(METADATA_KEY_AD_MODEL, "1");
        }

        // The vcid or subbrand entry is set only for non-EPlus content, and at most one branch
        // applies. The deportes check comes first, so deportes airings take vcId whatever the
        // tracking type. For example, a live DCR airing that is not deportes matches no branch and
        // gets no vcid, while the same airing when not live gets vcIdClips.
        if (!isEPlusContent()) {
            // isDeportesAiring() returns a function object, and invoke applies it to this airing.
            if (deportesContentProvider.isDeportesAiring().invoke(airing)) {
                baseContentMetadata.put(METADATA_KEY_VCID, configNielsen.vcId);
            } else if ((nielsenTrackingType == DCR) && !airing.live()) {
                baseContentMetadata.put(METADATA_KEY_VCID, configNielsen.vcIdClips);
            } else if (nielsenTrackingType == DTVR) {
                if (configNielsen.dtvrSubbrand != null) {
                    baseContentMetadata.put(METADATA_KEY_SUBBRAND, configNielsen.dtvrSubbrand);
                }
            }
        }

        //TODO - what is the difference between Program and Title?
        baseContentMetadata.put(METADATA_KEY_ASSET_ID, airing.trackingId());

        baseContentMetadata.put(METADATA_KEY_PROGRAM, airing.name);
        baseContentMetadata.put(METADATA_KEY_TITLE, airing.name);

        baseContentMetadata.put(METADATA_KEY_SEG_A, airing.name);
        baseContentMetadata.put(METADATA_KEY_SEG_B, airing.leagueName());
        baseContentMetadata.put(METADATA_KEY_IS_FULL_EPISODE, "y");
        baseContentMetadata.put(METADATA_KEY_AD_LOAD_TYPE, airing.nielsenAdLoadType());
        baseContentMetadata.put(METADATA_KEY_CROSS_ID_1, airing.nielsenCrossId1());
        baseContentMetadata.put(METADATA_KEY_CROSS_ID_2, airing.nielsenCrossId2());

        final String segmentC = airing.programCode() + airing.sportCode();
        // The two codes are joined as strings. NA is used only when the joined result is empty,
        // that is when both parts are empty.
        baseContentMetadata.put(NielsenConstants.METADATA_KEY_SEG_C, TextUtils.isEmpty(segmentC) ? "NA" : segmentC);

        //Airdate prefers the original airing start time, falling back to the start time
        if (!TextUtils.isEmpty(airing.originalAiringStartDateTime)) {
            try {
                baseContentMetadata.put(NielsenConstants.METADATA_KEY_AIR_DATE, AnalyticUtil.getAirDateTimeFormat().format(getDateFromString(airing.originalAiringStartDateTime)));
            } catch (Exception e) {
                // If the original time is present but fails to parse, the error is logged and no
                // airdate is written; startDateTime is not tried as a fallback.
                com.solrotix.logging.Logger.logError(TAG, "Error Parsing Airing Date/Time", e);
            }
        } else if (!TextUtils.isEmpty(airing.startDateTime)) {
            try {
                baseContentMetadata.put(NielsenConstants.METADATA_KEY_AIR_DATE, AnalyticUtil.getAirDateTimeFormat().format(getDateFromString(airing.startDateTime)));
            } catch (Exception e) {
                com.solrotix.logging.Logger.logError(TAG, "Error Parsing Start Date Time", e);
            }
        }
    }

    @Override
    public NielsenTrackingType trackingType() {
        return nielsenTrackingType;
    }

    @Override
    public JSONObject channelInfo() {
        return channelInfo;
    }

    @Override
    public JSONObject contentMetadata(boolean isPlaylist) {
        // Live airings report a fixed length of one day, 86400 seconds. Other airings report
        // airing.duration as text.
        if (airing.live()) {
            baseContentMetadata.put(METADATA_KEY_LENGTH, String.valueOf(TimeUnit.DAYS.toSeconds(1)));
        } else {
            baseContentMetadata.put(METADATA_KEY_LENGTH, String.valueOf(airing.duration));
        }
        // The new JSONObject takes the map's entries as they stand now, so later length updates do
        // not change an object already returned.
        return new JSONObject(baseContentMetadata);
    }

    @Override
    public JSONObject adMetadata(DecoupledAd decoupledAd) {
        // Each call returns a new empty object, so nothing from the ad reaches the per-ad
        // metadata.
        return new JSONObject();
    }

    @Override
    public long currentPosition() {
        if (airing.live()) {
            // Returns epoch seconds from the system clock. TimeUnit.convert truncates, so 90,999
            // ms becomes 90 s.
            return TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
        // Converts the player position from milliseconds to seconds with the same truncation.
        return TimeUnit.SECONDS.convert(sessionAnalyticsCallback.currentPosition(), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isEPlusContent() {
        // Delegates to the airing's canDirectAuth, which the constructor also uses to decide
        // whether to set vcid or subbrand.
        return airing.canDirectAuth();
    }

    @Override
    public JSONObject adMetadata() {
        // Returns the single shared midroll object from NielsenConstants. Every caller gets the
        // same instance, so a change made through one caller is seen by all.
        return NielsenConstants.adMetadata;
    }
}
