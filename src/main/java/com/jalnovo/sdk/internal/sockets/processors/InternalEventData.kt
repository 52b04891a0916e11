package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.sockets.EdgeMoshi

/**
 * The data of an internal event as its message class. Over the socket the data comes already read
 * into the class that [InternalUrnTypeMappings] names; over HTTP an object payload comes as its
 * JSON text, which is read here.
 */
internal inline fun <reified T : Any> MessageEnvelope.internalEventData(): T? {
    return when (val value = data) {
        is T -> value
        is String -> EdgeMoshi.deserialize<T>(value, T::class.java)
        else -> null
    }
}
