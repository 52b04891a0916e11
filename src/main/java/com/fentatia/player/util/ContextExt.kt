package com.fentatia.player.util

import android.annotation.TargetApi
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager

import com.fentatia.player.PlayerView

import timber.log.Timber

fun Context.accessibilityNavigationEnabled(): Boolean {
    val service = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Both accessibility and touch exploration must be on; either alone returns false.
    return service.isEnabled && service.isTouchExplorationEnabled
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found; null when the chain ends
 * without one.
 */
fun Context?.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}

fun Context.captioningManager(): CaptioningManager = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

/**
 * Returns a "UI [Context]" suitable for UI methods like showing a [PopupWindow] or [Dialog].
 *
 * Note: As suggested by [Context.createDisplayContext] documentation, use the returned [Context]
 * only for resource and UI inflation.
 *
 * @return A [Context] initialized with [Context.createDisplayContext], and if API >= 30, augmented
 * with [Context.createWindowContext], on error, the display [Context] or this [Context].
 */
@TargetApi(Build.VERSION_CODES.S)
fun Context.getUiContext(): Context {
    // Below API 30 this context is returned as is; on API 31 and above a context that already
    // reports isUiContext needs no wrapping.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isUiContext)) {
        // Return this [Context] if:
        // - Below API 30.
        // - isUiContext is true on API 31 and above.
        return this
    }

    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    val defaultDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    // With no default display there is nothing to build a display context from.
    if (defaultDisplay == null) {
        Timber.w("No default display found, returning")
        return this
    }

    val context = createDisplayContext(defaultDisplay)

    // If creating the window context throws, the display context is returned instead.
    return try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // If below API 31, call createWindowContext(Int, Bundle)
            context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION, null)
        } else {
            // If API 31 or above (where isUiContext == false), call createWindowContext(Display, Int, Bundle)
            context.createWindowContext(defaultDisplay, WindowManager.LayoutParams.TYPE_APPLICATION, null)
        }
    } catch (e: Exception) {
        Timber.w(e, "Exception thrown while creating a windowContext, returning the displayContext")
        context ?: this
    }
}

val Context.isDeviceTV: Boolean
    get() {
        // A safe cast, so a missing UiModeManager yields false rather than throwing.
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

fun PlayerView.activity(): Activity? = rootViewGroup?.context?.activity()
