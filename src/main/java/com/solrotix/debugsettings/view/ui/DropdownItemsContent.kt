/*
 * Builds the menu body for a Dropdown option, with one DropdownMenuItem for each entry in
 * option.options. Each item gets a test tag ending in the entry text, and its click handler shares
 * the expanded and selected states passed in here.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

fun DropdownItemsContent(
    expandedState: MutableState<Boolean>,
    selectedValue: MutableState<String>,
    option: DebugSettingsItem.Dropdown,
    events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>
): @Composable ColumnScope.() -> Unit = {
    for (s in option.options) {
        // The key is the entry, the subject and the option but not the two states, so a handler
        // keeps the state objects it was first built with.
        val onClick = remember(s, events, option) {
            DropdownItemClickHandler(s, events, option, expandedState, selectedValue)
        }
        DropdownMenuItem(
            onClick = onClick,
            modifier = Modifier.testTag("Debug_Settings_Dropdown" + s),
            content = DropdownMenuItemTextContent(s)
        )
    }
}
