/*
 * Wraps Android picture-in-picture calls so they run only on API 26 or later and only when PiP is
 * allowed here, returning false instead of throwing. Setting params and entering PiP both pass
 * through runOnPictureInPictureScope, which checks isPictureInPictureAllowed first.
 */
package com.evtetec.extensions

import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.evtetec.log.DevLog

@TargetApi(Build.VERSION_CODES.O)
fun Activity.setPictureInPictureParamsCompat(init: () -> PictureInPictureParams) {
    runOnPictureInPictureScope {
        setPictureInPictureParams(init())
        true
    }
}

@TargetApi(Build.VERSION_CODES.O)
fun Activity.runOnPictureInPictureScope(block: () -> Boolean) = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPictureInPictureAllowed) block() else false
}
    .onFailure { DevLog.error(it, "Error running in PiP Scope") }
    .getOrDefault(false)

@TargetApi(Build.VERSION_CODES.Q)
fun AppOpsManager.isPictureInPictureAllowed(packageName: String) = runCatching {
    val uid = Process.myUid()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Every mode other than MODE_ALLOWED, such as ignored or default, counts as not allowed.
        unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName) == AppOpsManager.MODE_ALLOWED
    } else {
        checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName) == AppOpsManager.MODE_ALLOWED
    }
}
    .onFailure { DevLog.error(it, "Error on try to check if PiP mode is enabled") }
    .getOrDefault(false)

@TargetApi(Build.VERSION_CODES.O)
fun Activity.enterPictureInPictureModeCompat(init: (() -> PictureInPictureParams)? = null) = runOnPictureInPictureScope {
    (init?.invoke() ?: PictureInPictureParams.Builder().build())
        .let { enterPictureInPictureMode(it) }
}

inline val Activity.isInPictureInPictureModeCompat: Boolean
    @TargetApi(Build.VERSION_CODES.N) get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) isInPictureInPictureMode else false

val Context.isPictureInPictureAllowed: Boolean
    @TargetApi(Build.VERSION_CODES.O) get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // A null appOpsManager gives false through the == true comparison.
        appOpsManager?.isPictureInPictureAllowed(packageName) == true &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    } else false
