/*
 * Handles a click on one dropdown entry. It always collapses the menu. Only when the entry differs
 * from the current selection does it store the entry and publish a DropdownChange event carrying
 * the writes mapped to that value.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.runtime.MutableState

import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

class DropdownItemClickHandler(
    val value: String,
    val events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>,
    val option: DebugSettingsItem.Dropdown,
    val expandedState: MutableState<Boolean>,
    val selectedValue: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = false
        if (selectedValue.value == value) {
            return Unit
        }

        selectedValue.value = value
        // A value with no entry in selectionWrites sends an empty list instead of null.
        val event = DebugSettingsEvent.DropdownChange(
            option.id,
            value,
            option.closeDebugSettings,
            option.selectionWrites[value] ?: emptyList()
        )
        events.onNext(event)

        return Unit
    }
}
