/*
 * Bandwidth constraint kinds, each paired with its lowercase string value.
 */
package com.evtetec.dmp

enum class BandwidthConstraint(val value: String) {
    DATA_SAVER("datasaver"),
    LOCAL("local"),
    PLAYLIST("playlist"),
    NONE("none")
}
