// Stand-in for Compose Material 2's DropdownMenu and DropdownMenuItem (androidx.compose.material; Material 2 is not
// served here), handing on to the served material3 menu; an item's row content is the material3 item's text.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, modifier, content = content)
}

@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.DropdownMenuItem(
        text = { Row(verticalAlignment = Alignment.CenterVertically, content = content) },
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )
}
