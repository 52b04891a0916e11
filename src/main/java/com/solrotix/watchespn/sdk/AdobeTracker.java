package com.solrotix.watchespn.sdk;

import java.util.Map;

/**
 * Contract for a playback analytics tracker. It is set up through initialize with a Configure and
 * three strings, then receives reports of play, pause, completion, seeks, buffering, bitrate
 * changes, ad breaks and single ads, errors and session end. It also exposes three metadata key
 * names as Strings and accepts an AdobeTrackerDelegate, which it can ask for the current playback
 * time and live status.
 */
public interface AdobeTracker {
   void initialize(Configure configure, String first, String second, String third);

   void trackComplete();

   void trackPlay();

   void trackPause();

   void trackSessionEnd();

   void trackError(String error);

   void trackBitrateChange(Long bitrate, Double time);

   void trackVideoSessionStart(String name, String id, Double length, String streamType, boolean isLive, Map<String, String> metadata);

   void trackEventAdBreakStart(String name, Long position, Double startTime);

   void trackEventAdBreakComplete(String name, Long position, Double startTime);

   void trackEventAdStart(DecoupledAd ad);

   void trackEventAdComplete(DecoupledAd ad);

   void trackEventSeekStart();

   void trackEventSeekComplete();

   void trackEventBufferStart();

   void trackEventBufferComplete();

   void trackEventAdSkip(DecoupledAd ad);

   String getAssetIdVideoMetadataKey();

   String getShowVideoMetadataKey();

   String getGenreVideoMetadataKey();

   void setAdobeTrackerDelegate(AdobeTrackerDelegate delegate);
}
