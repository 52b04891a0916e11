/*
 * Holds three retry policies named high, medium and low, whose defaults differ only in initial
 * interval and interval modifier. All three share a jitter range of 10, a maximum interval of 900
 * and no cap on attempts or duration.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpgradeRetryPolicies(
  public val high: RetryPolicy =
      RetryPolicy(initialInterval = 60, intervalModifier = 2.0, jitterRange = 10, maxAttempts = null,
      maxDuration = null, maxInterval = 60 * 15),
  public val medium: RetryPolicy =
      RetryPolicy(initialInterval = 30, intervalModifier = 1.5, jitterRange = 10, maxAttempts = null,
      maxDuration = null, maxInterval = 60 * 15),
  public val low: RetryPolicy =
      RetryPolicy(initialInterval = 15, intervalModifier = 1.3, jitterRange = 10, maxAttempts = null,
      maxDuration = null, maxInterval = 60 * 15)
)
