// Stand-in for androidx.compose.material:material-ripple (not served here): RippleTheme and LocalRippleTheme, which
// the served material3 1.1.2 reads through this file's class (RippleThemeKt).
package androidx.compose.material.ripple

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Gives the colour and alpha of the ripples below it. */
interface RippleTheme {
    @Composable
    fun defaultColor(): Color

    @Composable
    fun rippleAlpha(): RippleAlpha
}

/** The ripple theme that a Material theme provides. */
val LocalRippleTheme: ProvidableCompositionLocal<RippleTheme> = staticCompositionLocalOf {
    object : RippleTheme {
        @Composable
        override fun defaultColor(): Color = Color.Black

        @Composable
        override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
    }
}
