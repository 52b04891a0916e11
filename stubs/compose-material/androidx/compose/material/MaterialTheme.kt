// Stand-in for androidx.compose.material (Compose Material 2, not served here): the theme entry point and its
// object as the app calls them. The Material 2 colours and typography are provided to the content (read back
// through MaterialTheme.colors / MaterialTheme.typography), and the content is drawn inside the served Compose
// Material 3 theme (androidx.compose.material3).
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalColors = staticCompositionLocalOf { lightColors() }
internal val LocalTypography = staticCompositionLocalOf { Typography() }

/**
 * Applies the Material theme to [content]; the theme values are those of the served Material 3 theme.
 */
@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalColors provides colors, LocalTypography provides typography) {
        androidx.compose.material3.MaterialTheme(content = content)
    }
}

/**
 * The current theme's values, read inside [MaterialTheme].
 */
object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
