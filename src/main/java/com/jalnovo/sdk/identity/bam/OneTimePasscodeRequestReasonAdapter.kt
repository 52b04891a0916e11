/*
 * Reads and writes OneTimePasscodeRequestReason as a JSON string for Moshi, delegating the mapping
 * to the sealed class's companion.
 */
package com.jalnovo.sdk.identity.bam

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

class OneTimePasscodeRequestReasonAdapter : JsonAdapter<OneTimePasscodeRequestReason>() {
    @FromJson
    override fun fromJson(reader: JsonReader): OneTimePasscodeRequestReason? {
        // An IOException while reading the string yields null instead of failing the parse.
        return try {
            val next = reader.nextString()
            OneTimePasscodeRequestReason.fromString(next)
        } catch (e: IOException) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OneTimePasscodeRequestReason?) {
        // A non-null reason is written as its wire string; a null reason writes a JSON null.
        value?.run {
            writer.value(OneTimePasscodeRequestReason.fromValue(this))
        } ?: writer.nullValue()
    }
}
