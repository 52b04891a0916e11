// Stand-in for androidx.compose.material.TopAppBar (Compose Material 2, not served here): a Material 2 app bar
// (56dp high, navigation icon, title, actions) drawn with the served foundation and material3.Surface; the
// content colour is handed to the title and icons.
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default background is the Material 3 scheme's primary, not Material 2's
 * colors.primarySurface.
 */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    contentColor: Color = androidx.compose.material3.contentColorFor(backgroundColor),
    elevation: Dp = 4.dp,
) {
    androidx.compose.material3.Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        shadowElevation = elevation,
    ) {
        CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides contentColor) {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (navigationIcon == null) {
                    Box(Modifier.width(12.dp))
                } else {
                    Row(Modifier.fillMaxHeight().width(68.dp), verticalAlignment = Alignment.CenterVertically) {
                        navigationIcon()
                    }
                }
                // The title gets no h6 text style here, unlike Material 2, which wraps it in that
                // style.
                Row(
                    Modifier.fillMaxHeight().weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    title()
                }
                // Actions keep the full content alpha here, unlike Material 2, which dims them to
                // ContentAlpha.medium.
                Row(
                    Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    content = actions,
                )
            }
        }
    }
}
