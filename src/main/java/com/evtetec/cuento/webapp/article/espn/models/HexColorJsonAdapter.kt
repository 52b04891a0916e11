/*
 * Reads and writes HexColor as a JSON object with one required string key, value. fromJson fails
 * rather than returning a HexColor when that key is absent or null. toJson writes the key back
 * under the same name.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HexColorJsonAdapter(moshi: Moshi) : JsonAdapter<HexColor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = Strings.buildString(30, "GeneratedJsonAdapter(HexColor)")

    override fun fromJson(reader: JsonReader): HexColor {
        var value: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A JSON null for value throws at once through Util.unexpectedNull, naming both
                // the property and the JSON key.
                0 ->
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
            }
        }
        reader.endObject()
        // A missing value key is reported only after the whole object has been consumed, through
        // Util.missingProperty.
        return HexColor(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HexColor?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
