/*
 * Reads and writes SessionProfile as a JSON object with keys id and parentalControls. It delegates
 * to a String adapter and to the SessionParentalControls adapter from Moshi. fromJson accepts keys
 * in any order and skips unknown ones. id must be present and non-null, while parentalControls may
 * be null or missing. toJson writes both keys in the same order as options.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SessionProfile].
 *
 */
public class SessionProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SessionProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentalControls")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableSessionParentalControlsAdapter: JsonAdapter<SessionParentalControls?> =
            moshi.adapter(SessionParentalControls::class.java,
                    emptySet(), "parentalControls")

    override fun toString(): String = "GeneratedJsonAdapter(SessionProfile)"

    override fun fromJson(reader: JsonReader): SessionProfile {
        reader.beginObject()
        var id: String? = null
        var parentalControls: SessionParentalControls? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws immediately; if the id key is duplicated, the last value
                // is kept.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                // Null is accepted here, and nested parental controls are parsed by their own
                // adapter.
                1 -> parentalControls = nullableSessionParentalControlsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"parentalControls":null} gets through the loop but throws missingProperty
        // here, because id was never set.
        return SessionProfile(
                id = id  ?: throw Util.missingProperty("id", "id", reader),
                parentalControls = parentalControls
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("parentalControls")
        nullableSessionParentalControlsAdapter.toJson(writer, value_.parentalControls)
        writer.endObject()
    }
}
