/*
 * Reads and writes MediaVideoShareLinkAction JSON objects, using one shared String adapter for the
 * url, type and fullURL keys. Every field is nullable, so missing keys and JSON nulls both become
 * null and no per-field errors are collected. Unknown keys are skipped.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class MediaVideoShareLinkActionJsonAdapter(moshi: Moshi) : JsonAdapter<MediaVideoShareLinkAction>() {
    /**
     * Indices map to the when branches: 0 url, 1 type, 2 fullURL.
     */
    private val options = JsonReader.Options.of("url", "type", "fullURL")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): MediaVideoShareLinkAction? {
        reader.beginObject()
        var url: String? = null
        var type: String? = null
        var fullURL: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // There is no null check here: a JSON null overwrites any earlier value, and a
                    // repeated key keeps the last value read.
                    url = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    type = value
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    fullURL = value
                }
            }
        }
        reader.endObject()

        // Example: {"url": "a", "fullURL": null, "x": 2} skips x and returns url "a" with type and
        // fullURL null.
        return MediaVideoShareLinkAction(
            url = url,
            type = type,
            fullURL = fullURL
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaVideoShareLinkAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("fullURL")
        stringAdapter.toJson(writer, value.fullURL)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // The 54 only presizes the builder.
        return buildString(54) {
            append("GeneratedJsonAdapter(MediaVideoShareLinkAction)")
        }
    }
}
