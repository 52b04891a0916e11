/*
 * Names a follow-up step for an error; the empty companion lets other code add extension functions
 * on ErrorAction.Companion.
 */
package com.solrotix.media.init.error

enum class ErrorAction {
    ApplicationRegistration,
    None,
    Configuration,
    Retry,
    Authentication,
    Unknown,
    ;

    companion object
}
