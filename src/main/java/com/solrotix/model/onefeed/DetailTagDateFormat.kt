/*
 * Two date format modes, each carrying its lowercase string form in format.
 */
package com.solrotix.model.onefeed

enum class DetailTagDateFormat(val format: String) {
    RELATIVE("relative"),
    FORMATTED("formatted"),
}
