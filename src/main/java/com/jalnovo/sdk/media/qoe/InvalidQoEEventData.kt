/*
 * A Throwable, not an Exception, whose message property is overridden as non-null.
 */
package com.jalnovo.sdk.media.qoe

class InvalidQoEEventData(override val message: String) : Throwable(message)
