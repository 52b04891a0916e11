/*
 * Contract for reading the current set of overrides and for adding, setting or removing one by
 * key.
 */
package com.solrotix.debugsettings.injection

import com.solrotix.debugsettings.models.DebugSettingsItem

interface DebugSettingsHandler {
    fun getOverrides(): Set<DebugSettingsItem>
    fun addOverride(key: String, value: String)
    fun setOverride(key: String, value: String)
    fun removeOverride(key: String)
}
