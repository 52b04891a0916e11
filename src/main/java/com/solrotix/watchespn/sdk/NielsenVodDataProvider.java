/*
 * Supplies Nielsen DCR data for a single VOD asset. Channel info and a content metadata map are
 * built once in the constructor from the VOD and the Nielsen configuration, while ad metadata and
 * the playhead are computed on each call. Tracking is DCR when the configuration is enabled and
 * NONE otherwise, and content is never reported as ePlus. Construction errors are logged, and the
 * entries added before the failure are kept.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.solrotix.logging.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class NielsenVodDataProvider implements NielsenDataProvider {

  private static final String TAG = Logger.tagFor(NielsenVodDataProvider.class);

  private final SessionAnalyticsCallback sessionAnalyticsCallback;
  private final NielsenTrackingType nielsenTrackingType;
  private final JSONObject channelInfo;
  private final Map<String, String> contentMetadata;

  public NielsenVodDataProvider(VOD vod, SessionAnalyticsCallback sessionAnalyticsCallback,
      ConfigResponse.ConfigNielsen configNielsen,
      DeportesContentProvider deportesContentProvider) {

    this.sessionAnalyticsCallback = sessionAnalyticsCallback;
    // dtvrEnabled is not consulted, so this provider never takes the DTVR path.
    nielsenTrackingType = configNielsen.enabled ? NielsenTrackingType.DCR : NielsenTrackingType.NONE;
    channelInfo = new JSONObject();

    try {
      channelInfo.put("channelName", vod.name);
    } catch (Exception ex) {
      Logger.logException(TAG, "Error Setting Nielsen Channel Info", ex);
    }

    contentMetadata = new HashMap<>();

    try {
      contentMetadata.put("clientid", configNielsen.clientId);
      // Deportes VODs get configNielsen.vcId and all others get configNielsen.vcIdClips.
      if (deportesContentProvider.isDeportesVod().invoke(vod)) {
        contentMetadata.put("vcid", configNielsen.vcId);
      } else {
        contentMetadata.put("vcid", configNielsen.vcIdClips);
      }
      contentMetadata.put("type", "content");
      contentMetadata.put("assetid", vod.id);
      contentMetadata.put("program", vod.name);
      contentMetadata.put("title", vod.name);
      contentMetadata.put("segA", vod.name);
      contentMetadata.put("segB", vod.trackingLeagueName());
      contentMetadata.put("segC", "vod");
      contentMetadata.put("isfullepisode", "n");
      contentMetadata.put("length", String.valueOf(vod.duration));
      // Airdate is optional: an empty publish date or a parse failure leaves it out, and the inner
      // catch keeps the rest of the metadata.
      if (!TextUtils.isEmpty(vod.originalPublishDate)) {
        try {
          Date date = AnalyticUtil.getDateFromString(vod.originalPublishDate);
          String airDate = AnalyticUtil.getAirDateTimeFormat().format(date);
          contentMetadata.put("airdate", airDate);
        } catch (Exception ex) {
          Logger.logException(TAG, "Error Parsing Airing Date/Time", ex);
        }
      }
    } catch (Exception ex) {
      Logger.logException(TAG, "Error Setting Nielsen Content Metadata", ex);
    }
  }

  @Override
  public JSONObject channelInfo() {
    return channelInfo;
  }

  @Override
  public JSONObject contentMetadata(boolean isPreRollAd) {
    // Writes into the shared map before copying it, so adloadtype becomes "1" for true and "2" for
    // false, and each returned JSONObject is a separate snapshot.
    contentMetadata.put("adloadtype", (isPreRollAd) ? "1" : "2");
    return new JSONObject(contentMetadata);
  }

  @Override
  public JSONObject adMetadata(DecoupledAd preRollAd) {
    // Starts from a copy of the shared pre-roll defaults, so per-ad keys never end up in
    // NielsenConstants.
    Map<String, String> localPreRollAdMetadata = new HashMap<>(NielsenConstants.preRollAdMetadata);

    // An ocrTag takes precedence, and assetid is set only when there is no ocrTag.
    if (!TextUtils.isEmpty(preRollAd.ocrTag)) {
      localPreRollAdMetadata.put("ocrtag", preRollAd.ocrTag);
    } else {
      localPreRollAdMetadata.put("assetid", preRollAd.id);
    }

    // A null or negative length keeps any default entry; otherwise intValue drops any fractional
    // part.
    if (preRollAd.length != null && preRollAd.length >= 0) {
      localPreRollAdMetadata.put("length", String.valueOf(preRollAd.length.intValue()));
    }

    localPreRollAdMetadata.toString();
    return new JSONObject(localPreRollAdMetadata);
  }

  @Override
  public JSONObject adMetadata() {
    // Returns the shared constant itself rather than a copy, so callers must not modify it.
    return NielsenConstants.adMetadata;
  }

  @Override
  public NielsenTrackingType trackingType() {
    return nielsenTrackingType;
  }

  @Override
  public boolean isEPlusContent() {
    return false;
  }

  @Override
  public long currentPosition() {
    // Converts the player position from milliseconds to whole seconds by truncation: 2999 ms
    // reports 2, and anything under 1000 ms reports 0, which the tracker skips.
    return TimeUnit.SECONDS.convert(sessionAnalyticsCallback.currentPosition(), TimeUnit.MILLISECONDS);
  }
}
