/*
 * Holds one service response record in which only roundTripTime is required and the other five
 * values may be null. Equality, hashing and the text form are all based on the values of all six
 * fields.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

/**
 * An object containing service response information.
 */
@JsonClass(generateAdapter = true)
public class ServiceResponse(
  public val statusCode: Int?,
  public val requestId: String?,
  public val roundTripTime: Int,
  public val region: String?,
  public val cloudFrontPop: String?,
  public val cloudFrontId: String?
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServiceResponse) return false
    if (statusCode != other.statusCode) return false
    if (requestId != other.requestId) return false
    if (roundTripTime != other.roundTripTime) return false
    if (region != other.region) return false
    if (cloudFrontPop != other.cloudFrontPop) return false
    if (cloudFrontId != other.cloudFrontId) return false
    return true
  }

  /**
   * Combines the fields in declaration order as result = 31 * result + field, with a null field
   * counting as 0. Objects that are equal under equals therefore get equal hashes, and the
   * arithmetic wraps silently on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = statusCode?.hashCode() ?: 0
    result = 31 * result + (requestId?.hashCode() ?: 0)
    result = 31 * result + roundTripTime
    result = 31 * result + (region?.hashCode() ?: 0)
    result = 31 * result + (cloudFrontPop?.hashCode() ?: 0)
    result = 31 * result + (cloudFrontId?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ServiceResponse(statusCode=$statusCode, requestId=$requestId, " +
        "roundTripTime=$roundTripTime, region=$region, cloudFrontPop=$cloudFrontPop, " +
        "cloudFrontId=$cloudFrontId)"
  }
}
