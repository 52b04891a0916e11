/*
 * Renders a DropdownConfirm setting as a label above a row holding a read-only dropdown and a send
 * button. The chosen option and the menu's open flag live in remembered Compose state local to
 * this call. The clickable overlay flips the flag, a menu item stores its option and closes the
 * menu, and the button publishes a ButtonPress event on the shared events subject carrying the
 * setting id, the current choice and closeDebugSettings.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem
import io.reactivex.subjects.PublishSubject

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderDropdownSection(
    c: DebugSettingsItem.DropdownConfirm,
    events: PublishSubject<DebugSettingsEvent>
) {
    val options = c.options
    // options.first() below would throw on an empty list, so nothing at all is drawn when there
    // are no options, not even the label.
    if (options.isEmpty()) return

    // Starts at the first option and is remembered without keys, so the user's pick survives
    // recomposition; a new c with different options does not reset it here.
    var selectedOption by remember { mutableStateOf(options.first()) }
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = c.label,
            modifier = Modifier.padding(bottom = 8.dp).testTag("labelText"),
            style = MaterialTheme.typography.body1
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets this column take the row width left over after the button, so the
            // button keeps its natural size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, MaterialTheme.shapes.medium)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .weight(1f)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Because the field is readOnly and onValueChange ignores input, it only
                    // displays selectedOption and typing cannot change it.
                    TextField(
                        value = selectedOption,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().testTag("dropdownTextField"),
                        readOnly = true,
                        label = { Text("Select an option") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )
                    // Transparent overlay that opens the menu, since the text field itself is read-only
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clickable { expanded = !expanded }
                            .semantics { role = Role.Button }
                            .testTag("dropdownArea")
                    )
                    // Visibility follows expanded alone; tapping outside sets it false without
                    // touching the selection.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.testTag("dropdownMenu")
                    ) {
                        c.options.forEach { option ->
                            DropdownMenuItem(onClick = {
                                selectedOption = option
                                expanded = false
                            }) {
                                Text(option)
                            }
                        }
                    }
                }
            }
            // The remembered lambda is keyed on events and c, yet it reads selectedOption through
            // the state delegate at click time, so it sends the latest pick. With options [a, b]
            // and b chosen, a press emits ButtonPress(c.id, b, c.closeDebugSettings).
            Button(
                onClick = remember(events, c) {
                    { events.onNext(DebugSettingsEvent.ButtonPress(c.id, selectedOption, c.closeDebugSettings)) }
                },
                modifier = Modifier.padding(start = 16.dp).testTag("sendButton")
            ) {
                Text(c.buttonText)
            }
        }
    }
}
