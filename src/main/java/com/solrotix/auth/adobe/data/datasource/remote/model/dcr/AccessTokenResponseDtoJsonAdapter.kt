/*
 * Reads and writes AccessTokenResponseDto as a JSON object with snake_case keys, using Moshi.
 * fromJson makes one pass over the object. It matches each key against options, decodes the value
 * with the shared String or Long adapter, and clears that key's bit in mask0. If every key
 * appeared, the public constructor is called; otherwise a defaults constructor, found by
 * reflection, receives mask0. toJson writes the five keys in a fixed order.
 */
package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenResponseDto>() {
    /**
     * selectName returns indexes in this order, and cases 0 to 4 and their bits depend on it.
     * Reordering one without the other assigns values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "access_token",
            "created_at",
            "expires_in",
            "token_type",
        )

    /**
     * Shared by id, accessToken and tokenType; its nullable type lets a JSON null decode to null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Uses the boxed Long class so createdAtMillis and expiresIn can hold null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "createdAtMillis",
    )

    @Volatile
    private var constructorRef: Constructor<AccessTokenResponseDto>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccessTokenResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AccessTokenResponseDto {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var id: String? = null
        var accessToken: String? = null
        var createdAtMillis: Long? = null
        var expiresIn: Long? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and the later value wins. An explicit JSON null
            // still clears the bit.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    createdAtMillis = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    expiresIn = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    tokenType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is -32, so every key was present. Example: only
        // access_token and expires_in gives -1 and ~0x2 and ~0x8 = -11, so the reflective path
        // runs.
        if (mask0 == -32) {
            return AccessTokenResponseDto(
                id = id,
                accessToken = accessToken,
                createdAtMillis = createdAtMillis,
                expiresIn = expiresIn,
                tokenType = tokenType,
            )
        }
        // Some properties were missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<AccessTokenResponseDto> = this.constructorRef
            ?: AccessTokenResponseDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bits still set in mask0 mark arguments to replace with their null defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            accessToken,
            createdAtMillis,
            expiresIn,
            tokenType,
            mask0,
            null,
        )
    }

    /**
     * Every property is written, null or not. The writer's serializeNulls setting decides whether
     * a null keeps its name.
     */
    override fun toJson(writer: JsonWriter, value: AccessTokenResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAtMillis)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }
}
