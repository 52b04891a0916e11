/*
 * Reports VOD playback to comScore by building content metadata from the stored VOD and the player
 * callback. setup must supply a non-null video and callback before initialize, and initialize
 * throws if no video is stored. cleanUp clears only the video. When mEnabled is false, setup
 * stores nothing, so a later initialize throws IllegalStateException.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.comscore.streaming.ContentMetadata;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Used For Recording VOD
 */
public class StandardComScoreTracker extends BaseComScoreTracker {
  private static final String TAG = com.solrotix.logging.Logger.makeLogTag(StandardComScoreTracker.class);
  /**
   * Written by setup and cleanUp and read by initialize, assetSet and the metadata builders. It is
   * volatile so that a write on one thread is visible to readers on others.
   */
  private volatile VOD vod;
  private SessionAnalyticsCallback sessionAnalyticsCallback;

  public StandardComScoreTracker(Context context,
      boolean comscoreDebugEnabled,
      String appId,
      String appName,
      String publisherSecret,
      boolean useHttps,
      String customerC2
  ) {
    super(
        context,
        comscoreDebugEnabled,
        appId,
        appName,
        publisherSecret,
        useHttps,
        customerC2);
  }

  /**
   * Checks for nulls only when enabled. When disabled, the arguments are ignored entirely, even if
   * they are null.
   */
  public void setup(VOD video, SessionAnalyticsCallback sessionAnalyticsCallback) {
    if (mEnabled) {
      if (video == null) {
        throw new IllegalArgumentException("Video Cannot Be Null");
      }

      if (sessionAnalyticsCallback == null) {
        throw new IllegalArgumentException("Session Analytics Callback Cannot Be Null");
      }

      this.vod = video;
      this.sessionAnalyticsCallback = sessionAnalyticsCallback;
    }
  }

  /**
   * Throws NullPointerException if setup never stored a callback.
   */
  @Override
  public long getPosition() {
    return sessionAnalyticsCallback.currentPosition();
  }

  @Override
  public void initialize() {
    if (vod == null) {
      throw new IllegalStateException("Video Is Not Set");
    }
    super.initialize();
  }

  /**
   * Leaves the analytics callback in place, so getPosition still answers after cleanUp while
   * assetSet turns false.
   */
  @Override
  public void cleanUp() {
    vod = null;
  }

  /**
   * Needs vod set, because its id, name and tracking names are read throughout. Episode fields get
   * the placeholder "*null", and C3 is always "vod".
   */
  @Override
  public ContentMetadata buildContentMetadata() {
    ContentMetadata.Builder b = new ContentMetadata.Builder()
        .uniqueId(vod.id)
        .publisherName("ESPN")
        .programTitle("ESPN-VOD")
        .episodeTitle(vod.name)
        .episodeNumber("*null")
        .episodeSeasonNumber("*null")
        .totalSegments(1)
        .length(sessionAnalyticsCallback.duration())
        .clipUrl("none")
        .genreName("Sports")
        .stationTitle("ESPN")
        .carryTvAdvertisementLoad(false)
        .classifyAsCompleteEpisode(false)
        .dictionaryClassificationC3("vod")
        .dictionaryClassificationC4(getC4(false))
        .dictionaryClassificationC6(getC6())
        .customLabels(buildClipMap())
        ;

    // A parse exception is logged and turned into null, which leaves both airing dates unset.
    Calendar original = getOriginalPublishDate();

    // Calendar months count from 0, so a month index of 2 is sent as 3. The same date is used for
    // both the digital and the TV airing.
    if (original != null) {
      // Digital, YYYY MM DD
      b.dateOfDigitalAiring(original.get(Calendar.YEAR), original.get(Calendar.MONTH) + 1, original.get(Calendar.DAY_OF_MONTH));
      // broadcast, YYYY MM DD
      b.dateOfTvAiring(original.get(Calendar.YEAR), original.get(Calendar.MONTH) + 1, original.get(Calendar.DAY_OF_MONTH));
    }

    return b.build();
  }

  /**
   * Fixed labels plus c2 taken from mId. The map is rebuilt on every call.
   */
  private HashMap<String, String> buildClipMap() {
    final HashMap<String, String> map = new HashMap<>();
    map.put("ns_st_cn", "1");
    map.put("ns_st_ti", "*null");
    map.put("ns_st_ct", "vc11");
    map.put("c2", mId);
    return map;
  }

  /**
   * Trace: sport "Football" with league "NFL" gives "Football/NFL", which is then rewritten as
   * "NFL/Football". Sport "Golf" with no league gives "Golf", and neither value gives "*null". The
   * rewrite ignores case, so "football/nfl" also becomes "NFL/Football".
   */
  private String getC6() {
    String c6 = "";

    // C6 holds "sport/league" when the sport is known, otherwise the league alone.
    if(!TextUtils.isEmpty(vod.trackingSportName()))  {
      c6 = vod.trackingSportName();
      if(!TextUtils.isEmpty(vod.trackingLeagueName())) {
        c6 = c6 + "/" + vod.trackingLeagueName();
      }
    } else if (!TextUtils.isEmpty(vod.trackingLeagueName())) {
      c6 = vod.trackingLeagueName();
    }

    // NFL is reported with the league first
    if(c6.equalsIgnoreCase("Football/NFL"))
      c6 = "NFL/Football";


    // we always should send something
    if(TextUtils.isEmpty(c6))  {
      c6 = "*null";
    }

    return c6;
  }


  private Calendar getOriginalPublishDate() {
    try {
      return AnalyticUtil.getCalendarFromString(vod.originalPublishDate);
    } catch (Exception e) {
      com.solrotix.logging.Logger.logError("ComScoreTracker", "Error Parsing Publish Date", e);
    }

    return null;
  }

  /**
   * True from a successful setup until cleanUp.
   */
  @Override
  public boolean assetSet() {
    return vod != null;
  }
}
