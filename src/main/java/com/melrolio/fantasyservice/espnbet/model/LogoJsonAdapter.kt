/*
 * Reads and writes Logo's two required strings, light and dark, with Moshi. Neither parameter has
 * a default, so fromJson builds Logo directly, with no mask and no reflection.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A Kotlin codegen [JsonAdapter] for [Logo].
 */
public class LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Logo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "light")

    /**
     * 26 is the length of "GeneratedJsonAdapter(Logo)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Logo").append(')')
    }

    override fun fromJson(reader: JsonReader): Logo {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails immediately through unexpectedNull, before the
                // rest of the object is read.
                0 -> light = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light", reader)
                1 -> dark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark", "dark", reader)
            }
        }
        reader.endObject()
        // An absent key is detected only here, after endObject, and raises the missingProperty
        // exception naming that key.
        return Logo(
                light = light ?: throw Util.missingProperty("light", "light", reader),
                dark = dark ?: throw Util.missingProperty("dark", "dark", reader)
        )
    }

    /**
     * Writes light and then dark, always both. A null Logo is refused, so callers must use
     * nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Logo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        stringAdapter.toJson(writer, value_.light)
        writer.name("dark")
        stringAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
