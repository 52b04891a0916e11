/*
 * Immutable record of one incoming edge message; Moshi reads and writes it through
 * EdgeInMessageJsonAdapter, which decides which fields may be absent or null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
@Keep
data class EdgeInMessage(
    val id: UUID,
    val type: String,
    val data: Any?,
    val schemaurl: String,
    val source: String,
    val specversion: String,
    val time: DateTime,
    val datacontentype: String?,
    val datacontentencoding: String?,
    val subject: String? = null
)
