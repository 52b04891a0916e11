package com.evtetec.dmp.sgai.amp.data

/**
 * Provide asset timeline info.
 */
public interface AssetTimelineManager {

  /**
   * Fetch duration in milliseconds.
   */
  public val durationMs: Long

  /**
   * Fetch position in milliseconds.
   */
  public val positionMs: Long
}
