/*
 * Returns the content lambda for an exposed dropdown box: a full-width, read-only TextField
 * showing selectedValue, and a menu whose items come from DropdownItemsContent. Both read
 * expandedState, so the trailing arrow and the menu's visibility follow the same flag. The items'
 * click handlers write selectedValue and expandedState, which redraws the field with the new value
 * and closes the menu. One focus color drives the indicator, the trailing icon and the label, so
 * all three change together when the field takes focus.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

/**
 * The opt-in is required because the exposed dropdown API used here is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
fun dropdownMenuContent(
    selectedValue: MutableState<String>,
    expandedState: MutableState<Boolean>,
    option: DebugSettingsItem.Dropdown,
    events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    val focusColor = colorResource(com.solrotix.fantasy.lm.football.R.color.dropdown_focus_color)
    // Read-only, so the shown value only changes through a menu pick.
    TextField(
        value = selectedValue.value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(com.solrotix.fantasy.lm.football.R.color.main_text),
            backgroundColor = colorResource(com.evtetec.prism.R.color.main_background),
            focusedIndicatorColor = focusColor,
            focusedTrailingIconColor = focusColor,
            focusedLabelColor = focusColor,
        )
    )
    // Dismissing outside an item collapses the menu without changing the selection.
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false },
        content = DropdownItemsContent(expandedState, selectedValue, option, events)
    )
}
