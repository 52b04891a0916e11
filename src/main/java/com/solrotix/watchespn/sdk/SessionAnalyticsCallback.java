/*
 * Player-side hooks that analytics code queries for live playback state and for consent flags and
 * descriptive labels used in reports. StandardComScoreTracker, for example, calls currentPosition
 * for its reported position and duration for content length.
 */
package com.solrotix.watchespn.sdk;

import java.util.Map;

public interface SessionAnalyticsCallback {
  long currentPosition();

  long duration();

  boolean preRoll();

  int endCardSecondsRemaining();

  boolean isChromecasting();

  String startType();

  boolean resumed();

  String convivaViewerId();

  String convivaStartType();

  boolean needsUserCompliance();

  String comscoreConsent();

  boolean isConvivaGdprConsentGiven();

  String tilePlacement();

  String playLocation();

  String sourceApplication();

  String playerVersion();

  boolean closedCaptioningEnabled();

  String playbackOption();

  int videoFramerate();

  String screen();

  String videoType();

  String playerName();

  String dssPlayerVersion();

  String playerOrientation();

  Map<String, String> customMetadata();

}
