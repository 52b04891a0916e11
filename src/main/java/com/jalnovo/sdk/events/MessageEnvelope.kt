package com.jalnovo.sdk.events

import org.joda.time.DateTime

/**
 * id and time are required; data is the decoded payload, or null when absent.
 */
data class MessageEnvelope(
        val source: String,
        val time: DateTime,
        val id: String,
        val type: String,
        val schemaUrl: String?,
        val data: Any?,
        val dataContentType: String?,
        val dataContentEncoding: String?,
        /*
            the "subject" of a message for an apiscope, agent_id, etc.
         */
        val subject: String?
)
