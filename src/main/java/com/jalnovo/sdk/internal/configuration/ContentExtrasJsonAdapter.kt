/*
 * Reads and writes ContentExtras as a JSON object with one key, queryIdDefaults, which holds a
 * string-to-string map. fromJson records in a bit mask whether that key appeared. If it did,
 * fromJson calls the constructor directly. If it did not, fromJson uses a cached constructor found
 * by reflection, so the property falls back to its declared default.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContentExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<ContentExtras>() {

    private val options =
        JsonReader.Options.of("queryIdDefaults")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            String::class.java
        ),
        emptySet(), "queryIdDefaults"
    )

    @Volatile
    private var constructorRef: Constructor<ContentExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ContentExtras)"

    override fun fromJson(reader: JsonReader): ContentExtras {
        // Starts with every bit set, and reading queryIdDefaults clears bit 0. A full read
        // therefore leaves -2, and an empty object leaves -1.
        var mask0 = -1

        reader.beginObject()

        var queryIdDefaults: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    queryIdDefaults = mapOfStringStringAdapter.fromJson(reader)
                    if (queryIdDefaults == null) {
                        // An explicit JSON null is rejected rather than replaced by the default;
                        // only an absent key gets the default.
                        throw Util.unexpectedNull("queryIdDefaults", "queryIdDefaults", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }

        reader.endObject()

        if (mask0 == -2) {
            return ContentExtras(queryIdDefaults = queryIdDefaults as Map<String, String>)
        } else {
            // The constructor is looked up once and then cached. Its int argument carries the
            // mask, where a set bit tells the constructor to use the default for that parameter.
            val localConstructor: Constructor<ContentExtras> = this.constructorRef
                ?: ContentExtras::class.java.getDeclaredConstructor(
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(queryIdDefaults, mask0, null)
        }
    }
    override fun toJson(writer: JsonWriter, value_: ContentExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("queryIdDefaults")
        mapOfStringStringAdapter.toJson(writer, value_.queryIdDefaults)

        writer.endObject()
    }
}
