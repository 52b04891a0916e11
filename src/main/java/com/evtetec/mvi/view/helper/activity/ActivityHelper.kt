/*
 * Wraps an injected Activity with one-call helpers for navigation, finishing, orientation, night
 * mode, system UI flags and installed-app checks. browse and startIntent check finishing first and
 * skip the launch while the activity is going away. Orientation values come from the current
 * configuration, so rotate and landscape reflect the state at the moment of the call. Both
 * immersive helpers write through the systemUiVisibility property, which is what updates the decor
 * view.
 */
package com.evtetec.mvi.view.helper.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import com.evtetec.common.DeviceInfo
import com.evtetec.log.DevLog
import javax.inject.Inject

class ActivityHelper @Inject constructor(
    private val activity: Activity
) {
    val deviceInfo = DeviceInfo(activity.resources)

    /**
     * Returns true only when the view intent was started. A finishing activity returns false, and
     * so does a URI no app can open, which is also logged.
     */
    fun browse(url: String): Boolean = when {
        !activity.isFinishing -> {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
                true
            } catch (e: ActivityNotFoundException) {
                DevLog.error(e)
                false
            }
        }
        else -> false
    }

    fun context(): Context = activity

    fun finish() = activity.finish()

    /**
     * The result is set before finish so that it goes back with the closing activity.
     */
    fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        activity.setResult(resultCode, intent)
        finish()
    }

    /**
     * Masks uiMode down to its night bits, so other bits in uiMode, such as the UI type, do not
     * affect the comparison.
     */
    fun nightMode(): Boolean {
        val nightModeFlags = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    fun performBackPress() = activity.onBackPressed()

    val finishing: Boolean
        get() = activity.isFinishing

    val changingConfigurations: Boolean
        get() = activity.isChangingConfigurations

    val orientation: Int
        get() = activity.resources.configuration.orientation

    fun requestOrientation(value: Int) {
        activity.requestedOrientation = value
    }

    /**
     * Portrait goes to sensor landscape. Every other value, including landscape or undefined, goes
     * to sensor portrait.
     */
    fun rotate() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
    }

    val landscape: Boolean
        get() = orientation == Configuration.ORIENTATION_LANDSCAPE

    // Reads come from the decor view; the last value set is also kept in the backing field.
    var systemUiVisibility: Int = 0
        get() = activity.window.decorView.systemUiVisibility
        set(value) {
            activity.window.decorView.systemUiVisibility = value
            field = value
        }

    /**
     * Hides both the status and navigation bars and lays content out behind them; the sticky flag
     * means a swipe shows the bars only for a while.
     */
    fun enterImmersiveMode() {
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun exitImmersiveMode() {
        systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Does nothing while finishing. ActivityNotFoundException is not caught here, so it reaches
     * the caller.
     */
    fun startIntent(intent: Intent) {
        if (!finishing) {
            activity.startActivity(intent)
        }
    }

    val defaultSmsPackageName: String?
        get() = Telephony.Sms.getDefaultSmsPackage(activity)

    /**
     * Scans every installed application's package name and returns true on the first exact match.
     */
    fun appInstalled(packageName: String) =
        activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .any { applicationInfo -> applicationInfo.packageName == packageName }

    fun showApplicationDetailsSettings() =
        activity.startActivity(
            Intent(
                // Open Application Details Settings screen in the Settings App
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                // Open Application Details Settings of this app's own package.
                Uri.parse("package:${activity.packageName}")
            )
        )
}
