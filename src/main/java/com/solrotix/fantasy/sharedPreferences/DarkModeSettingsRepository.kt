package com.solrotix.fantasy.sharedPreferences

/**
 * The theme that the web app last chose, kept across launches.
 */
interface DarkModeSettingsRepository {
    /**
     * The saved theme name, or an empty string while the web app has chosen none.
     */
    fun themeName(): String

    /**
     * Saves the theme name; null clears it.
     */
    fun saveThemeName(themeName: String?)
}
