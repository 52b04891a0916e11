package com.solrotix.fantasy

import android.annotation.SuppressLint
import android.app.Notification
import android.os.Build
import android.support.annotation.StringRes
import android.support.v4.app.NotificationManagerCompat

import com.solrotix.fantasy.lm.R

/**
 * Enum class containing all Notification Channels on which we will send notifications to the user.
 * Must be extended as we add more notification Channels
 */
enum class EspnFantasyNotificationChannels(
        @param:StringRes
        val id: Int,
        @param:StringRes
        val channelName: Int,
        @param:StringRes
        val channelDescription: Int,
        private val rawImportance: Int,
        val enableLights: Boolean
) {

    /**
     * IMPORTANCE_HIGH needs API 24, but the constant is only read as an int and remapped below for
     * older platforms.
     */
    @SuppressLint("InlinedApi")
    DEFAULT(
            R.string.default_notifications_channel_id,
            R.string.notification_channel_all_name,
            R.string.notification_channel_all_description,
            NotificationManagerCompat.IMPORTANCE_HIGH,
            false
    );

    /**
     * Computed on each read so the value always matches the running platform rather than the
     * build-time one.
     */
    val importance: Int
        get() = mapImportance(rawImportance)

    /**
     * Maps the passed-in importance value to the correct value for the running Android platform.
     * Pre-Android N platforms need remapped values.
     */
    private fun mapImportance(importance: Int): Int {
        var mappedImportance = importance

        // Before N there are no importance levels, so values are translated to legacy priorities;
        // for example IMPORTANCE_HIGH becomes PRIORITY_HIGH, and anything unmatched becomes
        // PRIORITY_DEFAULT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            when (importance) {
                NotificationManagerCompat.IMPORTANCE_MIN -> mappedImportance = Notification.PRIORITY_MIN
                NotificationManagerCompat.IMPORTANCE_LOW -> mappedImportance = Notification.PRIORITY_LOW
                NotificationManagerCompat.IMPORTANCE_HIGH -> mappedImportance = Notification.PRIORITY_HIGH

                // All other values map to the default priority
                else -> mappedImportance = Notification.PRIORITY_DEFAULT
            }
        }

        // On N and later the raw importance is returned unchanged.
        return mappedImportance
    }
}
