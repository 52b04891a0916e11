/*
 * Lists three Atmos support levels, each carrying a convivaCode string equal to its constant name.
 */
package com.fentatia.player

enum class AtmosSupportLevel(val convivaCode: String) {
    Native("Native"),
    Passthrough("Passthrough"),
    Unsupported("Unsupported")
}
