// Stand-in for the minified class e1 of androidx.compose.foundation (the focusable modifier, FocusableKt, as the app's
// minified build named it); each member hands on to the served foundation modifier that does that work.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object e1 {
    /**
     * `Modifier.focusable(enabled = false)` in its defaults form (`$default` mask 2: the interaction source defaulted).
     * Its one callers' argument, the same at every call site, was dropped by the minifier: both call sites are images
     * that the screen never focuses.
     */
    @JvmStatic
    fun b(modifier: Modifier, mask: Int): Modifier = modifier.focusable(enabled = false)
}
