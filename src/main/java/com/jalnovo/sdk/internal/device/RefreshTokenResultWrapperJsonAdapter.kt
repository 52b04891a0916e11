/*
 * Converts RefreshTokenResultWrapper to and from a JSON object whose one key, refreshToken, holds
 * a RefreshTokenResult handled by its own adapter. Parsing nests: this adapter reads the outer
 * object, the RefreshTokenResult adapter reads activeSession, and the ActiveSession adapter reads
 * that object's contents.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenResultWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResultWrapper>() {
    /**
     * selectName matches against this list, yielding 0 for refreshToken and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val refreshTokenResultAdapter: JsonAdapter<RefreshTokenResult> =
        moshi.adapter(RefreshTokenResult::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResultWrapper)"

    override fun fromJson(reader: JsonReader): RefreshTokenResultWrapper {
        var refreshToken: RefreshTokenResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than refreshToken is skipped along with its value. A null refreshToken
            // throws.
            when (reader.selectName(options)) {
                0 -> refreshToken = refreshTokenResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty after the object is closed if refreshToken never appeared.
        return RefreshTokenResultWrapper(
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResultWrapper?) {
        // Accepts non-null values only. Wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        refreshTokenResultAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
