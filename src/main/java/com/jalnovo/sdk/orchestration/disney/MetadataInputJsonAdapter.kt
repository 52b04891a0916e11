/*
 * Moshi adapter for MetadataInput's single boolean key, isTest. Reading skips unknown keys and
 * requires isTest to be present and non-null, throwing JsonDataException otherwise. Writing emits
 * the single key.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isTest")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTest")

    override fun fromJson(reader: JsonReader): MetadataInput {
        // Boolean? separates "never seen" from false, so a null after the loop means the key was
        // missing.
        var isTest: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here rather than being read as false.
                    isTest = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isTest", "isTest", reader)
                }
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} reaches this point with isTest still null and throws
        // missingProperty.
        return MetadataInput(
            isTest = isTest ?: throw Util.missingProperty("isTest", "isTest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetadataInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTest")
        booleanAdapter.toJson(writer, value_.isTest)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for MetadataInput and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MetadataInput").append(')') }
}
