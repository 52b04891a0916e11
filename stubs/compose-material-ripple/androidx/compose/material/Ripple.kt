// Stand-in for androidx.compose.material.ripple(bounded, radius, color) of androidx.compose.material:material
// (not served here): the ripple indication for a control. The served material3 1.1.2 has no ripple() of its own and
// draws its ripples through rememberRipple, so this hands on to that (stubs/compose-material-ripple).
package androidx.compose.material

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The ripple indication: unbounded ones spread past the control up to [radius]; [color] unspecified takes the theme's. */
@Composable
fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): Indication = rememberRipple(bounded = bounded, radius = radius, color = color)
