package com.evtetec

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.extensions.darkModeEnabled

/**
 * Represents a system service that provides info about device dark mode usage
 *
 * @note This class accounts for device dark mode setting AND app dark mode setting
 *
 * @param context the context in which to pull configuration info from
 */
class DarkModeService(private val context: Context) {

    /**
     * @return whether the app has dark-mode enabled
     */
    fun isDarkModeEnabled(): Boolean {
        // An explicit app-wide night mode overrides the device setting; any other mode, such as
        // follow-system or unspecified, defers to the current configuration.
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> {
                context.resources.configuration.darkModeEnabled
            }
        }
    }
}
