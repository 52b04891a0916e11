/*
 * Converts RefreshTokenMutationRequestVariables to and from a JSON object with one key,
 * refreshToken. Its value is delegated to the adapter that Moshi supplies for RefreshTokenInput.
 * Reading ignores unknown keys and requires refreshToken, and writing emits exactly that one key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenMutationRequestVariablesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenMutationRequestVariables>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val refreshTokenInputAdapter: JsonAdapter<RefreshTokenInput> =
        moshi.adapter(RefreshTokenInput::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenMutationRequestVariables)"

    override fun fromJson(reader: JsonReader): RefreshTokenMutationRequestVariables {
        var refreshToken: RefreshTokenInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is refreshToken. -1 is any other name, whose key and value are both skipped
            // so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> refreshToken = refreshTokenInputAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an object lacking refreshToken is fully consumed
        // before missingProperty is thrown.
        return RefreshTokenMutationRequestVariables(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenMutationRequestVariables?) {
        // Accepts non-null values only. Callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        refreshTokenInputAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
