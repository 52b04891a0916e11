package com.evtetec.helper.app

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Helper class for checking notification permission
 */
class NotificationHelper internal constructor(private val application: Application) {

    /**
     * For Android versions 12 and lower, the POST_NOTIFICATION permission is granted. This is only
     * meant to check the permission.
     */
    fun checkPostNotificationPermission(): Boolean {
        // Below Android 13 the permission does not exist, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun notificationsEnabled(): Boolean {
        // Reflects the user's app-level notification setting, separate from the runtime
        // permission.
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

}
