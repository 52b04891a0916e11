// Stand-in for androidx.constraintlayout.compose.ConstraintLayout (constraintlayout-compose, not served):
// only the form the player's screen calls, ConstraintLayout(modifier) { ... }. Children that are given no
// constraints are measured with the incoming bounds and placed at the top-start corner, as the library
// places unconstrained children; the layout wraps the largest child within the incoming constraints.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/** The receiver of a ConstraintLayout's content. */
class ConstraintLayoutScope

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
