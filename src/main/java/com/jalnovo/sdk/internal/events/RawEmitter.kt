/*
 * Delivers any payload to each handler in turn, logging a handler's failure and carrying on with
 * the others.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.internal.logging.StaticLogger

class RawEmitter<PayloadType> : DefaultEventEmitter<PayloadType>() {
    @Synchronized
    fun emit(event: PayloadType) {
        listeners.forEach {
            runCatching {
                it.invoke(event)
            }.onFailure {
                StaticLogger.log(this, "unable to deliver ${event!!::class.simpleName}", it)
            }
        }
    }
}
