package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

/**
 * Moshi adapter for converting between [UUID] objects and their standard string form.
 */
class UUIDAdapter {

    /**
     * Deserialize a JSON string to UUID; a string that is no UUID fails the read.
     */
    @FromJson
    fun deserialize(json: String): UUID = UUID.fromString(json)

    /**
     * Serialize a UUID to its JSON string.
     */
    @ToJson
    fun serialize(src: UUID): String = src.toString()
}
