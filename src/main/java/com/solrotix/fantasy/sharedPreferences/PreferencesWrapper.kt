package com.solrotix.fantasy.sharedPreferences

import android.content.SharedPreferences

/**
 * Exposes the given SharedPreferences to its callers, and keeps the web app's theme in them under
 * the "theme" key (the key the browser's view state reads).
 */
class PreferencesWrapper(val preferences: SharedPreferences) : DarkModeSettingsRepository {

    override fun themeName(): String = preferences.getString(THEME_KEY, null) ?: ""

    override fun saveThemeName(themeName: String?) {
        preferences.edit().apply {
            if (themeName == null) remove(THEME_KEY) else putString(THEME_KEY, themeName)
        }.apply()
    }

    private companion object {
        const val THEME_KEY = "theme"
    }
}
