/*
 * Age thresholds and retry limits for age-signal lookups; the backoff delays double with each
 * attempt.
 */
@file:JvmName("AgeSignalsServiceKt")

package com.evtetec.fantasygames.googleplayprivacy.agesignals

private const val TEEN_MIN_AGE = 13
private const val ADULT_AGE_THRESHOLD = 18
private const val MAX_AGE_SIGNALS_API_RETRIES = 3
internal val RETRY_BACKOFF_DELAYS_MS = longArrayOf(1_000L, 2_000L, 4_000L)
