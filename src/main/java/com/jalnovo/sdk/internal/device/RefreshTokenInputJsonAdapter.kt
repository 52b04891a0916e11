/*
 * Reads and writes RefreshTokenInput as {"refreshToken": "..."} through Moshi's String adapter.
 * fromJson walks the object once, ignores other keys, and throws if refreshToken is null or
 * absent, so a parsed instance always holds a non-null token. toJson writes just that one field.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "refreshToken"
    )

    override fun toString(): String {
        // 39 is 21 for the prefix, plus 17 for the class name, plus 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("RefreshTokenInput")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RefreshTokenInput {
        // Stays null until the key is seen; if the key repeats, the last occurrence wins.
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
            }
        }
        reader.endObject()

        return RefreshTokenInput(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenInput?) {
        // A null instance throws instead of being written as JSON null, unless the adapter is
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

}
