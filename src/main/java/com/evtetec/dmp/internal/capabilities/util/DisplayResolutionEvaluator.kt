package com.evtetec.dmp.internal.capabilities.util

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.media3.common.util.Util
import com.evtetec.dmp.VideoResolution

/**
 * Reads the resolution of the device's default display: its current mode size, as "WIDTHxHEIGHT"
 * for reports, and the [VideoResolution] tiers that the display can show.
 */
internal object DisplayResolutionEvaluator {

    /** The display resolution of the last evaluation, or null before the first. */
    data class DisplayResolution(
        val width: Int,
        val height: Int,
        val refreshRate: Float,
    ) {
        val displayResolutionString: String
            get() = "${width}x$height"

        val displayResolutionDebugString: String
            get() = "Display resolution: $displayResolutionString @%.3fHz".format(refreshRate)
    }

    @Volatile
    var currentDisplayResolution: DisplayResolution? = null
        private set

    /**
     * The current mode size of the default display, in landscape order (the longer side first),
     * for example "1920x1080".
     */
    fun getDeviceDisplayResolution(context: Context): String =
        evaluate(context).displayResolutionString

    /**
     * Every tier whose size fits within the display's mode size, largest first. A display smaller
     * than every tier still gets [VideoResolution.Sd].
     */
    fun getDeviceDisplaySupportedResolutions(context: Context): List<VideoResolution> {
        val resolution = evaluate(context)
        return VideoResolution.entries
            .filter { it.width <= resolution.width && it.height <= resolution.height }
            .ifEmpty { listOf(VideoResolution.Sd) }
    }

    private fun evaluate(context: Context): DisplayResolution {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        val size: Point = if (display != null) {
            Util.getCurrentDisplayModeSize(context, display)
        } else {
            Util.getCurrentDisplayModeSize(context)
        }
        val resolution = DisplayResolution(
            width = maxOf(size.x, size.y),
            height = minOf(size.x, size.y),
            refreshRate = display?.refreshRate ?: 0f,
        )
        currentDisplayResolution = resolution
        return resolution
    }
}
