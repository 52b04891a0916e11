package com.solrotix.watchespn.sdk;

import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitorCallback;
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.PrimetimeConcurrencyMonitor;
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey;

import java.util.Map;

/**
 * Groups the logic for Session Stream Limiting into one place to make Session interactions more
 * concise. Either a StreamLimiter or a PrimetimeConcurrencyMonitor is used.
 *
 * Instead of manually interacting with each type of SSL, all interactions are proxied through
 * this class.
 */
public class SessionStreamLimitingHandler {

  private final StreamLimiter streamLimiter;
  private final PrimetimeConcurrencyMonitor primetimeConcurrencyMonitor;

  private boolean sessionLimitingEnabled = false;
  private boolean isPaused = false;

  public SessionStreamLimitingHandler(StreamLimiter streamLimiter) {
    this.streamLimiter = streamLimiter;
    this.primetimeConcurrencyMonitor = null;
  }

  public SessionStreamLimitingHandler(
      PrimetimeConcurrencyMonitor primetimeConcurrencyMonitor) {
    this.streamLimiter = null;
    this.primetimeConcurrencyMonitor = primetimeConcurrencyMonitor;
  }

  private boolean primetimeIsActive() {
    return primetimeConcurrencyMonitor != null && primetimeConcurrencyMonitor.getConfig()
        .getEnabled();
  }

  public void pause() {
    // Does nothing unless a start succeeded.
    if (sessionLimitingEnabled) {
      isPaused = true;
      if (primetimeIsActive()) {
        primetimeConcurrencyMonitor.pause();
      } else {
        // StreamLimiter has no pause, so it is stopped instead.
        stop();
      }
    }
  }

  /**
   * Attempts (depending on system config) to resume stream limiting.
   *
   * @return true if resumed successfully or false if it wasn't able to resume.
   */
  public boolean resume() {
    // Only the Primetime monitor can resume; a StreamLimiter stopped by pause stays stopped, so
    // this keeps returning false.
    if (primetimeIsActive() && sessionLimitingEnabled) {
      isPaused = !primetimeConcurrencyMonitor.resume();
    }

    return !isPaused;
  }

  public boolean start(String contentId, String accessToken,
      Map<ConcurrencyMetadataKey, String> concurrencyMetadataMap,
      ConcurrencyMonitorCallback monitorCallback) {
    // Reset first so a failed start leaves limiting reported as off.
    sessionLimitingEnabled = false;
    // Needs the Primetime monitor present and enabled in its config.
    if (primetimeIsActive()) {
      primetimeConcurrencyMonitor.start(contentId, accessToken, concurrencyMetadataMap,
          monitorCallback);
      sessionLimitingEnabled = true;
      isPaused = false;
    }
    return sessionLimitingEnabled;
  }

  public boolean start(
      ProvidorResponse.Row.Providor.StreamLimiting streamLimiting,
      String authHeader,
      String streamId,
      ConcurrencyMonitorCallback callback) {
    // Reset first; this overload succeeds only with a StreamLimiter.
    sessionLimitingEnabled = false;
    if (streamLimiter != null) {
      streamLimiter.startStreamLimiting(streamLimiting,authHeader, streamId, callback);
      sessionLimitingEnabled = true;
      isPaused = false;
    }
    return sessionLimitingEnabled;
  }

  /**
   * Stops whichever limiter exists; sessionLimitingEnabled is left unchanged, so a later pause
   * still acts.
   */
  public void stop() {
    if (primetimeConcurrencyMonitor != null) {
      primetimeConcurrencyMonitor.stop();
    }

    if (streamLimiter != null) {
      streamLimiter.stopStreamLimiting();
    }
  }
}
