// Stand-in for androidx.constraintlayout.compose.ConstraintLayout (constraintlayout-compose, not served): the form
// ConstraintLayout(modifier) { ... }, whose children are placed by the links of their constrainAs blocks
// (ConstrainScope.kt). Children are measured with the incoming bounds (wrap content). A side linked to an anchor
// sits its margin away from it; a child linked on both sides of an axis is centred between its two anchors; a child
// given no constraints is placed at the top-start corner, as the library places unconstrained children. The layout
// wraps its children, the margins to its own sides and the chains of children linked to each other, within the
// incoming constraints.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Density

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.reset(); scope.content() }, modifier = modifier) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val scopes = measurables.map { it.parentData as? ConstrainScope }
        val horizontal = AxisLinks(
            this,
            scopes,
            placeables.map { it.width },
            scopes.map { it?.start?.link },
            scopes.map { it?.end?.link }
        )
        val vertical = AxisLinks(
            this,
            scopes,
            placeables.map { it.height },
            scopes.map { it?.top?.link },
            scopes.map { it?.bottom?.link }
        )
        val width = horizontal.wrapExtent().coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = vertical.wrapExtent().coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(horizontal.position(index, width), vertical.position(index, height))
            }
        }
    }
}

/**
 * The links of the children along one axis: [sizes] of the children, and for each the link of its leading side
 * (start or top) and of its trailing side (end or bottom), null where it has none.
 */
private class AxisLinks(
    density: Density,
    scopes: List<ConstrainScope?>,
    private val sizes: List<Int>,
    private val leading: List<AnchorLink?>,
    private val trailing: List<AnchorLink?>
) {
    private val indexById: Map<Any, Int> =
        scopes.withIndex().mapNotNull { (index, scope) -> scope?.let { it.id to index } }.toMap()
    private val leadingMargins = leading.map { link -> link?.let { with(density) { it.margin.roundToPx() } } ?: 0 }
    private val trailingMargins = trailing.map { link -> link?.let { with(density) { it.margin.roundToPx() } } ?: 0 }

    /** The extent the children need: for each, what lies linked before it, its size and what lies linked after. */
    fun wrapExtent(): Int = sizes.indices.maxOfOrNull { before(it, HashSet()) + sizes[it] + after(it, HashSet()) } ?: 0

    /** The space from the layout's leading side to child [index]'s leading side, through the links before it. */
    private fun before(index: Int, visiting: MutableSet<Int>): Int {
        val link = leading[index] ?: return 0
        if (!visiting.add(index)) return 0
        val margin = leadingMargins[index]
        if (link.targetId == ConstrainScope.PARENT_ID) return if (link.targetIsEnd) 0 else margin
        val target = indexById[link.targetId] ?: return 0
        return before(target, visiting) + (if (link.targetIsEnd) sizes[target] else 0) + margin
    }

    /** The space from child [index]'s trailing side to the layout's trailing side, through the links after it. */
    private fun after(index: Int, visiting: MutableSet<Int>): Int {
        val link = trailing[index] ?: return 0
        if (!visiting.add(index)) return 0
        val margin = trailingMargins[index]
        if (link.targetId == ConstrainScope.PARENT_ID) return if (link.targetIsEnd) margin else 0
        val target = indexById[link.targetId] ?: return 0
        return after(target, visiting) + (if (link.targetIsEnd) 0 else sizes[target]) + margin
    }

    /** Child [index]'s offset along the axis in a layout [extent] long. */
    fun position(index: Int, extent: Int): Int = position(index, extent, HashSet())

    private fun position(index: Int, extent: Int, visiting: MutableSet<Int>): Int {
        if (!visiting.add(index)) return 0
        val from = anchorAt(leading[index], extent, visiting)?.let { it + leadingMargins[index] }
        val to = anchorAt(trailing[index], extent, visiting)?.let { it - trailingMargins[index] }
        val size = sizes[index]
        val position = when {
            from != null && to != null -> from + (to - from - size) / 2
            from != null -> from
            to != null -> to - size
            else -> 0
        }
        visiting.remove(index)
        return position
    }

    /** Where the anchor that [link] names lies, or null for no link (or a child that isn't there). */
    private fun anchorAt(link: AnchorLink?, extent: Int, visiting: MutableSet<Int>): Int? {
        if (link == null) return null
        if (link.targetId == ConstrainScope.PARENT_ID) return if (link.targetIsEnd) extent else 0
        val target = indexById[link.targetId] ?: return null
        val start = position(target, extent, visiting)
        return if (link.targetIsEnd) start + sizes[target] else start
    }
}
