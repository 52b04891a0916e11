package com.solrotix.share;

/**
 * Callback for recording analytics for a share.
 */
public interface ShareTrackListener {

  /**
   * Implement to track Share Analytics for a share.
   *
   * @param shareData
   * @param trackingPage
   */
  void trackShareAnalytics(ShareData shareData, String trackingPage);
}
