/*
 * Enumerates detail tag kinds keyed by their string value, with OTHER as the fallback for anything
 * unrecognized.
 */
package com.solrotix.model.onefeed

enum class DetailTagType(val type: String) {
    PHOTO("photo"),
    PUBLICATION("publication"),
    VIDEO("video"),
    LABEL("label"),
    DURATION("duration"),
    DATE("date"),
    COUNT("count"),
    OTHER("")

    ;



    companion object{
        /**
         * Matching is exact and case-sensitive; unknown strings, and the empty string that OTHER
         * itself holds, map to OTHER.
         */
        fun fromString(wanted: String): DetailTagType =
            values().find { it.type == wanted } ?: OTHER
    }
}
