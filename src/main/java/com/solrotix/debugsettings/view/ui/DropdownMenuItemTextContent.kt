package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Row content of a dropdown menu item that shows [text].
 */
fun DropdownMenuItemTextContent(
    text: String
): @Composable RowScope.() -> Unit = {
    Text(text = text)
}
