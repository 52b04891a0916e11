package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import org.joda.time.DateTime

/**
 * Subclasses supply the start time and URN; the interaction list starts empty and is mutable.
 */
abstract class LogTransaction {
    /**
     * An ordered List of actual service interactions.
     */
    val serviceInteractions: MutableList<ServiceInteraction> = ArrayList()

    /**
     *  The start time of the transaction.
     */
    abstract val startTime: DateTime

    /**
     * A URN identifying this specific transaction.
     */
    abstract val trackingUrn: String
}
