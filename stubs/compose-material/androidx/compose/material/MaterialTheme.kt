// Stand-in for androidx.compose.material (Compose Material 2, not served here): the theme entry point and its
// object as the app calls them, handing on to the served Compose Material 3 (androidx.compose.material3).
package androidx.compose.material

import androidx.compose.runtime.Composable

/**
 * Applies the Material theme to [content]; the theme values are those of the served Material 3 theme.
 */
@Composable
fun MaterialTheme(content: @Composable () -> Unit) {
    androidx.compose.material3.MaterialTheme(content = content)
}

/**
 * The current theme's values, read inside [MaterialTheme].
 */
object MaterialTheme
