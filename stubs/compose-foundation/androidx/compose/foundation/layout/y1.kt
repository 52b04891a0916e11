// Stand-in for the minified class y1 of androidx.compose.foundation.layout (the size modifiers, SizeKt, as the app's
// minified build named them); each member hands on to the served foundation-layout modifier that does that work.
// Other parts' call sites use further members (a, b, c, d, f, l): add them here as they are worked out.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object y1 {
    /** `Modifier.size(width, height)`. */
    @JvmStatic
    fun m(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /**
     * `Modifier.wrapContentSize()` in its defaults form (`$default` mask 3: alignment Center, not unbounded).
     */
    @JvmStatic
    fun r(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()
}
