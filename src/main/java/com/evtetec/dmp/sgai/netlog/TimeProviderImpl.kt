/*
 * Reads Android's SystemClock.elapsedRealtime: milliseconds since boot, including deep sleep, and
 * unaffected by wall-clock changes.
 */
package com.evtetec.dmp.sgai.netlog

import android.os.SystemClock

internal class TimeProviderImpl: TimeProvider {

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
