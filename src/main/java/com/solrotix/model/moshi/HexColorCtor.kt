/*
 * Exposes the HexColor constructor as a plain (String) -> HexColor function.
 */
package com.solrotix.model.moshi

import com.solrotix.model.common.HexColor

internal object HexColorCtor {

    val ctor: (String) -> HexColor = ::HexColor
}
