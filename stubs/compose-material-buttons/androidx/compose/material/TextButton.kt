// Stand-in for androidx.compose.material's TextButton, IconToggleButton, the painter Icon, ButtonDefaults.textButtonColors,
// LocalContentColor and LocalContentAlpha (Compose Material 2, not served here), handing on to the served
// androidx.compose.material3 ones.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The content colour that Material 2's components read: the same composition local as Material 3's, so
 * content inside the served Material 3 containers picks up their colour.
 */
val LocalContentColor: ProvidableCompositionLocal<Color>
    get() = androidx.compose.material3.LocalContentColor

/**
 * The alpha of the content colour; Material 2's default is full (ContentAlpha.high on a light theme is 1).
 */
val LocalContentAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }

/**
 * A text button's colours: transparent background, primary-coloured content, as Material 2's defaults.
 */
@Composable
fun ButtonDefaults.textButtonColors(
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    disabledContentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
): ButtonColors = ButtonColors(backgroundColor, contentColor, backgroundColor, disabledContentColor)

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.ButtonDefaults.textButtonColors(
            containerColor = colors.backgroundColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        content = content,
    )
}

@Composable
fun IconToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        content = content,
    )
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    androidx.compose.material3.Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
