// Stand-in for androidx.compose.material:material-ripple (not served here), with the members that the served
// material3 1.1.2 calls at run time: RippleAlpha, RippleTheme with LocalRippleTheme, and rememberRipple, which hands
// on to the foundation's own press indication instead of drawing a ripple.
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The alpha a ripple is drawn with in each interaction state. */
data class RippleAlpha(
    val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float
)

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

/** The indication for a pressed control: the foundation's own. */
@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): Indication = LocalIndication.current
