/*
 * Sealed set of three event types, so a when over DebugSettingsEvent can cover every case; each
 * carries the control id and a closeDebugSettings flag.
 */
package com.solrotix.debugsettings.event

import com.solrotix.debugsettings.models.DebugSettingsCompanionWrite

/**
 * Events emitted by the debug settings screen.
 */
sealed class DebugSettingsEvent {

    data class ButtonPress(
        val id: String,
        val payload: String?,
        val closeDebugSettings: Boolean
    ) : DebugSettingsEvent()

    /**
     * Dropdown changes also carry companion writes alongside the selected value.
     */
    data class DropdownChange(
        val id: String,
        val selectedValue: String,
        val closeDebugSettings: Boolean,
        val companionWrites: List<DebugSettingsCompanionWrite>
    ) : DebugSettingsEvent()

    data class ToggleChange(
        val id: String,
        val isOn: Boolean,
        val closeDebugSettings: Boolean
    ) : DebugSettingsEvent()
}
