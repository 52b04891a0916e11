package com.evtetec.dmp.internal.pcs

import android.app.ActivityManager
import android.content.Context

import javax.inject.Provider

/**
 * Determines whether the device is low on ram, either by the system flag or by the total memory falling below
 * fixed thresholds.
 */
internal class LowRamDeviceProvider(context: Context) : Provider<@JvmSuppressWildcards Boolean> {
    /**
     * Computed once on first get and cached for the provider's lifetime.
     */
    private val isLowRamDevice by lazy {
        detectLowRamDevice(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    }

    private fun detectLowRamDevice(activityManager: ActivityManager): Boolean {
        // The system flag wins outright; memory size is only checked when it is false.
        return if (activityManager.isLowRamDevice) {
            true
        } else {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalMem = memoryInfo.totalMem
            val threshold1 = 1400.0
            val threshold2 = 1350.0
            val totalMb = totalMem.toDouble() / 1000000.0
            val totalMiB = totalMem.toDouble() / 1048576.0
            // Both limits must be met: 1.4e9 bytes is 1400 MB but about 1335 MiB, so it counts as
            // low; 1.42e9 bytes is 1420 MB and is not.
            totalMb < threshold1 && totalMiB < threshold2
        }
    }

    override fun get() = isLowRamDevice
}
