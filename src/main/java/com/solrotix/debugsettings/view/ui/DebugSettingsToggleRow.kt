/*
 * Renders a Toggle setting as a row with its label and a Switch. The Switch position is read from
 * the repository, and its changes are published as ToggleChange events on the shared subject. This
 * row never writes to the repository itself.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.models.DebugSettingsItem
import io.reactivex.subjects.PublishSubject

@Composable
fun renderToggleRow(
    item: DebugSettingsItem.Toggle,
    debugSettingsRepository: DebugSettingsRepository,
    events: PublishSubject<DebugSettingsEvent>
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = item.label)
        // The Switch keeps no local state and shows whatever getBoolean returns for item.id on
        // this composition.
        val checked = debugSettingsRepository.getBoolean(item.id)
        // Keyed on events and item, so one callback instance is reused across recompositions.
        // Turning the switch on sends ToggleChange(item.id, true, item.closeDebugSettings).
        val onCheckedChange = remember(events, item) {
            { isOn: Boolean -> events.onNext(DebugSettingsEvent.ToggleChange(item.id, isOn, item.closeDebugSettings)) }
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag("Debug_Settings_Toggle")
        )
    }
}
