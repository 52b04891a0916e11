/*
 * Backs DebugSettingsRepository with SharedPreferences, writing each value through its own editor
 * and committing synchronously.
 */
package com.solrotix.debugsettings.injection

import android.content.SharedPreferences

class SharedPreferencesRepository(private val preferences: SharedPreferences) : DebugSettingsRepository {
    /**
     * Keys that are missing read as false.
     */
    override fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            commit()
        }
    }

    /**
     * A null from the preferences is also replaced by the default, so callers never receive null.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putString(key: String, value: String) {
        preferences.edit().apply {
            putString(key, value)
            commit()
        }
    }
}
