package com.jalnovo.sdk.logging

import android.os.SystemClock

/**
 * The process-wide monotonic clock: the time since boot, counted from when this object is first
 * used, so every caller measures from the same start point. As an Int it wraps after about 24.8
 * days.
 */
object DefaultMonotonicTimestampProvider : MonotonicTimestampProvider {

    private val startTimestamp: Long = SystemClock.elapsedRealtime()

    override fun getTimestamp(): Int = (SystemClock.elapsedRealtime() - startTimestamp).toInt()
}
