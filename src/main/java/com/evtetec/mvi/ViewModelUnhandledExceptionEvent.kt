package com.evtetec.mvi

import com.evtetec.telx.TelxErrorEvent

/**
 * Error event for an exception that was not handled in a view model.
 */
data class ViewModelUnhandledExceptionEvent(
    val className: String,
    override val throwable: Throwable,
) : TelxErrorEvent {
    /**
     * Carries only the class name; the throwable holds the details.
     */
    override val message: String
        get() = "Unhandled exception in ViewModel: $className"
}
