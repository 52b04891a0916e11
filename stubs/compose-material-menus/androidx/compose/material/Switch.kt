// Stand-in for Compose Material 2's Switch (androidx.compose.material; Material 2 is not served here), drawn by the
// served androidx.compose.material3.Switch.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    androidx.compose.material3.Switch(checked, onCheckedChange, modifier, enabled = enabled)
}
