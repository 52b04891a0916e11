/*
 * Converts `GraphQlToken` to and from JSON. All five properties are required and non-null: an
 * explicit null throws while the keys are read, and an absent key throws once the object is
 * closed. The three string fields share one String adapter, and unknown keys are skipped. `toJson`
 * writes the five constructor properties in a fixed order; `generatedOn` is neither written nor
 * read, so every parsed token gets a fresh timestamp.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.token.AccessTokenType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQlTokenJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlToken>() {
    /**
     * The index of each name here is the branch number in `fromJson`: 0 is `accessToken` through 4
     * is `refreshToken`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "accessTokenType", "tokenType", "expiresIn", "refreshToken")

    /**
     * One adapter serves `accessToken`, `tokenType` and `refreshToken`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    private val accessTokenTypeAdapter: JsonAdapter<AccessTokenType> =
        moshi.adapter(AccessTokenType::class.java, emptySet(), "accessTokenType")

    /**
     * Uses the primitive int adapter, so a fractional or out-of-range number such as 3600.5 fails
     * to parse.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "expiresIn")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GraphQlToken").append(')') }

    override fun fromJson(reader: JsonReader): GraphQlToken {
        var accessToken: String? = null
        var accessTokenType: AccessTokenType? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws `JsonDataException` at once, naming the field; if a key
                // repeats, the last value wins.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                    "accessToken", reader)
                1 -> accessTokenType = accessTokenTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessTokenType", "accessTokenType", reader)
                2 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
                    "tokenType", reader)
                3 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
                    "expiresIn", reader)
                4 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refreshToken", reader)
            }
        }
        reader.endObject()
        // Missing keys are found only after the whole object has been read, and the first missing
        // one in this order is the one reported.
        return GraphQlToken(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                "accessToken", reader),
            accessTokenType = accessTokenType ?: throw Util.missingProperty("accessTokenType",
                "accessTokenType", reader),
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlToken?) {
        // A null token is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        this.stringAdapter.toJson(writer, value_.accessToken)
        writer.name("accessTokenType")
        this.accessTokenTypeAdapter.toJson(writer, value_.accessTokenType)
        writer.name("tokenType")
        this.stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expiresIn")
        this.intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refreshToken")
        this.stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
