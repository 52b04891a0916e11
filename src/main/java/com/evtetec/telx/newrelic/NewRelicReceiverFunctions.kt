package com.evtetec.telx.newrelic

/**
 * Only the handled-exception call is exposed here, so a receiver delegating to it reports
 * exceptions without sending custom events.
 */
interface NewRelicReceiverFunctions {

    /**
     * Records an exception that has been caught and handled, but still required to be reported to NewRelic.
     *
     * @param throwableToHandle The throwable being reported
     * @param attributes The event attributes
     */
    fun recordHandledException(throwableToHandle: Throwable, attributes: Map<String, Any>?)
}
