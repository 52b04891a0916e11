package com.evtetec.mvi.view.helper.app

import android.app.Application

import androidx.core.app.NotificationManagerCompat

/**
 * Helper for getting notification-related information and actions for the UI
 *
 * Note: this class ties into the Android `Application` object, so its lifetime should match that of the application.
 */
class NotificationHelper constructor(
    application: Application
) {

    private val application = application

    /**
     * Checks if notifications are enabled for the application
     *
     * @return True only if the user has granted the application permissions to display notifications
     */
    fun notificationsEnabled(): Boolean {
        // Reflects the user's per-app notification setting at call time, so it is rechecked on
        // every call rather than cached.
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }
}
