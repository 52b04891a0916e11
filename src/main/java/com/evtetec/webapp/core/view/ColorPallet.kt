/*
 * Holds two opaque grey Compose colors as fixed constants.
 */
package com.evtetec.webapp.core.view

import androidx.compose.ui.graphics.Color

object ColorPallet {
    val grey60 = Color(0xFF48494A)
    val grey00 = Color(0xFFEDEEF0)
}
