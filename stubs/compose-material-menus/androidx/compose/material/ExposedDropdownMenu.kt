// Stand-in for Compose Material 2's exposed dropdown menu (androidx.compose.material.ExposedDropdownMenuBox, its
// scope and ExposedDropdownMenuDefaults; Material 2 is not served here), handing on to the served material3 one.
// As in Material 2, the whole box is the menu's anchor.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope of an [ExposedDropdownMenuBox]'s content: the menu that drops down from the box.
 */
class ExposedDropdownMenuBoxScope internal constructor(
    private val scope: androidx.compose.material3.ExposedDropdownMenuBoxScope,
) {
    @Composable
    fun ExposedDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        scope.ExposedDropdownMenu(expanded, onDismissRequest, modifier, content)
    }
}

@ExperimentalMaterialApi
@Composable
fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    androidx.compose.material3.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier) {
        val scope = ExposedDropdownMenuBoxScope(this)
        Box(Modifier.menuAnchor()) { scope.content() }
    }
}

object ExposedDropdownMenuDefaults {
    /**
     * The arrow at the end of the box: up while the menu is open, down while it is closed.
     */
    @Composable
    fun TrailingIcon(expanded: Boolean) {
        androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
    }
}
