/*
 * Time helpers for logs and delays. Epoch millis become Joda DateTimes in the device's default
 * zone. Millis and DateTimes are cut down to whole seconds, and random delays are drawn in whole
 * seconds.
 */
@file:JvmName("TimeExtKt")

package com.evtetec.dmp.internal.programboundary

import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The instant stays the same; only the zone used for display changes from UTC to the default.
 */
internal fun Long.toLocalTimeZone(): DateTime = DateTime(this, DateTimeZone.UTC).toLocalTimeZone()

internal val Long.millisToSecs: Long
    get() = this.milliseconds.inWholeSeconds

internal inline val DateTime.asSecs: Long
    get() = millis.milliseconds.inWholeSeconds

internal fun DateTime.toLocalTimeZone(): DateTime = this.withZone(DateTimeZone.getDefault())

/**
 * @param this: Upper Limit for the random millis calculation
 */
@OptIn(ExperimentalTime::class)
internal val Long.secsUpperLimitToRandomMillis: Long
    get() {
        // Picks whole seconds uniformly from 0 through the receiver inclusive, so 3 gives 0,
        // 1_000, 2_000 or 3_000 millis. A negative receiver makes nextLong throw.
        val randomSecs =
            Random.nextLong(this + 1)
                .seconds

        return randomSecs.inWholeMilliseconds
    }
