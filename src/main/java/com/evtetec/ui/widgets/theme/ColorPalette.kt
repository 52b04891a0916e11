/*
 * Holds shared Compose color constants, currently a single dark grey.
 */
package com.evtetec.ui.widgets.theme

import androidx.compose.ui.graphics.Color

public object ColorPalette {

    public val grey60: Color = Color(0xFF48494A)
}
