/*
 * Builds the debug settings screen from a Scaffold whose top bar comes from showTopAppBar and
 * whose body comes from showOptions, which receives the scaffold's content padding. showOptions
 * walks the option set and hands each item to the composable for its kind: Dropdown, Button,
 * Toggle or DropdownConfirm. Every row renderer gets the same events subject, so user actions from
 * all rows reach one stream. Only dropdown and toggle rows also get the repository.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.helper.app.StringHelper
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.models.DebugSettingsItem

/**
 * The debug settings screen: the top app bar with its back arrow over the list of options.
 */
@Composable
fun showScreen(
    stringHelper: StringHelper,
    events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>,
    debugSettingsOptions: Set<DebugSettingsItem>,
    debugSettingsRepository: DebugSettingsRepository,
    onBackPress: () -> Unit
) {
    // The test tag on the Scaffold lets UI tests find the whole screen by name.
    Scaffold(
        modifier = Modifier.testTag("Debug_Settings_Tag"),
        topBar = { showTopAppBar(stringHelper, onBackPress) },
    ) { contentPadding ->
        showOptions(contentPadding, events, debugSettingsOptions, debugSettingsRepository)
    }
}

/**
 * One row per option, in the set's order, inside the padding the scaffold leaves.
 */
@Composable
fun showOptions(
    contentPadding: PaddingValues,
    events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>,
    debugSettingsOptions: Set<DebugSettingsItem>,
    debugSettingsRepository: DebugSettingsRepository
) {
    // Applying the scaffold's padding keeps the first rows from sitting under the top bar.
    Column(modifier = Modifier.padding(contentPadding)) {
        for (option in debugSettingsOptions) {
            // Button and DropdownConfirm rows are built from the item and the subject alone, while
            // Dropdown and Toggle rows also read the repository.
            when (option) {
                is DebugSettingsItem.Dropdown -> DebugSettingsDropdown(option, debugSettingsRepository, events)
                is DebugSettingsItem.Button -> showDebugSettingsButton(option, events)
                is DebugSettingsItem.Toggle -> renderToggleRow(option, debugSettingsRepository, events)
                is DebugSettingsItem.DropdownConfirm -> renderDropdownSection(option, events)
            }
        }
    }
}
