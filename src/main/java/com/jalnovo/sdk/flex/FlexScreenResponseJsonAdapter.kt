/*
 * Reads and writes FlexScreenResponse as a JSON object with the keys data, metadata and error,
 * passing each value to a nullable adapter taken from Moshi once, at construction. fromJson
 * records in a bitmask which keys appeared. It then calls the plain constructor if all three
 * appeared, and otherwise a cached reflective constructor that also takes the mask. toJson writes
 * all three keys in that order.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FlexScreenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexScreenResponse>() {
    /**
     * selectName returns the position of the key in this list, and the when branches in fromJson
     * match those positions as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata", "error")

    private val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java, emptySet(), "data")

    private val nullableFlexResponseMetadataAdapter: JsonAdapter<FlexResponseMetadata?> =
        moshi.adapter(FlexResponseMetadata::class.java, emptySet(), "metadata")

    private val nullableFlexErrorAdapter: JsonAdapter<FlexError?> =
        moshi.adapter(FlexError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<FlexScreenResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("FlexScreenResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FlexScreenResponse? {
        var data: Screen? = null
        var metadata: FlexResponseMetadata? = null
        var error: FlexError? = null
        // All bits start set and reading a key clears its own bit. A key present as JSON null
        // still clears its bit, so null is passed for it rather than a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableScreenAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    metadata = nullableFlexResponseMetadataAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    error = nullableFlexErrorAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Example: input holding only data leaves mask at 0x1.inv(), not 0x7.inv(), so the else
        // branch runs with the metadata and error bits still set.
        return if (mask == 0x00000007.inv()) {
            FlexScreenResponse(
                data = data,
                metadata = metadata,
                error = error,
            )
        } else {
            // The lookup result is stored in the volatile field, so later inputs with missing keys
            // skip the reflective lookup.
            val localConstructor = constructorRef ?: FlexScreenResponse::class.java.getDeclaredConstructor(
                Screen::class.java,
                FlexResponseMetadata::class.java,
                FlexError::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                data,
                metadata,
                error,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlexScreenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableScreenAdapter.toJson(writer, value_.data)
        writer.name("metadata")
        nullableFlexResponseMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("error")
        nullableFlexErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
