package com.evtetec.entitlement.dtci

/**
 * Provides current elapsed real time milliseconds.
 */
public fun interface ElapsedRealtimeMillisProvider {

  /**
   * Elapsed real time is compared against the stored elapsedTime column of content licenses.
   */
  public operator fun invoke(): Long
}
