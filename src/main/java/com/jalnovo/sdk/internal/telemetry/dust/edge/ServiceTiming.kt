/*
 * Holds a pair of integer request timestamps that are compared, hashed and printed by value.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

/**
 * An object containing service timing information.
 */
@JsonClass(generateAdapter = true)
public class ServiceTiming(
  public val requestStart: Int,
  public val requestEnd: Int
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServiceTiming) return false
    if (requestStart != other.requestStart) return false
    if (requestEnd != other.requestEnd) return false
    return true
  }

  /**
   * Equal pairs always hash alike, and swapped pairs usually differ. For example, requestStart 2
   * and requestEnd 5 give 31 * 2 + 5 = 67, while 5 and 2 give 157.
   */
  public override fun hashCode(): Int {
    var result = requestStart
    result = 31 * result + requestEnd
    return result
  }

  public override fun toString(): String = "ServiceTiming(requestStart=$requestStart, " +
      "requestEnd=$requestEnd)"
}
