package com.solrotix.debugsettings.view

import com.solrotix.debugsettings.event.DebugSettingsEvent
import io.reactivex.functions.Function

/**
 * Turns each event of the debug settings screen into the intent of the same name and fields.
 */
class DebugSettingsEventMapper : Function<DebugSettingsEvent, DebugSettingsIntent> {
    override fun apply(event: DebugSettingsEvent): DebugSettingsIntent = when (event) {
        is DebugSettingsEvent.ButtonPress -> DebugSettingsIntent.ButtonPress(event.id, event.payload, event.closeDebugSettings)
        is DebugSettingsEvent.DropdownChange ->
            DebugSettingsIntent.DropdownChange(event.id, event.selectedValue, event.closeDebugSettings, event.companionWrites)
        is DebugSettingsEvent.ToggleChange -> DebugSettingsIntent.ToggleChange(event.id, event.isOn, event.closeDebugSettings)
    }
}
