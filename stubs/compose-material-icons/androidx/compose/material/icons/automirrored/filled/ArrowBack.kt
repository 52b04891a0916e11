// Stand-in for androidx.compose.material.icons.automirrored.filled.ArrowBack (material-icons-core, not served here):
// the 24dp back arrow, mirrored in right-to-left layouts, built once with the served ImageVector.Builder.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var arrowBack: ImageVector? = null

val Icons.AutoMirrored.Filled.ArrowBack: ImageVector
    get() = arrowBack ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).path(fill = SolidColor(Color.Black)) {
        // The shaft from the right edge to the head, and the head's two strokes meeting at x = 4.
        moveTo(20f, 11f)
        horizontalLineTo(7.83f)
        lineToRelative(5.59f, -5.59f)
        lineTo(12f, 4f)
        lineToRelative(-8f, 8f)
        lineToRelative(8f, 8f)
        lineToRelative(1.41f, -1.41f)
        lineTo(7.83f, 13f)
        horizontalLineTo(20f)
        close()
    }.build().also { arrowBack = it }
