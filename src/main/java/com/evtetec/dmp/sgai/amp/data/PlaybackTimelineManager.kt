package com.evtetec.dmp.sgai.amp.data

/**
 * Provide insertion and passed through segment timeline info.
 */
public interface PlaybackTimelineManager {

  /**
   * Fetch duration in milliseconds.
   */
  public val durationMs: Long

  /**
   * Fetch position in milliseconds.
   */
  public val positionMs: Long
}
