// Stand-in for androidx.compose.material:material-ripple (not served here), with the members that the served
// material3 1.1.2 calls at run time: RippleAlpha and rememberRipple, which hands on to the foundation's own press
// indication instead of drawing a ripple (RippleTheme.kt holds the theme, as the library's file of that name does).
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The alpha a ripple is drawn with in each interaction state. */
data class RippleAlpha(
    val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float
)

/** The indication for a pressed control: the foundation's own. */
@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): Indication = LocalIndication.current
