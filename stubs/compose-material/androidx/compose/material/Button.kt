// Stand-in for androidx.compose.material.Button and ButtonDefaults (Compose Material 2, not served here): the
// colours are held as Material 2 names them and the button is drawn by the served androidx.compose.material3.Button.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The background and content colours of a button, enabled and disabled.
 */
class ButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
)

object ButtonDefaults {
    /**
     * The disabled background stays translucent here, while Material 2 composites this tint over
     * the surface colour.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        contentColor: Color = androidx.compose.material3.contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = androidx.compose.material3.ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // The button is drawn flat at material3's 0dp resting elevation, unlike Material 2's 2dp, and
    // its default shape is material3's, not shapes.small.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = colors.backgroundColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        content = content,
    )
}
