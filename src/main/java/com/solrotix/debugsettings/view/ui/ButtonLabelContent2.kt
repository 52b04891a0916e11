package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.solrotix.debugsettings.models.DebugSettingsItem.DropdownConfirm

/**
 * Button content that shows the button text of [item].
 */
fun ButtonLabelContent2(
    item: DropdownConfirm
): @Composable RowScope.() -> Unit = {
    Text(text = item.buttonText)
}
