package com.evtetec.mvi.events

/**
 * Details of a Share interaction event.
 */

enum class ShareDetail(val value: String) {
    /**
     * The value strings are the event detail text, so renaming them changes the recorded data.
     */
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success"),
}
