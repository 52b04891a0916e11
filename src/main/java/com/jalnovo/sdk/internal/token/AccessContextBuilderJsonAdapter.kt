/*
 * Reads and writes AccessContextBuilder as a JSON object keyed by snake_case names. fromJson
 * gathers the four fields into locals and records in a bit mask which defaulted parameters
 * appeared. It then picks either the primary constructor or the Kotlin synthetic defaults
 * constructor, which it finds by reflection. The reflected constructor is cached so later decodes
 * reuse it. region and generatedOn are never read from JSON and come from the class itself.
 */
package com.jalnovo.sdk.internal.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccessContextBuilderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessContextBuilder>() {
    /**
     * Filled on the first decode that lacks a defaulted key. Concurrent first calls may each look
     * it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AccessContextBuilder>? = null

    /**
     * Positions map to the branches in fromJson: 0 access_token, 1 token_type, 2 expires_in, 3
     * refresh_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type", "expires_in",
        "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "accessToken")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "expiresIn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "refreshToken")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("AccessContextBuilder").append(')')
        }

    override fun fromJson(reader: JsonReader): AccessContextBuilder? {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var refreshToken: String? = null
        // Bits are cleared for each defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // access_token and token_type reject a JSON null at once. If either key is absent,
                // it fails with missingProperty only after the object closes.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> tokenType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tokenType", "token_type", reader)
                2 -> {
                    expiresIn = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed through as null.
                    mask = mask and 4.inv()
                }
                3 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit value 4 stands for expires_in and bit value 8 for refresh_token. A JSON object with
        // both keys ends at -1 and ~4 and ~8, which is -13. One that lacks only expires_in leaves
        // -9 and takes the reflective path.
        if (mask == -13) {
            // All defaulted parameters were present, so the primary constructor can be used directly.
            return AccessContextBuilder(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                    reader),
                tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
                expiresIn = expiresIn,
                refreshToken = refreshToken,
            )
        } else {
            // Use the synthetic defaults constructor so absent parameters get their default values.
            val localConstructor: Constructor<AccessContextBuilder> = this.constructorRef
                ?: AccessContextBuilder::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask lets the synthetic constructor substitute defaults for parameters whose
            // bits are still set, and the trailing null fills the marker parameter. A missing
            // required string still throws while the arguments are evaluated, before the
            // constructor is invoked.
            return localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
                expiresIn,
                refreshToken,
                mask,
                null,
            )
        }
    }

    /**
     * Only the four JSON-mapped properties are written. Decoding the output creates a new
     * generatedOn and leaves region unset.
     */
    override fun toJson(writer: JsonWriter, value_: AccessContextBuilder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
