/*
 * Extends the base session callback with notifications for a VOD session starting and for a
 * restart.
 */
package com.solrotix.watchespn.sdk;

public interface StandardSessionCallback extends BaseSessionCallback {
  void onSessionStarted(VOD vod, String sessionId);
  void onRestart();
}
