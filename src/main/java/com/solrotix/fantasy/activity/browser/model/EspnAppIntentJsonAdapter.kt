/*
 * Reads and writes EspnAppIntent as a JSON object with a single required "url" string. fromJson
 * scans every key and keeps the last "url" value it sees. It skips all other keys and fails if
 * "url" is null or never appears. toJson writes only that key.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EspnAppIntentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EspnAppIntent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EspnAppIntent").append(')') }

    override fun fromJson(reader: JsonReader): EspnAppIntent {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once rather than at the final missing-property check,
                // because url is non-null.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are skipped so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // url is still null here only when the key never appeared, which gives a missing-property
        // error.
        return EspnAppIntent(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EspnAppIntent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
