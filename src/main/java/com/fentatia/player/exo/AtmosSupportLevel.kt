/*
 * Lists Atmos support levels, each carrying a code string equal to its name.
 */
package com.fentatia.player.exo

enum class AtmosSupportLevel(val convivaCode: String) {
    Native("Native"),
    Passthrough("Passthrough"),
    Unsupported("Unsupported")
}
