/*
 * Key-value storage for boolean and string debug settings, where string reads take a
 * caller-supplied default.
 */
package com.solrotix.debugsettings.injection

interface DebugSettingsRepository {
    fun getBoolean(key: String): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
}
