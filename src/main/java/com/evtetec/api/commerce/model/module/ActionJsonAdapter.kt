/*
 * Reads and writes Action as a JSON object whose single key is url, using a String adapter from
 * the supplied Moshi. Parsing skips unknown keys and overwrites url if the key repeats. A null url
 * is rejected the moment it is read, and a missing url only after the whole object has been
 * consumed. Writing refuses a null Action outright instead of emitting JSON null.
 */
package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = Strings.buildString(28, "GeneratedJsonAdapter(Action)")

    override fun fromJson(reader: JsonReader): Action {
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing check runs after endObject, so the reader has already passed the closing
        // brace when the error is raised.
        return Action(url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
