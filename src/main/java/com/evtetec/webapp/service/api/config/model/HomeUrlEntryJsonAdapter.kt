/*
 * Reads and writes HomeUrlEntry as a JSON object with "key" and "url" string fields through
 * Moshi's streaming API. fromJson collects both fields in any order and skips unknown names. It
 * builds the entry only after the object ends. toJson writes the fields in key-then-url order.
 */
package com.evtetec.webapp.service.api.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeUrlEntryJsonAdapter(moshi: Moshi) : JsonAdapter<HomeUrlEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    override fun fromJson(reader: JsonReader): HomeUrlEntry {
        var key: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once, so a field present as null fails
                // with a different error than a missing one.
                0 -> key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws a missing-property error here. If a name repeats,
        // the last value read wins.
        return HomeUrlEntry(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeUrlEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HomeUrlEntry").append(')')
    }
}
