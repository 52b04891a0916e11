/*
 * Draws a Button setting's label inside a row, showing only its buttonText as plain text.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.solrotix.debugsettings.models.DebugSettingsItem

@Composable
fun RowScope.ButtonLabelContent(setting: DebugSettingsItem.Button) {
    Text(text = setting.buttonText)
}
