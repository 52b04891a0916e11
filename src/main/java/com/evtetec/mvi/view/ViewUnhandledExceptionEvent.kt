/*
 * Pairs a throwable with the name of the class it came from, as an error event.
 */
package com.evtetec.mvi.view

import com.evtetec.telx.TelxErrorEvent

data class ViewUnhandledExceptionEvent(val className: String, override val throwable: Throwable) : TelxErrorEvent {

    /**
     * Built again on each read from className; the throwable is not included in the message.
     */
    override val message: String
        get() = "Unhandled exception in View: ${className}"
}
