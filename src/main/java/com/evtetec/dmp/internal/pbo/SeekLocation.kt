/*
 * Lists the positions a seek can snap to; seekLocation is the default for both snap properties.
 */
package com.evtetec.dmp.internal.pbo

enum class SeekLocation {
    start,
    end,
    seekLocation
}
