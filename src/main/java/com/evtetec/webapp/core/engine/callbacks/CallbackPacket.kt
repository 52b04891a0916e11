/*
 * Base command handler called with the raw payload, carrying a version and a usage mode.
 */
package com.evtetec.webapp.core.engine.callbacks

abstract class CallbackPacket(
    val supportsVersion: Int = 1,
    val callbackUsage: CallbackUsage = CallbackUsage.CONSTANT,
) {
    abstract operator fun invoke(payload: String)
}
