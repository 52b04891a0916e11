// Stand-in for androidx.compose.material.SliderColors and SliderDefaults (Compose Material 2, not served here): the
// colours of a slider's thumb and track, enabled and disabled, as Material 2 names them; the defaults come from the
// served Material 3 theme.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colours a slider is drawn with: its thumb, and its track on the active (before the thumb) and inactive side.
 */
interface SliderColors {
    @Composable
    fun thumbColor(enabled: Boolean): State<Color>

    @Composable
    fun trackColor(enabled: Boolean, active: Boolean): State<Color>
}

private class DefaultSliderColors(
    private val thumbColor: Color,
    private val disabledThumbColor: Color,
    private val activeTrackColor: Color,
    private val inactiveTrackColor: Color,
    private val disabledActiveTrackColor: Color,
    private val disabledInactiveTrackColor: Color,
) : SliderColors {
    @Composable
    override fun thumbColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) thumbColor else disabledThumbColor)

    @Composable
    override fun trackColor(enabled: Boolean, active: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (active) activeTrackColor else inactiveTrackColor
            } else {
                if (active) disabledActiveTrackColor else disabledInactiveTrackColor
            }
        )
}

object SliderDefaults {
    @Composable
    fun colors(
        thumbColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        disabledThumbColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        activeTrackColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        inactiveTrackColor: Color = activeTrackColor.copy(alpha = 0.24f),
        disabledActiveTrackColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
        disabledInactiveTrackColor: Color = disabledActiveTrackColor.copy(alpha = 0.12f),
    ): SliderColors = DefaultSliderColors(
        thumbColor,
        disabledThumbColor,
        activeTrackColor,
        inactiveTrackColor,
        disabledActiveTrackColor,
        disabledInactiveTrackColor,
    )
}
