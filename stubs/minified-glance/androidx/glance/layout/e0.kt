// Stand-in for the minified Glance name androidx.glance.layout.e0 (the size modifiers), handing on to Glance's
// GlanceModifier.width.
package androidx.glance.layout

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier

object e0 {
    @JvmStatic
    fun c(modifier: GlanceModifier, width: Int): GlanceModifier = modifier.width(width.dp)
}
