/*
 * Reads and writes FlowControlError as a JSON object with code, description and data keys.
 * fromJson collects whichever keys appear and skips unknown ones. It records in a bit mask whether
 * data was present, then picks one of two constructors. If data was present, the primary
 * constructor runs; if not, the Kotlin defaults constructor runs, found once by reflection and
 * cached. toJson always writes all three keys, including data when it is null.
 */
package com.jalnovo.sdk.internal.sockets.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FlowControlErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FlowControlError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

    override fun toString(): String {
        val generatedAdapter = "FlowControlError"
        return (StringBuilder(38).append("GeneratedJsonAdapter(").append(generatedAdapter)
            .append(')')).toString()
    }

    override fun fromJson(reader: JsonReader): FlowControlError {
        var code: String? = null
        var description: String? = null
        var data: Map<String, Any?>? = null
        // All bits start set; bit value 4 stands for the data parameter and is cleared only when a
        // data key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or description fails immediately, while a missing key fails
                // after the whole object is read.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> {
                    // data may legitimately be JSON null, so no null check is made, but the key's
                    // presence still clears its mask bit.
                    data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit value 4 cleared. For example,
        // {"code":"a","description":"b","data":null} gives -5 and takes this path with data null.
        // {"code":"a","description":"b"} leaves -1 and falls through to the defaults constructor.
        if (mask0 == -5) {
            return FlowControlError(
                code ?: throw Util.missingProperty("code", "code", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                data
            )
        }
        // The defaults constructor takes the three fields plus the mask and a marker parameter;
        // @Volatile makes the cached reference visible across threads.
        val constructor = this.constructorRef ?: FlowControlError::class.java.getDeclaredConstructor(String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // A set bit in the mask tells the constructor to substitute the declared default for that
        // parameter; the trailing null fills the marker slot.
        return constructor.newInstance(code ?: throw Util.missingProperty("code", "code", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            data,
            mask0, null)
    }

    @Volatile
    private var constructorRef: Constructor<FlowControlError>? = null

    override fun toJson(writer: JsonWriter, value_: FlowControlError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
