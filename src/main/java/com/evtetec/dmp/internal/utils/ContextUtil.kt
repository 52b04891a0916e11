/*
 * Turns the receiver into a context usable for UI work by building a window context on the default
 * display when needed, falling back to the display context or the receiver itself.
 */
package com.evtetec.dmp.internal.utils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.Display
import android.view.WindowManager
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

@SuppressLint("NewApi")
internal fun Context.getUiContext(): Context {
    // Below API 30 nothing is built; on API 30 a window context is always built; from API 31 only
    // when the receiver does not already report itself as a UI context.
    if (
        VERSION.SDK_INT >= VERSION_CODES.R &&
        (VERSION.SDK_INT < VERSION_CODES.S || !isUiContext)
    ) {
        val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val defaultDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        val attributionContext = defaultDisplay?.let {
            val displayContext = createDisplayContext(it)

            try {
                when {
                    // API 31 and up uses the overload that takes the display; API 30 has only the
                    // overload without it.
                    VERSION.SDK_INT >= VERSION_CODES.S -> displayContext.createWindowContext(
                        it,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        null
                    )
                    else -> displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION, null)
                }!!
            } catch (e: Exception) {
                logcat(LogPriority.WARN) { "Exception thrown while creating a windowContext, returning the displayContext ${e.asLog()}" }
                displayContext ?: this
            }
        }

        // This is null only when no default display was found.
        return if (attributionContext != null) {
            attributionContext
        } else {
            logcat(LogPriority.WARN) { "No default display found, returning" }
            this
        }
    }
    return this
}
