package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem

/**
 * The button's label beside the button; a press is sent as a ButtonPress event with no payload.
 */
@Composable
fun showDebugSettingsButton(
    button: DebugSettingsItem.Button,
    events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(button.label)
        // The click lambda is rebuilt only when the button or the subject changes.
        val onClick = remember(button, events) {
            { events.onNext(DebugSettingsEvent.ButtonPress(button.id, null, button.closeDebugSettings)) }
        }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(start = 16.dp).testTag("Debug_Settings_Button"),
        ) {
            ButtonLabelContent(button)
        }
    }
}
