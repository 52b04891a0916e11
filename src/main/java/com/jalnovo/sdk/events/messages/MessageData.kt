package com.jalnovo.sdk.events.messages

/**
 * Base of every payload sent through the events SDK. The type URN and the schema URL describe the
 * payload to the event edge; they travel in the envelope (type and schemaurl), not in the payload,
 * so they are left out of the payload's JSON.
 */
abstract class MessageData(schemaId: String, schemaUrl: String?) {

    /**
     * The type URN of this message, e.g. "urn:dss:event:client:playback:event:v1"; it becomes the
     * envelope type.
     */
    @Transient
    val urn: String = schemaId

    /**
     * Where the schema of this message's payload is published; it becomes the envelope schemaurl.
     * Null when the message names no schema.
     */
    @Transient
    val schemaUrl: String? = schemaUrl
}
