// Stand-in for androidx.compose.material.Checkbox, CheckboxColors and CheckboxDefaults (Compose Material 2, not
// served here): the colours are held as Material 2 names them and the box is drawn by the served
// androidx.compose.material3.Checkbox.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The colours of a checkbox: its box when checked and unchecked, and its check mark.
 */
class CheckboxColors(
    val checkedColor: Color,
    val uncheckedColor: Color,
    val checkmarkColor: Color,
)

object CheckboxDefaults {
    @Composable
    fun colors(
        checkedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.secondary,
        uncheckedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        checkmarkColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    ): CheckboxColors = CheckboxColors(checkedColor, uncheckedColor, checkmarkColor)
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
) {
    androidx.compose.material3.Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.CheckboxDefaults.colors(
            checkedColor = colors.checkedColor,
            uncheckedColor = colors.uncheckedColor,
            checkmarkColor = colors.checkmarkColor,
        ),
    )
}
