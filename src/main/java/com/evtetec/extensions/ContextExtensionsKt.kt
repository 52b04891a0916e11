package com.evtetec.extensions

import android.app.AppOpsManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * True when the configuration is in night mode, the UI_MODE_NIGHT bits being UI_MODE_NIGHT_YES.
 */
val Configuration.darkModeEnabled: Boolean
    get() = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Function form of [darkModeEnabled].
 */
@JvmName("darkModeEnabledOf")
fun Configuration.getDarkModeEnabled(): Boolean = darkModeEnabled

/**
 * True when the context's current resources configuration is in night mode.
 */
val Context.isDarkModeEnabled: Boolean
    get() = resources.configuration.darkModeEnabled

/**
 * Function form of [isDarkModeEnabled].
 */
@JvmName("isDarkModeEnabledOf")
fun Context.isDarkModeEnabled(): Boolean = isDarkModeEnabled

/**
 * The drawable of [drawableId]; a missing drawable throws IllegalArgumentException.
 */
fun Context.requireDrawable(@DrawableRes drawableId: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, drawableId)) { "Drawable $drawableId not found" }

/**
 * The colour that the theme attribute [attrId] resolves to in this context's theme.
 */
@ColorInt
fun Context.colorFromTheme(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrId, typedValue, true)
    // A colour resource reference is read through the resources; an inline colour is the data.
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

/**
 * Schedules the job that [jobBuilder] builds; one with the same id replaces the pending one.
 * Returns the scheduler's result, or null when the device has no job scheduler.
 */
fun Context.scheduleJob(jobBuilder: JobInfo.Builder): Int? =
    (getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)?.schedule(jobBuilder.build())

/**
 * Cancels the pending job with [jobId], if any.
 */
fun Context.cancelJob(jobId: Int) {
    (getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)?.cancel(jobId)
}

/**
 * The app-ops service, or null where the device does not offer one.
 */
val Context.appOpsManager: AppOpsManager?
    get() = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
