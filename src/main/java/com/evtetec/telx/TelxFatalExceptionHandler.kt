package com.evtetec.telx

/**
 * Handler to deal with fatal exceptions that occur during delivery of events to receivers.
 */
interface TelxFatalExceptionHandler {
    /**
     * Function is called when fatal exceptions occur during delivery of events to receivers.
     *
     * @property exception Fatal exception.
     */
    fun handle(exception: TelxFatalException)
}
