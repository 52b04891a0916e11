/*
 * Carries a skip countdown value and whether skipping is enabled.
 */
package com.evtetec.ads

data class DisneyAdProgressEvent(
    val adSkipTimerText: Int,
    val skipAdEnabled: Boolean
)
