/*
 * Reads and writes InsertionPointAction as a JSON object with the single key type, using an enum
 * adapter from the given Moshi. fromJson records in a bitmask whether type was seen. If it was,
 * the constructor is called directly; if not, a cached reflective default-argument constructor
 * supplies SKIP. toJson always writes type and throws on a null value.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsertionPointActionJsonAdapter(moshi: Moshi) : JsonAdapter<InsertionPointAction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val insertionPointActionTypeAdapter: JsonAdapter<InsertionPointActionType> =
        moshi.adapter(InsertionPointActionType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<InsertionPointAction>? = null

    override fun fromJson(reader: JsonReader): InsertionPointAction? =
        run {
            var type: InsertionPointActionType? = null
            // Each cleared bit marks a property that was present in the JSON.
            var mask0 = -1

            reader.beginObject()
            while (reader.hasNext()) {
                // Only index 0 exists, so every other key is skipped together with its value.
                when (reader.selectName(options)) {
                    -1 -> { reader.skipName(); reader.skipValue() }
                    0 -> {
                        type = insertionPointActionTypeAdapter.fromJson(reader)
                        // An explicit null type throws instead of falling back to SKIP.
                        if (type == null) throw Util.unexpectedNull("type", "type", reader)
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }
                }
            }
            reader.endObject()
            // Reading type clears bit 0, which leaves exactly 0xFFFFFFFE.
            if (mask0 == 0xFFFFFFFE.toInt()) {
                InsertionPointAction(type = type as InsertionPointActionType)
            } else {
                // For example, {} leaves the mask at -1, so bit 0 stays set and the constructor
                // uses its SKIP default; the null type is passed only to fill the parameter slot.
                val local = constructorRef ?: InsertionPointAction::class.java
                    .getDeclaredConstructor(
                        InsertionPointActionType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
                local.newInstance(type, mask0, null)
            }
        }

    override fun toJson(writer: JsonWriter, value_: InsertionPointAction?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("type")
        insertionPointActionTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InsertionPointAction").append(')')
    }
}
