/*
 * Reads and writes Badge as a JSON object with a single required icon key, using a String adapter
 * from the supplied Moshi. During parsing, an icon set to JSON null fails immediately, while an
 * absent icon fails only after the closing brace has been read. Unknown keys and their values are
 * skipped, and a repeated icon keeps the last value. Writing throws on a null Badge.
 */
package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = Strings.buildString(27, "GeneratedJsonAdapter(Badge)")

    override fun fromJson(reader: JsonReader): Badge {
        reader.beginObject()
        var icon: String? = null

        while (reader.hasNext()) {
            // Any other name gets -1 from selectName and falls to the else branch, which skips
            // both the name and its value.
            if (reader.selectName(options) == 0) {
                icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon", "icon", reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return Badge(icon ?: throw Util.missingProperty("icon", "icon", reader))
    }

    override fun toJson(writer: JsonWriter, value: Badge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
