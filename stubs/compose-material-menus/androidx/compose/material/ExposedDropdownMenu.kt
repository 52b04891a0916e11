// Stand-in for Compose Material 2's exposed dropdown menu (androidx.compose.material.ExposedDropdownMenuBox, its
// scope and ExposedDropdownMenuDefaults; Material 2 is not served here), handing on to the served material3 one.
// As in Material 2, the whole box is the menu's anchor; the trailing arrow is drawn here, as the icon libraries that
// material3's own arrow needs are not served.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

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
    /** The 24dp drop-down triangle, built once (the icon libraries are not served here). */
    private val arrowDropDown: ImageVector by lazy {
        ImageVector.Builder("Filled.ArrowDropDown", 24.dp, 24.dp, 24f, 24f)
            .path(fill = SolidColor(Color.Black)) {
                moveTo(7f, 10f)
                lineToRelative(5f, 5f)
                lineToRelative(5f, -5f)
                close()
            }
            .build()
    }

    /**
     * The arrow at the end of the box: pointing down while the menu is closed, turned up while it is open.
     */
    @Composable
    fun TrailingIcon(expanded: Boolean) {
        androidx.compose.material3.Icon(arrowDropDown, null, Modifier.rotate(if (expanded) 180f else 0f))
    }
}
