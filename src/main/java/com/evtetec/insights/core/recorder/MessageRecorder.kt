/*
 * Recorder role that accepts Message objects for logging.
 */
package com.evtetec.insights.core.recorder

interface MessageRecorder : Recorder {
    fun recordMessage(message: Message)
}
