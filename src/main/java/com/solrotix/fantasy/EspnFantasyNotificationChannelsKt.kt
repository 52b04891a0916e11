/*
 * Creates the app's notification channels on Android O and later, one per entry of
 * EspnFantasyNotificationChannels. initializeAllNotificationChannels compares a version kept in
 * shared preferences with NOTIFICATION_CHANNEL_VERSION. On a mismatch it deletes every channel the
 * app has and stores the current version. In every case it then creates the channels, each with
 * the same notification sound.
 */
@file:JvmName("EspnFantasyNotificationChannelsKt")

package com.solrotix.fantasy

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi

import com.solrotix.fantasy.lm.R
import com.solrotix.utilities.SharedPreferenceHelper

// Notification channel version
private const val NOTIFICATION_CHANNEL_VERSION = 1

/**
 * Enables ESPN Fantasy App to support Android O Notification Channels
 */
@RequiresApi(api = Build.VERSION_CODES.O)
fun initializeAllNotificationChannels(context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
        // The version is stored after the delete, so the delete runs once per version change;
        // later calls find a match and only create.
        if (shouldRecreateNotificationChannels(context)) {
            // Removes the existing channels so the channels created below start fresh.
            deleteAllNotificationChannels(this)
            // Save the channel version after deleting them
            SharedPreferenceHelper.putValueSharedPrefs(
                    context,
                    "com.solrotix.fantasy.lm.gcm_prefs",
                    "notificationChannelVersion",
                    NOTIFICATION_CHANNEL_VERSION
            )
        }
        // Runs whether or not anything was deleted, so the channels exist after every call.
        createAllNotificationChannels(context, this)
    }
}

/**
 * If current version of Notification channels doesn't match what we store,
 * then we must recreate them. Delete the existing versions, update stored
 * version, and create channels with new id.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
private fun shouldRecreateNotificationChannels(context: Context) : Boolean {
        // An unset preference reads as 0, so a first run (0 against 1) counts as a mismatch and
        // deletes before creating.
        return NOTIFICATION_CHANNEL_VERSION != SharedPreferenceHelper.getValueSharedPrefs(
                context,
                "com.solrotix.fantasy.lm.gcm_prefs",
                "notificationChannelVersion",
                0 )
}

@RequiresApi(api = Build.VERSION_CODES.O)
private fun deleteAllNotificationChannels(manager: NotificationManager) {
    // Deletes by id every channel the manager reports, including any that are not in the enum.
    manager.notificationChannels.forEach {
        manager.deleteNotificationChannel(it.id)
    }
}

@RequiresApi(api = Build.VERSION_CODES.O)
private fun createAllNotificationChannels(context: Context, manager: NotificationManager) {
    // One AudioAttributes object with notification usage is built once and shared by every
    // channel's sound.
    val audioAttrs = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    // Id, name and description come from string resources. Importance is the enum's mapped value,
    // which at these API levels is the raw value unchanged, because remapping only applies below
    // N.
    EspnFantasyNotificationChannels.values().forEach { channel ->
        val mChannel = NotificationChannel(
                context.getString(channel.id),
                context.getString(channel.channelName),
                channel.importance
        ).apply {
            description = context.getString(channel.channelDescription)
            enableLights(channel.enableLights)
            // The sound is an android.resource URI built from the package name and the raw
            // resource id.
            setSound(
                    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.espn_toast),
                    audioAttrs
            )
        }
        // The channel must be registered with the manager, or building it has no effect.
        manager.createNotificationChannel(mChannel)
    }
}
