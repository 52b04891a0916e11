/*
 * Overrides ConvivaTracker's tracking callbacks with empty bodies, so session setup, metadata,
 * playback, seek, error, size, bitrate and stop calls report nothing. The constructor still passes
 * every argument to the parent, and any method not overridden here keeps the parent's behaviour.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

import java.util.Map;

public class NoOpConvivaTracker extends ConvivaTracker {

  public NoOpConvivaTracker(
        String customerKey,
        String convivaAppId,
        String convivaDeviceId,
        String gatewayUrl,
        SessionAnalyticsCallback sessionAnalyticsCallback,
        Application application) {
    // Whatever setup the parent constructor performs still runs with these real arguments.
    super(customerKey, convivaAppId, convivaDeviceId, gatewayUrl, sessionAnalyticsCallback, application);
  }

  @Override
  public void initialize(ConvivaTrackingAsset asset, String markerGuid, String hbType) {
    // No op
  }

  @Override
  public void updateAffiliateMetadata(String aid) {
    // No op
  }

  @Override
  public void updateDuration() {
    // No op
  }

  @Override
  public void updateCustomMetadata(Map<String, Object> cams) {
    // No op
  }

  @Override
  public void updatePlaybackUrl(String url) {
    // No op
  }

  @Override
  public void play() {
    // No op
  }

  @Override
  public void buffering() {
    // No op
  }

  @Override
  public void seekEnded(int position) {
    // No op
  }

  @Override
  public void seekStarted(int position) {
    // No op
  }

  @Override
  public void errorOccurred(String error, boolean isFatal) {
    // No op
  }

  @Override
  public void pause() {
    // No op
  }

  @Override
  public void videoSizeChanged(int width, int height) {
    // No op
  }

  @Override
  public void bitrateChanged(int bitrateInBps, int videoHeight) {
    // No op
  }

  @Override
  public void stopSession() {
    // No op
  }
}
