// Stand-in for the minified Glance name androidx.glance.color.b (a day/night colour pair), handing on to Glance's
// ColorProvider(day, night) of androidx.glance.color.
package androidx.glance.color

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

fun b(day: Color, night: Color): ColorProvider = androidx.glance.color.ColorProvider(day, night)
