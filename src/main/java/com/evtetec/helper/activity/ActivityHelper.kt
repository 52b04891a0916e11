/*
 * Wraps one Activity so callers can drive its window, orientation, back navigation and
 * picture-in-picture state without handling the Activity directly. Immersive mode is split by API
 * level: from Android 11 (R) it goes through WindowCompat and WindowInsetsControllerCompat, and
 * below that it writes the deprecated systemUiVisibility flags on the decor view. Below R, the
 * flags captured at construction are what exitImmersiveMode restores, so enter and exit work as a
 * pair. Each picture-in-picture call passes a block to setPictureInPictureParamsCompat that builds
 * fresh params from PictureInPictureUtils with one property set.
 */
package com.evtetec.helper.activity

import android.app.Activity
import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Telephony
import android.util.Rational
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.evtetec.common.DeviceInfo
import com.evtetec.common.R
import com.evtetec.extensions.PictureInPictureUtils
import com.evtetec.extensions.enterPictureInPictureModeCompat
import com.evtetec.extensions.isInPictureInPictureModeCompat
import com.evtetec.extensions.setPictureInPictureParamsCompat
import com.evtetec.extensions.showToast
import com.evtetec.helper.activity.DefaultOrientationEventListener.RotationDirection
import com.evtetec.log.DevLog

import javax.inject.Inject

/**
 * Every member reads or writes the injected activity; the only other state is the captured
 * visibility flags and the stored orientation listener.
 */
class ActivityHelper @Inject constructor(val activity: Activity) {
    val deviceInfo = DeviceInfo(activity.resources)
    /**
     * Below R this is read once from the decor view when the helper is built, and
     * setDefaultVisibilityFlags writes it back; on R and later it is 0 and no path reads it.
     */
    private val defaultVisibilityFlags: Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            activity.window.decorView.systemUiVisibility
        else
            0
    /**
     * Set only by setOrientationChangedListener, which enables each listener before storing it.
     */
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Returns true when any installed application's package name equals packageName exactly; an
     * empty list gives false.
     */
    fun appInstalled(packageName: String): Boolean {
        val packages = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        if (packages.isEmpty())
            return false

        packages.forEach { packageInfo ->
            if (packageInfo.packageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Opens url with an ACTION_VIEW intent and reports whether an activity was started. A
     * finishing activity returns false without trying. When no app handles the intent, the error
     * is logged, a toast is shown and false is returned. Other exceptions from parsing or starting
     * propagate to the caller.
     */
    fun browse(url: String): Boolean {
        if (activity.isFinishing)
            return false

        try {
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url))
            activity.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            DevLog.error(e)
            activity.showToast(R.string.alert_web_browser_disabled)
        }

        return false
    }

    /**
     * The non-null assertion throws a NullPointerException if no view with android.R.id.content is
     * found.
     */
    fun contentParentView(): FrameLayout = activity.findViewById<FrameLayout>(android.R.id.content)!!

    fun context(): Context = activity

    /**
     * @param lowProfile selects the low profile set of flags / hidden inset types. Defaults to false.
     *
     * @param container optional; when given, its fitsSystemWindows is turned off and its padding is cleared.
     */
    fun enterImmersiveMode(lowProfile: Boolean = false, container: View? = null) {
        // From R the insets controller hides bar types; below R one of two systemUiVisibility flag
        // sets is written, and the low-profile set adds SYSTEM_UI_FLAG_LOW_PROFILE to the default
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            enterImmersiveModeV30(lowProfile)
        } else if (lowProfile) {
            setImmersiveLowProfileFlags()
        } else {
            setDefaultImmersiveFlags()
        }

        // Runs on every API level: with fitsSystemWindows off and padding zeroed, the container's
        // content can extend under the hidden bars.
        container?.let {
            it.fitsSystemWindows = false
            it.setPadding(0, 0, 0, 0)
        }
    }

