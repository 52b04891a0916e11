/*
 * Reads and writes GraphQlErrorExtension as a JSON object with one required code key, and skips
 * other keys. Because code has no default, no bitmask or reflective constructor is needed:
 * fromJson collects the value and builds the object directly.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GraphQlErrorExtensionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GraphQlErrorExtension>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"GraphQlErrorExtension"})"

    public override fun fromJson(reader: JsonReader): GraphQlErrorExtension {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for code fails here with unexpectedNull, before the
                    // object ends.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }
            }
        }
        reader.endObject()
        // A missing code key is reported separately, through missingProperty, only after the whole
        // object has been consumed.
        return GraphQlErrorExtension(
            code = code ?: throw Util.missingProperty("code", "code",
                reader)
        )
    }

    /**
     * Only non-null values are accepted; a null value throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: GraphQlErrorExtension?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
