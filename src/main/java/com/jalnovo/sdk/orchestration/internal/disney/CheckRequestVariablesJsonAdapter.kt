/*
 * Converts CheckRequestVariables to and from {"email": "..."}. fromJson scans every key, keeps
 * email, skips any other key with its value, and rejects a missing or null email; toJson writes
 * the single email field.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<CheckRequestVariables>() {
    private val options = JsonReader.Options.of("email")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    override fun toString(): String {
        val stringBuilderAction: StringBuilder.() -> Unit = {
            append("GeneratedJsonAdapter(")
                .append("CheckRequestVariables")
                .append(')')
        }
        // 43 = 21 + 21 + 1 characters, so the builder never has to grow.
        return StringBuilder(43).apply(stringBuilderAction).toString()
    }

    override fun fromJson(reader: JsonReader): CheckRequestVariables {
        reader.beginObject()
        var email: String? = null
        // For {"x":1,"email":"e"}, x is skipped by name and value, and the loop stops at the
        // closing brace, which endObject then consumes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (email == null) throw Util.missingProperty("email", "email", reader) else return CheckRequestVariables(email)
    }

    override fun toJson(writer: JsonWriter, value_: CheckRequestVariables?) {
        // Writing null is refused here; wrapping the adapter with nullSafe() makes it emit JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
