package com.evtetec.telx

/**
 * Top-level event to signal that a problem exists related to TelX.
 * Upon observing a problem event, the warn log function will be called.
 *
 * @property message Message.
 * @property throwable Throwable.
 */
interface TelxProblemEvent : TelxEvent {
    /**
     * Null means no message is appended to the log line.
     */
    val message: String?
    val throwable: Throwable?
}
