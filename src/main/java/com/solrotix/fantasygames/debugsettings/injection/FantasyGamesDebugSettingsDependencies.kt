/*
 * Bundles the preferences that back the debug settings store with the notification types offered
 * for sending.
 */
package com.solrotix.fantasygames.debugsettings.injection

import android.content.SharedPreferences

data class FantasyGamesDebugSettingsDependencies(
    val sharedPreferences: SharedPreferences,
    val notificationOptions: Set<String>,
)
