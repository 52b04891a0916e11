package com.evtetec.dmp.internal.pqoe

import android.content.Context
import android.content.res.Configuration

import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.utils.getUiContext
import com.jalnovo.sdk.pqoe.IPlatformMetricsProvider
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation

/**
 * Supplies device readings for IPlatformMetricsProvider: the network type is delegated to the
 * injected provider, the screen orientation is taken from the context's configuration at
 * construction, and free heap is computed from the Java runtime.
 */
internal class PlatformMetricsProvider(
    context: Context,
    private val networkTypeProvider: NetworkTypeProvider
): IPlatformMetricsProvider {

    /**
     * Read once when the object is built; screenOrientation() returns this stored value, which
     * changes only when something assigns this public var.
     */
    var orientation = screenOrientation(context)

    override fun networkType(): NetworkType {
        return networkTypeProvider.networkType
    }

    override fun screenOrientation(): ScreenOrientation {
        return orientation
    }

    override fun availableMemoryMb(): Int {
        val runtime = Runtime.getRuntime()
        // Divides by 1,000,000, so the units are decimal megabytes. With max 512,000,000, total
        // 200,000,000 and free 50,000,000, used is 150 and the result is 512 - 150 = 362.
        val usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1000000
        return (runtime.maxMemory() / 1000000 - usedMemInMB).toInt()
    }

    override fun availableCpuPercentage(): Int {
        return 0
    }

    // Converts a configurationOrientation to a pqoe-supported equivalent.
    private fun screenOrientation(context: Context): ScreenOrientation {
        val configuration = context.getUiContext().resources.configuration
        // Any orientation value other than landscape or portrait, such as an undefined one, is
        // reported as unknown.
        return when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                ScreenOrientation.landscape
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                ScreenOrientation.portrait
            }
            else -> {
                ScreenOrientation.unknown
            }
        }
    }
}
