/*
 * Describes a notification channel through string resource ids and flags, and builds a platform
 * NotificationChannel from it. The importance getter returns the channel importance on Android N
 * and later, and the matching NotificationCompat priority below N.
 */
package com.evtetec.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

data class NotificationChannelDescriptor(@StringRes val id: Int,
                                         @StringRes val channelName: Int,
                                         @StringRes val channelDescription: Int,
                                         val enableLights: Boolean = false,
                                         @ColorInt val lightColor: Int = 0,
                                         val vibrationPattern: Int = 0,
                                         val groupId: String = "",
                                         private val customImportance: Int = 0) {

    // Below Android N the channel importance is mapped onto the matching notification priority.
    @SuppressLint("InlinedApi")
    val importance: Int = customImportance
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> field
            // Below N, IMPORTANCE_LOW becomes PRIORITY_LOW, and the default customImportance of 0
            // matches no branch, so it becomes PRIORITY_DEFAULT.
            field == NotificationManager.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
            field == NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
            // HIGH and MAX both become PRIORITY_HIGH.
            field == NotificationManager.IMPORTANCE_HIGH || field == NotificationManager.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_DEFAULT
        }

    @SuppressLint("NewApi")
    fun toNotificationChannel(context: Context): NotificationChannel {
        // NotificationChannel exists only from Android O, so callers must check the SDK level
        // first.
        with(NotificationChannel(context.getString(id),
                context.getString(channelName),
                importance)) {
            description = context.getString(channelDescription)
            enableLights(enableLights)
            // Because with is inline, this return leaves toNotificationChannel and hands back the
            // configured channel.
            return this
        }
    }

}