    fun enterPictureInPictureMode(): Boolean = activity.enterPictureInPictureModeCompat()

    /**
     * @param fitSystemWindows true to let the decor view fit the system windows again. False to keep
     * edge to edge content. Defaults to true.
     *
     * @param container optional; when given, its fitsSystemWindows is set to [fitSystemWindows].
     */
    fun exitImmersiveMode(fitSystemWindows: Boolean = true, container: View? = null) {
        // Below R, passing false writes only layout flags, so the bars come back while content
        // keeps its edge-to-edge layout; passing true writes back the flags captured at
        // construction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exitImmersiveModeV30(fitSystemWindows)
        } else if (!fitSystemWindows) {
            setExitImmersiveLowProfileFlags()
        } else {
            setDefaultVisibilityFlags()
        }

        // Only fitsSystemWindows follows the argument; the padding that enterImmersiveMode cleared
        // is not restored.
        container?.let {
            it.fitsSystemWindows = fitSystemWindows
        }
    }

    fun finish() = activity.finish()

    /**
     * The result is set before finishing so the calling activity receives resultCode and intent;
     * intent may be null.
     */
    fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        activity.setResult(resultCode, intent)
        finish()
    }

    /**
     * UNDEFINED falls to the else branch, which passes -1 to requestOrientation unchanged.
     */
    fun forceRotateTo(rotationDirection: RotationDirection) {
        val orientation = when (rotationDirection) {
            RotationDirection.LANDSCAPE ->
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            RotationDirection.REVERSED_LANDSCAPE ->
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            RotationDirection.PORTRAIT ->
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            RotationDirection.REVERSED_PORTRAIT ->
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> -1
        }

        requestOrientation(orientation)
    }

    val changingConfigurations get() = activity.isChangingConfigurations

    fun getDefaultSmsPackageName(): String? = Telephony.Sms.getDefaultSmsPackage(activity)

    val finishing: Boolean get() = activity.isFinishing

    val landscape: Boolean get() = getOrientation() == Configuration.ORIENTATION_LANDSCAPE

    fun getOrientation(): Int = activity.resources.configuration.orientation

    val portrait: Boolean get() = getOrientation() == Configuration.ORIENTATION_PORTRAIT

    /**
     * When the activity is not an AppCompatActivity, the getter reports MODE_NIGHT_UNSPECIFIED and
     * the setter does nothing.
     */
    var localNightMode: Int
        get() = (activity as? AppCompatActivity)?.delegate?.localNightMode
            ?: AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
        set(value) {
            (activity as? AppCompatActivity)?.delegate?.localNightMode = value
        }

    /**
     * Only the framework action bar is checked; when there is none, nothing happens.
     */
    fun hideActionBar() {
        activity.actionBar?.let {
            if (it.isShowing)
                it.hide()
        }
    }

    fun isInPictureInPictureMode(): Boolean = activity.isInPictureInPictureModeCompat

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK and compares the result to UI_MODE_NIGHT_YES, so
     * NIGHT_NO and NIGHT_UNDEFINED both give false.
     */
    fun nightMode(): Boolean =
        activity.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

    /**
     * An AppCompat activity with at least one enabled back callback goes through the dispatcher so
     * those callbacks run; any other activity falls back to the framework onBackPressed.
     */
    fun performBackPress() {
        if (activity is AppCompatActivity && activity.onBackPressedDispatcher.hasEnabledCallbacks()) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.onBackPressed()
        }
    }

    fun requestOrientation(value: Int) {
        activity.requestedOrientation = value
    }

    /**
     * Portrait requests sensor landscape, so the sensor picks which landscape side to use; any
     * other reported orientation, including undefined, requests sensor portrait.
     */
    fun rotate() =
        when (getOrientation()) {
            Configuration.ORIENTATION_PORTRAIT -> requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            else -> requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }

    /**
     * The listener is enabled right away and starts receiving sensor readings from this call on.
     */
    fun setOrientationChangedListener(listener: OrientationEventListener) {
        orientationEventListener = listener.apply {
            enable()
        }
    }

    /**
     * Only the aspect ratio is set on the builder returned by createPictureInPictureParamsBuilder.
     */
    fun setPictureInPictureAspectRatio(aspectRatio: Rational) {
        activity.setPictureInPictureParamsCompat {
            PictureInPictureUtils.createPictureInPictureParamsBuilder()
                .setAspectRatio(aspectRatio)
                .build()
        }
    }

    /**
     * Sets the bounds used on transition to and from PiP.
     *
     * @param autoEnterEnabled On Android 12+ this will call setAutoEnterEnabled() on the params. On
     * lower versions setAutoEnterEnabled() does not exist.
     */
    fun setPictureInPictureSourceRectHint(
        rect: Rect,
        autoEnterEnabled: Boolean = true
    ) {
        // The auto-enter setting is applied first, on S and later only, and the source rect hint
        // is then set on every API level.
        activity.setPictureInPictureParamsCompat {
            PictureInPictureUtils.createPictureInPictureParamsBuilder().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PictureInPictureAutoEnterHelper.setAutoEnter(this, autoEnterEnabled)
                }
                setSourceRectHint(rect)
            }.build()
        }
    }

    /**
     * The package: URI names this app, so the settings screen opens on this app's details page.
     * Unlike startIntent, it does not check isFinishing and does not catch
     * ActivityNotFoundException.
     */
    fun showApplicationDetailsSettings() =
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            )
        )

    /**
     * A finishing activity drops the intent silently, and the caller is not told whether anything
     * started.
     */
    fun startIntent(intent: Intent) {
        if (!activity.isFinishing) {
            activity.startActivity(intent)
        }
    }

    /**
     * Updates the PiP actions of the activity.
     */
    fun updatePictureInPictureActions(actions: List<RemoteAction>) {
        // Only the actions list is set on the builder.
        activity.setPictureInPictureParamsCompat {
            PictureInPictureUtils.createPictureInPictureParamsBuilder()
                .setActions(actions)
                .build()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun enterImmersiveModeV30(lowProfile: Boolean) {
        // With decor fitting off, content lays out behind the system bars, which hide() then
        // removes.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        val windowInsetsController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)

        // The low-profile path hides a raw type mask; the default path hides the status and
        // navigation bar types.
        val behaviorFlags = if (lowProfile) {
            519
        } else {
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        }

        windowInsetsController.run {
            hide(behaviorFlags)
            // Hidden bars can be shown for a short time by a swipe from the screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun exitImmersiveModeV30(shouldFit: Boolean) {
        // Passing false keeps content edge to edge while the bars are shown again.
        WindowCompat.setDecorFitsSystemWindows(activity.window, shouldFit)

        val windowInsetsController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)

        windowInsetsController.run {
            // Shows the same raw type mask the low-profile enter path hides, whichever set was
            // hidden.
            show(519)
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    @Suppress("DEPRECATION")
    private fun setDefaultImmersiveFlags() {
        // FULLSCREEN, HIDE_NAVIGATION and IMMERSIVE hide both bars, and the LAYOUT_* flags keep
        // the layout as if the bars were absent.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    @Suppress("DEPRECATION")
    private fun setDefaultVisibilityFlags() {
        // Restores the flags captured in defaultVisibilityFlags; reached only below R.
        activity.window.decorView.systemUiVisibility = defaultVisibilityFlags
    }

    @Suppress("DEPRECATION")
    private fun setExitImmersiveLowProfileFlags() {
        // Only layout flags are set, so the bars are visible again while content is still laid out
        // as if full screen without navigation.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    @Suppress("DEPRECATION")
    private fun setImmersiveLowProfileFlags() {
        // Same flags as setDefaultImmersiveFlags, plus SYSTEM_UI_FLAG_LOW_PROFILE.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}
