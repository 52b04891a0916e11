/*
 * Builds the column content of a DropdownConfirm menu, with one item for each entry in options, in
 * list order. A click writes that option into the caller's selectedState and sets expandedState to
 * false, which closes the menu. The items change only these two states and send no event.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.solrotix.debugsettings.models.DebugSettingsItem.DropdownConfirm

/**
 * Dropdown menu content with one item per option of [menuModel].
 */
fun DropdownMenuContent(
    menuModel: DropdownConfirm,
    selectedState: MutableState<String>,
    expandedState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for (label in menuModel.options) {
        // The tag is "dropdownMenuItem" followed by the option, so option "A" is tagged
        // "dropdownMenuItemA". Repeated options give repeated tags.
        DropdownMenuItem(modifier = Modifier.testTag("dropdownMenuItem$label"),
            onClick = {
                selectedState.value = label
                expandedState.value = false
            },
            content = DropdownMenuItemLabel(label = label))
    }
}
