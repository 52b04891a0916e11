package com.jalnovo.sdk.sockets

import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.UUID
import org.joda.time.DateTime

/**
 * One event the SDK sends to the event edge: the payload in [data] and the metadata around it (a
 * fresh id, the event type, the schema it follows, where it comes from, when it was made, and the
 * subject template that the session and profile ids fill in before sending).
 */
class EdgeEnvelope<T>(
    val data: T,
    val id: String = UUID.randomUUID().toString(),
    val type: String,
    val schemaUrl: String?,
    val source: String,
    var subject: String? = null,
    val time: DateTime = DateTime()
) {

    /**
     * The type of this envelope with the runtime class of its payload, so a serializer writes the
     * payload's own fields.
     */
    fun dataType(): Type {
        val payloadType: Type = data?.let { it::class.java } ?: Any::class.java
        return Types.newParameterizedType(EdgeEnvelope::class.java, payloadType)
    }

    override fun toString(): String =
        "EdgeEnvelope(data=$data, id=$id, type=$type, schemaUrl=$schemaUrl, source=$source, subject=$subject, time=$time)"
}
