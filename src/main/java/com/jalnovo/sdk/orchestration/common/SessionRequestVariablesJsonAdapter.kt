/*
 * Moshi adapter for SessionRequestVariables, which has no properties. Reading consumes one JSON
 * object, ignores every key and returns a new instance. Writing always emits an empty object.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionRequestVariablesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionRequestVariables>() {
    /**
     * With no names in the list, selectName returns -1 for every key, so the skip branch handles
     * all input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): SessionRequestVariables {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionRequestVariables()
    }

    override fun toJson(writer: JsonWriter, value_: SessionRequestVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for SessionRequestVariables and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SessionRequestVariables").append(')') }
}
