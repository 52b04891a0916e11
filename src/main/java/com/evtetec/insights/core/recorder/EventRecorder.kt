/*
 * Recorder role that accepts Event objects, including subclasses such as DefaultEvent.
 */
package com.evtetec.insights.core.recorder

interface EventRecorder : Recorder {
    fun recordEvent(event: Event)
}
