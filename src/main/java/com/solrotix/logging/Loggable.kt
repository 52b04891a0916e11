package com.solrotix.logging

/**
 * Supplies the tag that logError passes along with each message.
 */
interface Loggable {

    /**
     * The tag to be used for log messages.
     */
    val logTag: String
}
