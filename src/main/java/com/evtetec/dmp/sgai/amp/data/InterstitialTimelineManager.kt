package com.evtetec.dmp.sgai.amp.data

/**
 * Provide interstitial timeline info.
 */
public interface InterstitialTimelineManager {

  /**
   * Fetch duration in milliseconds.
   */
  public val durationMs: Long

  /**
   * Fetch position in milliseconds.
   */
  public val positionMs: Long
}
