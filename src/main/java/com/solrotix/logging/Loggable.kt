package com.solrotix.logging

/**
 * Supplies the tag that logError passes along with each message.
 */
interface Loggable {

    /**
     * The tag to be used for log messages; by default made from the class name ([makeLogTag]).
     */
    val logTag: String
        get() = makeLogTag()
}
