package com.fentatia.player.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager

import androidx.media3.common.util.Util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cached after the first computation and never cleared, so later display changes are not
 * reflected.
 */
private var DEVICE_DISPLAY_RESOLUTION: String? = null
private var DEVICE_DISPLAY_RESOLUTION_DEBUG: String? = null

/**
 * Two decimals of width over height, for example 1920x1080 gives "1.78"; a zero height gives
 * "0.00".
 */
private fun Point.aspectRatioString(): String =
    "%.2f".format(if (y != 0) x / y.toDouble() else 0.0)

/**
 * Determines the display resolution and caches it together with a debug string.
 * Portrait mode or landscape mode are considered here.
 *
 * If the SDK version is less than 30 (R), the deprecated value
 * [android.view.Display.getRealSize] is used.
 */
private suspend fun determineDeviceDisplayResolution(context: Context, debugString: Boolean): String {
    // Both the plain and debug strings are filled in on every call, whichever was requested.
    return withContext(Dispatchers.IO) {
        val displayManager: DisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

        /** The default [Display] does not know about the [Context] we need information from.*/
        val uiContext = context.getUiContext()
        // The display mode size may be reported in a different orientation than the current
        // window.
        val maximumSupportedResolution = Util.getCurrentDisplayModeSize(uiContext, display)
        val uiPoint = Point()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = uiContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = wm.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            uiPoint.x = bounds.width()
            uiPoint.y = bounds.height()
        } else {
            display.getRealSize(uiPoint)
        }
        // When the window is landscape but the mode size is portrait, width and height are
        // swapped, for example 1080x1920 becomes "1920x1080".
        val displayResolution = if (uiPoint.run { x > y } && maximumSupportedResolution.run { y > x }) {
            "${maximumSupportedResolution.y}x${maximumSupportedResolution.x}"
        } else {
            "${maximumSupportedResolution.x}x${maximumSupportedResolution.y}"
        }

        DEVICE_DISPLAY_RESOLUTION = displayResolution

        DEVICE_DISPLAY_RESOLUTION_DEBUG =
            "UI resolution: ${uiPoint.x}x${uiPoint.y} ${uiPoint.aspectRatioString()} | Display resolution: $displayResolution @%.3fHz".format(
                display.refreshRate
            )

        if (debugString) DEVICE_DISPLAY_RESOLUTION_DEBUG!! else DEVICE_DISPLAY_RESOLUTION!!
    }
}

/**
 * Returns the current display mode resolution of this device's screen, cached after the first call.
 * The current UI resolution, after weighing display cutouts, status bars, navigation bars and
 * insets is included in the debug string.
 */
@JvmOverloads
suspend fun getDeviceDisplayResolution(context: Context, debugString: Boolean = false): String = if (debugString) {
    // Each cache is checked on its own, so a miss on one recomputes and refreshes both.
    DEVICE_DISPLAY_RESOLUTION_DEBUG ?: determineDeviceDisplayResolution(context, debugString = true)
} else {
    DEVICE_DISPLAY_RESOLUTION ?: determineDeviceDisplayResolution(context, debugString = false)
}

/**
 * The current display mode resolution of this device's default display, longer side first, for
 * example "3840x2160", read anew on each call. With [limitResolutionToHdr10CapableDisplay] the
 * resolution is limited to the display modes that can show HDR10: the largest of them, where the
 * platform names the HDR types of each mode (Android 14 on) and one of them has HDR10; otherwise
 * the current mode.
 */
fun Context.getDeviceDisplayResolution(limitResolutionToHdr10CapableDisplay: Boolean = false): String {
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    val currentModeSize = Util.getCurrentDisplayModeSize(getUiContext(), display)
    val size = if (limitResolutionToHdr10CapableDisplay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        display.supportedModes
            .filter { mode -> Display.HdrCapabilities.HDR_TYPE_HDR10 in mode.supportedHdrTypes }
            .maxByOrNull { mode -> mode.physicalWidth.toLong() * mode.physicalHeight }
            ?.let { mode -> Point(mode.physicalWidth, mode.physicalHeight) }
            ?: currentModeSize
    } else {
        currentModeSize
    }
    return "${maxOf(size.x, size.y)}x${minOf(size.x, size.y)}"
}
