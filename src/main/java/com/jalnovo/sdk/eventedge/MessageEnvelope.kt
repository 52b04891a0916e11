package com.jalnovo.sdk.eventedge

import java.util.UUID
import org.joda.time.DateTime

/**
 * One event as the event edge carries it: the payload in data and the metadata around it. Every
 * field has a default, so an envelope built from a payload alone gets a fresh id, the current
 * time and a JSON content type.
 */
data class MessageEnvelope(
    val data: Any? = null,
    val id: String = UUID.randomUUID().toString(),
    val type: String = "",
    val schemaUrl: String? = null,
    val source: String = "",
    val time: DateTime = DateTime(),
    val dataContentType: String? = "application/json; charset=utf-8",
    val dataContentEncoding: String? = null,
    /*
        the "subject" of a message for an apiscope, agent_id, etc.
     */
    var subject: String? = null
)
