/*
 * Converts GraphQlExtensions to and from JSON, passing the one known name to an adapter for
 * GraphQlSDKExtension that is fetched from Moshi at construction.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for GraphQlExtensions: reads the optional "sdk" object and skips every other name.
 */
class GraphQlExtensionsJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlExtensions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sdk")

    private val nullableGraphQlSDKExtensionAdapter: JsonAdapter<GraphQlSDKExtension?> =
        moshi.adapter(GraphQlSDKExtension::class.java, emptySet(), "sdk")

    override fun toString(): String = "GeneratedJsonAdapter(GraphQlExtensions)"

    override fun fromJson(reader: JsonReader): GraphQlExtensions {
        var sdk: GraphQlSDKExtension? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null and an absent key both leave sdk null, and a repeated key keeps its
                // last value.
                0 -> sdk = nullableGraphQlSDKExtensionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, with any nested content, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQlExtensions(sdk = sdk)
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlExtensions?) {
        if (value_ == null) {
            // Wrapping with nullSafe() writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdk")
        // A null sdk is written by name; a writer that does not serialize nulls then drops it and
        // leaves {}.
        nullableGraphQlSDKExtensionAdapter.toJson(writer, value_.sdk)
        writer.endObject()
    }
}
