/*
 * Supplies ITimeProvider with wall-clock milliseconds and with elapsed milliseconds counted from
 * this object's first use.
 */
package com.evtetec.dmp.internal.pqoe

import android.os.SystemClock

import com.jalnovo.sdk.pqoe.ITimeProvider

object TimeProvider : ITimeProvider {

    /**
     * This is captured once, when the object is first initialized, so monotonicTimestamp counts
     * from then rather than from boot.
     */
    private val startTimestamp: Long = SystemClock.elapsedRealtime()

    override fun monotonicTimestamp(): Int {
        return (SystemClock.elapsedRealtime() - startTimestamp).toInt()
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }
}
