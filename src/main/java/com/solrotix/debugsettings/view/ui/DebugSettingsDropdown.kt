/*
 * Draws one labelled dropdown row for a Dropdown setting, showing the value stored in the
 * repository under the item's id, or the item's default when nothing is stored. The open flag and
 * the selected value are kept in remembered state and passed to dropdownMenuContent, which builds
 * the menu items and also receives the events subject. The row lays out the label text and then
 * the menu box, centred vertically.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.models.DebugSettingsItem.Dropdown
import io.reactivex.subjects.PublishSubject

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DebugSettingsDropdown(item: Dropdown,
                          debugSettingsRepository: DebugSettingsRepository,
                          events: PublishSubject<DebugSettingsEvent>) {
    // The menu starts closed, and remember keeps this flag across recompositions of this row.
    val expanded = remember { mutableStateOf(false) }
    // The repository is read only on the first composition. While this row stays composed, later
    // writes to the stored value do not reset what it shows.
    val selectedValue = remember { mutableStateOf(debugSettingsRepository.getString(item.id, item.defaultValue)) }

    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = item.label)
        // onExpandedChange ignores the value the box asks for and flips the current flag, so each
        // call opens a closed menu or closes an open one.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = !expanded.value },
            modifier = Modifier.testTag("Debug_Settings_Dropdown"),
            content = dropdownMenuContent(selectedValue, expanded, item, events))
    }
}
