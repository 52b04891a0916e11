/*
 * Sealed, so a when over it is exhaustive: Started and Complete are singletons, and Failure
 * carries an optional message.
 */
package com.solrotix.fantasy.application.telemetry

/**
 * Container of events for [AdobeStandardSessionCallback]
 */
internal sealed class AdobeStandardSessionEvent {

    object Started : AdobeStandardSessionEvent()

    object Complete : AdobeStandardSessionEvent()

    data class Failure(val message: String? = null) : AdobeStandardSessionEvent()
}
