// Stand-in for the minified name com.google.firebase.b as the widget calls it: Glance's padding modifier on all
// four sides (androidx.glance.layout.padding), in dp.
package com.google.firebase

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

object b {
    @JvmStatic
    fun c(modifier: GlanceModifier, padding: Float): GlanceModifier = modifier.padding(padding.dp)
}
