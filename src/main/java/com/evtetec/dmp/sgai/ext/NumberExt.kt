/*
 * Null-tolerant numeric helpers that convert seconds to milliseconds and treat null like zero.
 */
package com.evtetec.dmp.sgai.ext

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A null input stays null; 1.5 becomes 1500.
 */
internal fun Double?.secToMs() =
    this?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

internal fun Long?.orZero(): Long {
    return this ?: 0L
}

internal fun Long?.isNotNullOrZero(): Boolean {
    return isNullOrZero().not()
}

internal fun Long?.isNullOrZero(): Boolean {
    return this == null || this == 0L
}
