/*
 * Converts SwitchProfile to and from a JSON object whose only known key is entryPin, using Moshi's
 * String adapter. A missing key and an explicit null both give entryPin = null, so reading never
 * fails for lack of that field.
 */
package com.jalnovo.sdk.internal.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SwitchProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwitchProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entryPin")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "entryPin")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SwitchProfile").append(')')
        }

    override fun fromJson(reader: JsonReader): SwitchProfile {
        var entryPin: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for entryPin and -1 for any other key, which is skipped
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The field is nullable, so no null check follows here, and a repeated key keeps
                // the last value read.
                0 -> entryPin = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return SwitchProfile(
            entryPin = entryPin
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwitchProfile?) {
        // A null SwitchProfile throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("entryPin")
        nullableStringAdapter.toJson(writer, value_.entryPin)
        writer.endObject()
    }
}
