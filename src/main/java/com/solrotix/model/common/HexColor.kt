package com.solrotix.model.common

/**
 * A colour as given by the server, in hex text ("#RRGGBB" or "RRGGBB"); [HexColorJsonAdapter] reads
 * it from an object with one "value" field and the string adapters read it from plain text.
 */
data class HexColor(
    val value: String
)
