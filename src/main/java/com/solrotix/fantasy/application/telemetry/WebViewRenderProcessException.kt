package com.solrotix.fantasy.application.telemetry

/**
 * An [Exception] that captures [WebViewRenderProcessGoneEvent]s, such as a crashed or out-of-memory web view renderer.
 *
 * @param message The detail message for this exception.
 */
class WebViewRenderProcessException(message: String) : Exception(message)
