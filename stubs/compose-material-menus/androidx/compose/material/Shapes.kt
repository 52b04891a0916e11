// Stand-in for Compose Material 2's MaterialTheme.shapes (androidx.compose.material; Material 2 is not served here):
// the shapes of the served material3 theme.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

val MaterialTheme.shapes: androidx.compose.material3.Shapes
    @Composable
    @ReadOnlyComposable
    get() = androidx.compose.material3.MaterialTheme.shapes
